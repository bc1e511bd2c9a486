/*
 * Wires SignFragment's back view, photo result and image upload. onCreate registers this instance
 * on its own notifier, and onViewCreated fires it so onViewChanged can attach RefreshClickListener
 * to the back view. Results with request code 1 go to onPhotoPicked. uploadImage is moved onto
 * BackgroundExecutor, and the base upload is reached through superUploadImage.
 */
package com.cytedex.workit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.File;

public final class SignFragment2 extends SignFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private View contentView;

    // Lets the background upload task run the base implementation.
    static void callSuperUploadImage(SignFragment2 fragment, File file) {
        fragment.superUploadImage(file);
    }

    public static SignFragmentFactory newFactory() {
        return new SignFragmentFactory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first; any result code for request 1 is passed on, including a cancelled one.
        if (requestCode == 1) {
            onPhotoPicked(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier only around registration and super.onCreate, then restores the
        // previous one.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Null while no content view is held, so onViewChanged then finds no back view.
        return this.contentView == null ? null : (T) contentView.findViewById(id);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        View view = finder.internalFindViewById(R.id.signfragment_back);
        if (view != null) {
            // If the layout has no such view, no click listener is set.
            view.setOnClickListener(new RefreshClickListener(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void uploadImage(File compressedFile) {
        // Queues the upload on BackgroundExecutor instead of running it on the caller's thread.
        BackgroundExecutor.execute(new DownloadFileTask(this, "", 0L, "", compressedFile));
    }

    public static class SignFragmentFactory extends FragmentBuilder<SignFragmentFactory, SignFragment> {

        @Override
        public SignFragment build() {
            SignFragment fragment = new SignFragment2();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * super.uploadImage can be called only from inside this class; calling uploadImage here would
     * queue the task again instead of uploading.
     */
    private void superUploadImage(File file) {
        super.uploadImage(file);
    }

}

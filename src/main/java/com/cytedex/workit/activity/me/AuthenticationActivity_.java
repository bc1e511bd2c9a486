/*
 * Subclass of AuthenticationActivity that binds the authentication layout's avatar and submit
 * views, routes picker results, and moves toast, upload-response and upload work onto suitable
 * threads. onCreate installs its own view notifier while the base onCreate runs, restores the
 * prior one, then sets the layout. Each setContentView overload fires onViewChanged, which looks
 * up the views, attaches their click listeners and calls initView. showToast and onUploadResponse
 * post runnables to the UI thread, and uploadCard queues a task on a background executor. The
 * nested builder creates the Intent that starts this class.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.File;
import java.util.Map;

public final class AuthenticationActivity_ extends AuthenticationActivity
                                           implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity's view-change listeners. onCreate makes it the current notifier so that
     * registerInjector's registration lands here, and every setContentView overload fires it.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private void registerInjector(Bundle bundle) {
        // Registers with whichever notifier is current, so this must run after replaceNotifier in
        // onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    void showToast(final String msg) {
        // Posts the work to the UI thread with zero delay, so callers on a background thread can
        // still show the message.
        UiThreadExecutor.runTask("", new AuthMessageRunnable(this, msg), 0L);
    }

    public static AuthenticationIntentBuilder builder(Context context) {
        return new AuthenticationIntentBuilder(context);
    }

    public static AuthenticationIntentBuilder builder(Fragment supportFragment) {
        return new AuthenticationIntentBuilder(supportFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 goes to onImagePicked with the result code and data. Any other code gets
        // only the base handling.
        switch (requestCode) {
            case 1:
                onImagePicked(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. It is put back after
        // super.onCreate, so registrations made during base creation go to this activity's
        // notifier only.
        OnViewChangedNotifier previousViewInjectionListener = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjectionListener);
        // The layout is set last, and the override below then triggers onViewChanged, so view
        // fields are filled only after the base onCreate has finished.
        setContentView(R.layout.authentication);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the view is attached lets onViewChanged find the views. The two
        // overloads below do the same.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // A lookup returns null if the current layout lacks the id, so each listener is attached
        // only when its view is found.
        avatarView = viewFinder.internalFindViewById(R.id.authentication_iv);
        submitButton = viewFinder.internalFindViewById(R.id.authentication_submit);
        if (avatarView != null) {
            avatarView.setOnClickListener(new AuthenticationPickListener(this));
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new AuthenticationSubmitListener(this));
        }
        // initView runs after the fields and listeners are set, so it can rely on both.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A wrong target type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onUploadResponse(final int code, final String response) {
        // Moves the response code and body onto the UI thread before the base handling sees them.
        UiThreadExecutor.runTask("", new AuthStatusRunnable(this, code, response), 0L);
    }

    @Override
    void uploadCard(final File file, final Map<String, Object> parameters) {
        // Queues the upload on the background executor so the file transfer stays off the UI
        // thread.
        BackgroundExecutor.execute(new FileUploadTask(this, "", 0L, "", file, parameters));
    }

    // Entry points used by the posted runnables and tasks to reach the base implementations.
    static void callSuperOnUploadResponse(AuthenticationActivity_ activity, int code, String response) {
        activity.superOnUploadResponse(code, response);
    }

    static void callSuperShowToast(AuthenticationActivity_ activity, String msg) {
        activity.superShowToast(msg);
    }

    static void callSuperUploadCard(AuthenticationActivity_ activity, File file, Map<String, Object> parameters) {
        activity.superUploadCard(file, parameters);
    }

    /**
     * Builds the Intent aimed at AuthenticationActivity_. The fragment form keeps the fragment so
     * that results go back to it.
     */
    public static class AuthenticationIntentBuilder extends ActivityIntentBuilder<AuthenticationIntentBuilder> {

        private Fragment fragment;

        public AuthenticationIntentBuilder(Context context) {
            super(context, AuthenticationActivity_.class);
        }

        public AuthenticationIntentBuilder(Fragment fragment) {
            // getActivity() returns null for a detached fragment, so the fragment should be
            // attached when the builder is made.
            super(fragment.getActivity(), AuthenticationActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is tried first so its onActivityResult gets the reply. An Activity
            // context starts with any stored options. Any other context falls back to plain
            // startActivity, where requestCode is dropped and no result returns.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }

    /**
     * Private bridges used by the static callSuper methods, so helpers outside the class can reach
     * the base implementations of the overridden methods.
     */
    private void superOnUploadResponse(int code, String response) {
        super.onUploadResponse(code, response);
    }

    private void superShowToast(String msg) {
        super.showToast(msg);
    }

    private void superUploadCard(File file, Map<String, Object> parameters) {
        super.uploadCard(file, parameters);
    }
}

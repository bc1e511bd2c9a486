/*
 * Wires the add-train screen to its layout and moves work onto other threads. onCreate inflates
 * R.layout.addtrain, and each setContentView overload then triggers onViewChanged, which binds the
 * text, image and submit views, attaches click listeners and calls initView last. onCreateSuccess
 * and uploadTrain are overridden only to post work: the first to the UI thread, the second to
 * BackgroundExecutor. Static access methods expose the base-class versions that these overrides
 * hide. Activity results with request code 1 go to onPhotoPicked, and the nested builder makes
 * intents that start this subclass, so the screen gets this wiring.
 */
package com.cytedex.workit.activity.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import java.io.File;
import java.util.Map;

public final class AddTrainActivity_ extends AddTrainActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Per-instance notifier. onCreate makes it the current notifier while registering, and every
     * setContentView overload asks it to run onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Package-level static entry to the base onCreateSuccess, which the override below no longer
     * runs itself.
     */
    static void accessSuperOnCreateSuccess(AddTrainActivity_ activity) {
        activity.callSuperOnCreateSuccess();
    }

    @Override
    void onCreateSuccess() {

        // Posts a HideKeyboardRunnable to the UI thread with zero delay instead of running the
        // base logic inline.
        org.androidannotations.api.UiThreadExecutor.runTask("", new HideKeyboardRunnable(this), 0);

    }



    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Request code 1 passes the result code and data to onPhotoPicked. Any other code is
        // ignored once the base class has seen it.
        switch (i) {
            case 1:
                onPhotoPicked(i2, intent);
                return;
            default:
                return;
        }
    }



    @Override
    public void onCreate(Bundle bundle) {
        // Makes viewHelper current so that registerViewListener attaches this activity to it. The
        // previous notifier is restored once the base onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        registerViewListener(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
        // The layout is set only after the base onCreate, so views, listeners and initView come
        // after that base code, not during it.
        setContentView(R.layout.addtrain);
    }



    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Binding follows inflation: notifyViewChanged calls back into onViewChanged with this
        // activity as the view finder.
        this.viewHelper.notifyViewChanged(this);
    }

    static void accessSuperUploadTrain(AddTrainActivity_ activity, File file, Map<String, Object> map) {
        activity.callSuperUploadTrain(file, map);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewHelper.notifyViewChanged(this);
    }

    private void registerViewListener(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static AddTrainActivityBuilder intent(Context context) {
        return new AddTrainActivityBuilder(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(this);
    }

    public static AddTrainActivityBuilder intent(Fragment fragment) {
        return new AddTrainActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // A view missing from the layout leaves its field null. The listener steps below check for
        // that, but initView still runs.
        this.contentEditText = (LthjEditText) viewFinder.internalFindViewById(R.id.addtrain_ed);
        this.titleTextView = (LthjTextView) viewFinder.internalFindViewById(R.id.addtrain_tv);
        this.imageView = (ImageView) viewFinder.internalFindViewById(R.id.addtrain_iv);
        this.submitButton = (HuaWenZhongSongTextView) viewFinder.internalFindViewById(R.id.addtrain_submit);
        View findViewById = viewFinder.internalFindViewById(R.id.addtrain_time_layout);
        if (findViewById != null) {
            findViewById.setOnClickListener(new TimePickerClickListener(this));
        }
        if (this.imageView != null) {
            this.imageView.setOnClickListener(new PhotoPickerClickListener(this));
        }
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new SubmitClickListener(this));
        }
        // Runs last, so initView can rely on the fields bound just above.
        initView();
    }

    @Override
    void uploadTrain(File file, Map<String, Object> map) {
        // The override only schedules UploadTask; the base upload is reached through
        // accessSuperUploadTrain, not by calling uploadTrain again.
        org.androidannotations.api.BackgroundExecutor.execute(new UploadTask(this, "", 0, "", file, map));
    }

    public static class AddTrainActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddTrainActivityBuilder> {
        private Fragment fragment;

        public AddTrainActivityBuilder(Context context) {
            super(context, AddTrainActivity_.class);
        }
        /**
         * The fragment's host activity becomes the context, and the fragment is kept so
         * startForResult can deliver the result to it.
         */
        public AddTrainActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), AddTrainActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment receives the result itself. An Activity context goes through ActivityCompat
         * with the last options. Any other context only starts the screen, dropping the request
         * code, so no result comes back.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int i) {
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, i);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, i, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }
    }

    private void callSuperOnCreateSuccess() {
        super.onCreateSuccess();
    }

    private void callSuperUploadTrain(File file, Map<String, Object> map) {
        super.uploadTrain(file, map);
    }
}

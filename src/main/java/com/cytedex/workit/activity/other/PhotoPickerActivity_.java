/*
 * Binds PhotoPickerActivity to its intent and layout at run time. Five extras (camera toggle,
 * select mode, maximum number, crop width and crop height) are copied into superclass fields, the
 * activity_photo_picker layout is set, and initData runs once the content view is in place. Extras
 * are read both during onCreate and whenever setIntent replaces the Intent. The nested builder
 * writes those same five extras and starts the activity from a context or a support fragment.
 */
package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

public final class PhotoPickerActivity_
        extends PhotoPickerActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Extra keys read by readExtras; the builder setters write the same literal strings, so a
     * change must be made in both places.
     */
    public final static String EXTRA_SHOW_CAMERA2 = "is_show_camera";
    public final static String EXTRA_SELECT_MODE2 = "select_mode";
    public final static String EXTRA_MAX_NUM2 = "max_num";
    public final static String EXTRA_WIDTH = "width";
    public final static String EXTRA_HEIGHT = "height";

    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without an extras bundle all five fields keep the values the superclass gives them; each
        // key is also checked on its own, so a partial Intent overrides only what it carries.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SHOW_CAMERA2)) {
                this.showCamera = extras_.getBoolean(EXTRA_SHOW_CAMERA2);
            }
            if (extras_.containsKey(EXTRA_SELECT_MODE2)) {
                this.selectMode = extras_.getInt(EXTRA_SELECT_MODE2);
            }
            if (extras_.containsKey(EXTRA_MAX_NUM2)) {
                this.maxNum = extras_.getInt(EXTRA_MAX_NUM2);
            }
            if (extras_.containsKey(EXTRA_WIDTH)) {
                this.cropWidth = extras_.getInt(EXTRA_WIDTH);
            }
            if (extras_.containsKey(EXTRA_HEIGHT)) {
                this.cropHeight = extras_.getInt(EXTRA_HEIGHT);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in viewBinder while setupInjection registers this activity, then restores the
        // previous notifier after super.onCreate; the extras are therefore in place before the
        // superclass's onCreate runs.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout here fires notifyViewChanged through the override below, which leads
        // to onViewChanged and then initData.
        setContentView(R.layout.activity_photo_picker);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the camera, selection and crop fields in step with the newest Intent; keys absent
        // from it keep their previous values.
        readExtras();
    }

    private void setupInjection(Bundle savedInstanceState) {
        // Extras are read before the listener is registered, so initData already sees them when
        // the layout is set.
        readExtras();
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    public static PhotoPickerActivityBuilder intentBuilder(Context context) {
        return new PhotoPickerActivityBuilder(context);
    }

    public static PhotoPickerActivityBuilder intentBuilder(Fragment supportFragment) {
        return new PhotoPickerActivityBuilder(supportFragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // No views are looked up here; all setup is left to initData, which would run again if any
        // setContentView overload replaced the content view.
        initData();
    }

    /**
     * Fluent builder for Intents that open PhotoPickerActivity_; options that are never set leave
     * their extras out, so the activity keeps its own defaults for them.
     */
    public static class PhotoPickerActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<PhotoPickerActivity_.PhotoPickerActivityBuilder>
    {

        private Fragment fragment;

        public PhotoPickerActivityBuilder(Context context) {
            super(context, PhotoPickerActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself; an Activity context starts for a result with
            // the builder's options; any other context uses startActivity, which ignores
            // requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity)context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public PhotoPickerActivity_.PhotoPickerActivityBuilder height(int height) {
            super.extra("height", height);
            return this;
        }

        public PhotoPickerActivity_.PhotoPickerActivityBuilder maxNum(int maxNum) {
            super.extra("max_num", maxNum);
            return this;
        }

        public PhotoPickerActivity_.PhotoPickerActivityBuilder selectMode(int selectMode) {
            super.extra("select_mode", selectMode);
            return this;
        }

        public PhotoPickerActivity_.PhotoPickerActivityBuilder width(int width) {
            super.extra("width", width);
            return this;
        }

        public PhotoPickerActivityBuilder(Fragment fragment) {
            // Needs an attached fragment so that getActivity gives a usable context for the
            // Intent.
            super(fragment.getActivity(), PhotoPickerActivity_.class);
            this.fragment = fragment;
        }

        public PhotoPickerActivity_.PhotoPickerActivityBuilder showCamera(boolean showCamera) {
            super.extra("is_show_camera", showCamera);
            return this;
        }

    }

}

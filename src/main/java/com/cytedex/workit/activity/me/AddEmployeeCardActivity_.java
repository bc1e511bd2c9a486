/*
 * Subclass that wires up AddEmployeeCardActivity. It reads the "simple" extra into workCard, then
 * injects five views once content is set and binds the image click to picking and the submit click
 * to submitting, followed by initView. Image-picker results with request code 1 go to
 * onImagePicked. showToast is moved onto the UI thread and uploadCard onto a background thread,
 * each by calling the base implementation from a task. IntentBuilder starts the activity with the
 * card extra.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.vo.WorkCardSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.File;
import java.util.Map;

public final class AddEmployeeCardActivity_ extends AddEmployeeCardActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Collects the listeners registered during onCreate and fires onViewChanged when content is
     * set.
     */
    private final OnViewChangedNotifier hookHelper = new OnViewChangedNotifier();
    public static final String EXTRA_SIMPLE = "simple";

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    /**
     * Missing extras or a missing key leave workCard unchanged; the value must cast to
     * WorkCardSimple.
     */
    private void readExtras() {
        Bundle myExtras_ = getIntent().getExtras();
        if ((myExtras_!= null)) {
            if (myExtras_ .containsKey("simple")) {
                workCard = ((WorkCardSimple) myExtras_ .getSerializable("simple"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in setupInjection goes to hookHelper while it is swapped in; the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(hookHelper);
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which fills the view fields before
        // initView.
        setContentView(R.layout.addemployeecard);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        hookHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        hookHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        hookHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void setupInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    public static AddEmployeeCardActivity_.IntentBuilder builder(Context context) {
        return new AddEmployeeCardActivity_.IntentBuilder(context);
    }

    public static AddEmployeeCardActivity_.IntentBuilder builder(Fragment fragment) {
        return new AddEmployeeCardActivity_.IntentBuilder(fragment);
    }

    /**
     * The views are assigned before the listeners are bound and before initView, so initView sees
     * every field filled; a view absent from the layout gets no listener.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        cardImage = ((ImageView) finder.internalFindViewById(R.id.addemployeecard_iv));
        submitButton = ((HuaWenZhongSongTextView) finder.internalFindViewById(R.id.addemployeecard_submit));
        nameView = ((LthjTextView) finder.internalFindViewById(R.id.addemployeecard_name));
        jobEdit = ((LthjEditText) finder.internalFindViewById(R.id.addemployeecard_ed_job));
        phoneEdit = ((LthjEditText) finder.internalFindViewById(R.id.addemployeecard_ed_phone));
        {
            ImageView view = cardImage;
            if (view!= null) {
                view.setOnClickListener(new AddEmployeeCardPickListener(this));
            }
        }
        {
            TextView view = submitButton;
            if (view!= null) {
                view.setOnClickListener(new AddEmployeeCardSubmitListener(this));
            }
        }
        initView();
    }

    /**
     * Only request code 1 reaches onImagePicked, so the picker must be launched with that code;
     * other codes go only to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            onImagePicked(resultCode, data);
        }
    }

    /**
     * Posts the base toast to the main thread with no delay, so it can be called from background
     * work such as uploadCard.
     */
    @Override
    void showToast(String message) {
        final String message_ = message;
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The qualified super call reaches the base method and avoids re-entering this
                // override.
                AddEmployeeCardActivity_.super.showToast(message_);
            }
        }, 0L);
    }

    /**
     * Returns at once and runs the base upload on a background thread; the arguments are copied to
     * finals so the anonymous task can capture them.
     */
    @Override
    void uploadCard(File imageFile, Map<String, Object> map) {
        final Map<String, Object> map_ = map;
        final File imageFile_ = imageFile;
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                // Calls the base implementation directly, so the task does not loop back into this
                // override.
                AddEmployeeCardActivity_.super.uploadCard(imageFile_, map_);
            }
        });
    }

    // Entry points for the named runnables and tasks to reach the base class implementations.
    static void accessSuperShowToast(AddEmployeeCardActivity_ activity, String message) {
        activity.callSuperShowToast(message);
    }

    static void accessSuperUploadCard(AddEmployeeCardActivity_ activity, File imageFile, Map<String, Object> map) {
        activity.callSuperUploadCard(imageFile, map);
    }

    private void callSuperShowToast(String message) {
        super.showToast(message);
    }

    private void callSuperUploadCard(File imageFile, Map<String, Object> map) {
        super.uploadCard(imageFile, map);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<AddEmployeeCardActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AddEmployeeCardActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AddEmployeeCardActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment receives the result itself; an Activity context starts with the stored
         * options; any other context falls back to startActivity, and no result is returned.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Uses the same key that readExtras looks up.
         */
        public AddEmployeeCardActivity_.IntentBuilder withSimple(WorkCardSimple simple) {
            super.extra("simple", simple);
            return this;
        }

    }

}

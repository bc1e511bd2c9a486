/*
 * Subclass of ResetEmailPsActivity that connects its views and threads. Once the layout is set, it
 * finds the name, email and reason views and the submit button, then calls initView. submitRequest
 * is turned into a ResetEmailPsSubmitTask on BackgroundExecutor, and onSubmitResult into a
 * ResetEmailPsRunnable posted to the UI thread. The super* methods run the parent's own bodies.
 * intent builds a launch intent from a Context or a Fragment.
 */
package com.cytedex.workit.activity.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.EmailRestDto;
import com.cytedex.workit.R;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetEmailPsActivty_
    extends ResetEmailPsActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * A notifier for this activity. Only listeners registered while it is the current notifier,
     * which is during onCreate, are told about content changes.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current around super.onCreate so registrations land in
        // it, then restores the previous notifier so other screens keep their own.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is set after the parent's onCreate has run, which fires onViewChanged, so
        // views are looked up and initView runs only once the parent is set up.
        setContentView(R.layout.resetemailps);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        // Registers this activity with the notifier made current in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three overloads re-runs the view lookup and initView every time the content
        // changes.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewRoot) {
        super.setContentView(viewRoot);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewRoot, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(viewRoot, layoutParams);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a mismatch shows up as a ClassCastException where
        // the result is assigned.
        return ((T)findViewById(id));
    }

    public static ResetEmailPsActivty_.IntentBuilder intent(Context context) {
        return new ResetEmailPsActivty_.IntentBuilder(context);
    }

    public static ResetEmailPsActivty_.IntentBuilder intent(Fragment supportFragment) {
        return new ResetEmailPsActivty_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // A view id not found in the layout leaves its field null. Only the submit button is
        // null-checked before its listener is attached.
        nameView = ((LthjTextView) view.internalFindViewById(R.id.resetemailps_name));
        emailView = ((LthjTextView) view.internalFindViewById(R.id.resetemailps_email));
        reasonInput = ((LthjEditText) view.internalFindViewById(R.id.resetemailps_content));
        View view_ = view.internalFindViewById(R.id.resetemailps_submit);
        if (view_!= null) {
            view_.setOnClickListener(new ResetEmailPsClickListener(this));
        }
        // Runs after the fields are assigned, so initView can use them.
        initView();
    }

    void superOnSubmitResult(BaseVo result) {
        // Runs the parent's onSubmitResult directly, without the UI-thread hop that the override
        // below adds.
        super.onSubmitResult(result);
    }

    @Override
    void onSubmitResult(final BaseVo result) {
        // Posts to the UI thread with an empty id and no delay, so it can be called from a
        // background thread.
        UiThreadExecutor.runTask("", new ResetEmailPsRunnable(this, result), 0);
    }

    void superSubmitRequest(EmailRestDto resetData) {
        // Runs the parent's submitRequest on the caller's thread, skipping the background
        // hand-off.
        super.submitRequest(resetData);
    }

    @Override
    void submitRequest(final EmailRestDto resetData) {
        // Returns at once; the parent's request code runs later on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new ResetEmailPsSubmitTask(this, "", 0, "", resetData));
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<ResetEmailPsActivty_.IntentBuilder>
    {

        /**
         * Set only by the Fragment constructor. When it is non-null, results are delivered to the
         * fragment instead of the activity.
         */
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ResetEmailPsActivty_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ResetEmailPsActivty_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is checked first so that its own onActivityResult receives requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context starts the screen through ActivityCompat with any options
                // set on the builder. A plain Context cannot receive results, so it just starts
                // the activity and requestCode is dropped.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

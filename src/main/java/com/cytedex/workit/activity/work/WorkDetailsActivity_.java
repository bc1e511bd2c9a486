/*
 * Extends WorkDetailsActivity with view wiring and Intent handling. readExtras copies the id, oId
 * and from extras into taskId, reportingId and fromTag; it runs from registerListener before
 * super.onCreate and again from setIntent whenever the Intent is replaced. After the notifier swap
 * in onCreate, setting the workdateils layout fires onViewChanged, which binds the list, approval
 * layout and edit view, hooks an EditClickListener and calls initView. Results for request code 2
 * go to handleEditResult. The builder's setters write the same keys that readExtras reads.
 */
package com.cytedex.workit.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorkDetailsActivity_
    extends WorkDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and readExtras; a key written by the caller under a
     * different name is never read.
     */
    public final static String EXTRA_ID = "id";
    public final static String EXTRA_OID = "oId";
    public final static String EXTRA_FROM = "from";
    public final static String EXTRA_IS_UPDATE = "isUpdate";
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void readExtras() {
        // When the Intent has no extras at all, every field keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_ID)) {
                // The id extra must be a serializable Long, which setId(Long) provides; each field
                // is assigned only when its key is present, so an absent key leaves the previous
                // value in place.
                taskId = ((Long) extras_.getSerializable(EXTRA_ID));
            }
            if (extras_.containsKey(EXTRA_OID)) {
                reportingId = ((Long) extras_.getSerializable(EXTRA_OID));
            }
            if (extras_.containsKey(EXTRA_FROM)) {
                fromTag = extras_.getString(EXTRA_FROM);
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled. If data or its extras are null, an empty Bundle makes
        // isUpdate read as false, so handleEditResult(resultCode, false) is called.
        if (requestCode == 2) {
            Bundle extras_ = ((data!= null)&&(data.getExtras()!= null)? data.getExtras(): new Bundle());
            this.handleEditResult(resultCode, extras_.getBoolean(EXTRA_IS_UPDATE));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps viewHelper in so that registerListener attaches this activity to it, then puts the
        // previous notifier back after super.onCreate.
        OnViewChangedNotifier initialize = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(initialize);
        // The layout is set after the notifier is restored; the setContentView override then
        // triggers onViewChanged.
        setContentView(R.layout.workdateils);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again here means a new Intent passed to setIntent updates taskId,
        // reportingId and fromTag at once, but only for the keys it contains.
        readExtras();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the extras fields are already filled when the parent's
        // onCreate runs.
        readExtras();
    }

    @Override
    public void setContentView(View viewId, ViewGroup.LayoutParams params) {
        super.setContentView(viewId, params);
        viewHelper.notifyViewChanged(this);
    }

    public static WorkDetailsActivity_ .WorkDetailsActivityBuilder builder(Context context) {
        return new WorkDetailsActivity_ .WorkDetailsActivityBuilder(context);
    }

    public static WorkDetailsActivity_ .WorkDetailsActivityBuilder builder(Fragment fragment) {
        return new WorkDetailsActivity_ .WorkDetailsActivityBuilder(fragment);
    }

    @Override
    public void setContentView(View viewId) {
        super.setContentView(viewId);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        listView = ((ListView) view.internalFindViewById(R.id.workdateils_lv));
        approvalLayout = ((RelativeLayout) view.internalFindViewById(R.id.workdateils_approval));
        // editView holds a TextView subclass, which lets it be handled through the TextView
        // variable below.
        editView = ((HuaWenZhongSongTextView) view.internalFindViewById(R.id.workdateils_edit));
        {
            TextView view_ = editView;
            // EditClickListener is attached only when the edit view exists in the layout.
            if (view_ != null) {
                view_.setOnClickListener(new EditClickListener(this));
            }
        }
        // Runs after every field is assigned, including on each later setContentView call.
        initView();
    }

    public static class WorkDetailsActivityBuilder
        extends ActivityIntentBuilder<WorkDetailsActivity_ .WorkDetailsActivityBuilder>
    {

        private Fragment fragment;

        public WorkDetailsActivityBuilder(Context context) {
            super(context, WorkDetailsActivity_ .class);
        }

        @Override
        public PostActivityStarter startForResult(int step) {
            // A fragment builder starts through the fragment, so the result goes to that fragment
            // and not to its activity.
            if (fragment!= null) {
                Fragment fragment = this.fragment;
                fragment.startActivityForResult(intent, step);
            }
            else {
                Context context_ = context;
                if (context_ instanceof Activity) {
                    Activity activity_ = ((Activity) context_);
                    ActivityCompat.startActivityForResult(activity_, intent, step, lastOptions);
                }
                else {
                    // A context that is not an activity cannot get a result back, so the request
                    // code is ignored.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the value as a Long extra under id, matching the getSerializable cast in
         * readExtras.
         */
        public WorkDetailsActivity_ .WorkDetailsActivityBuilder setId(Long value) {
            super.extra("id", value);
            return this;
        }

        public WorkDetailsActivity_ .WorkDetailsActivityBuilder setOId(Long value) {
            super.extra("oId", value);
            return this;
        }

        public WorkDetailsActivity_ .WorkDetailsActivityBuilder setFrom(String value) {
            super.extra("from", value);
            return this;
        }

        public WorkDetailsActivityBuilder(Fragment fragment) {
            // The fragment's host activity from getActivity is used as the context for building
            // the Intent.
            super(fragment.getActivity(), WorkDetailsActivity_ .class);
            this.fragment = fragment;
        }

    }

}

/*
 * Prepares the meeting search screen for its base class. It takes no Intent extras. While
 * super.onCreate runs, its own notifier is the current one, so the listener lands there. Setting
 * the layout afterwards calls onViewChanged, which binds the refresh layout, the result list, the
 * search field, the clear icon and the result label, then runs initViews. A nested builder starts
 * this screen from a Context or a support Fragment.
 */
package com.cytedex.workit.activity.meeting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchMeetingActivity_
        extends BaseSearchMeetingActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives the registration made during onCreate. Each setContentView overload notifies it,
     * and that notification is what binds the view fields.
     */
    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is saved so it can be put back once super.onCreate returns. This
        // keeps the swap limited to this activity's creation.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(injectHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousState);
        // This runs after the notifier is restored, and its override notifies injectHelper, so
        // every view field below is set before initViews.
        setContentView(R.layout.activity_searchmeeting);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectHelper.notifyViewChanged(this);
    }

    /**
     * Only the listener is registered here, because this screen reads no extras and ignores the
     * bundle.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectHelper.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup must match an id in activity_searchmeeting. A missing id leaves that field
        // null when initViews runs.
        refreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefresh);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycleview);
        searchEdit = (EditText) hasViews.internalFindViewById(R.id.search_et);
        closeImage = (ImageView) hasViews.internalFindViewById(R.id.close_img);
        searchResult = (TextView) hasViews.internalFindViewById(R.id.searchResult);
        // initViews comes after all five assignments so the base class sees every bound view.
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectHelper.notifyViewChanged(this);
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SearchMeetingActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SearchMeetingActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A held fragment receives the result. An Activity context starts for result with stored
         * options. Any other Context uses a plain startActivity, and the requestCode is not used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned starter is built from the builder's context, whichever way the screen
            // was started.
            return new PostActivityStarter(context);
        }
    }
}

/*
 * Extends FriendMessageBaseActivity to inflate the friend_message layout, bind its list view,
 * route activity results and move work between threads. onCreate registers this activity with
 * viewChangeHelper while it is the current notifier, so the setContentView call at its end reaches
 * onViewChanged. That binds listView and calls initView. loadPage runs its base version on
 * BackgroundExecutor, while showPage and hasPermissions post theirs to the main thread, where the
 * list and refresh state are updated.
 */
package com.cytedex.workit.activity.discussion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.page.WorkerFriendRequestPageVo;
import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendMessageActivity_ extends FriendMessageBaseActivity implements HasViews, OnViewChangedListener {

    /**
     * Extra read from the result intent in onActivityResult; a missing key reads as false.
     */
    public final static String EXTRA_IS_UPDATE = "isUpdate";

    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    @Override public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored. The registration in initFromBundle
        // reaches viewChangeHelper only while it is current.
        OnViewChangedNotifier previousViewChangeHelper = OnViewChangedNotifier.replaceNotifier(viewChangeHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewChangeHelper);
        // Notifies viewChangeHelper, which calls onViewChanged.
        setContentView(R.layout.friend_message);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangeHelper.notifyViewChanged(this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // This screen takes no extras, so only the registration is needed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangeHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangeHelper.notifyViewChanged(this);
    }

    public static FriendMessageIntentBuilder intentBuilder(Context context) {
        return new FriendMessageIntentBuilder(context);
    }

    public static FriendMessageIntentBuilder intentBuilder(Fragment fragment) {
        return new FriendMessageIntentBuilder(fragment);
    }

    public static class FriendMessageIntentBuilder
        extends ActivityIntentBuilder<FriendMessageIntentBuilder> {

        private Fragment fragment;

        public FriendMessageIntentBuilder(Context context) {
            super(context, FriendMessageActivity_.class);
        }

        public FriendMessageIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), FriendMessageActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment starts the activity itself so it receives the result. An Activity context
         * goes through ActivityCompat with lastOptions. Any other context just starts the
         * activity, so requestCode is lost.
         */
        @Override 
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if ((context) instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity)(context)), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // listView must be bound before initView, which sets its adapter and listeners.
        listView = hasViews.internalFindViewById(R.id.friendmessage_lv);
        initView();
    }

    @Override 
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the one FriendMessageBaseActivity.onItemClick passes when opening
            // the handle screen.
            case (1) :
                // With no data or no extras an empty Bundle is read, so isUpdate is false and
                // onResultUpdated reloads nothing.
                Bundle _extras_ = (((data)!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle();
                boolean isUpdate = _extras_ .getBoolean(EXTRA_IS_UPDATE);
                onResultUpdated(resultCode, isUpdate);
                break;
            // Other request codes are ignored.
            default:
        }
    }

    @Override
    void hasPermissions() {
        // Posts the base version to the main thread via UiThreadExecutor, since it calls
        // listView.onRefreshComplete.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the base implementation; a plain hasPermissions
                // call would re-enter this override and post again.
                FriendMessageActivity_.super.hasPermissions();
            }

        }
        , 0L);
    }

    @Override
    void showPage(final WorkerFriendRequestPageVo page) {
        // Posted to the main thread because the base version dismisses the dialog and updates the
        // list and adapter.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FriendMessageActivity_.super.showPage(page);
            }

        }
        , 0L);
    }

    @Override
    void loadPage(final Integer page) {
        // The network call in the base loadPage runs on BackgroundExecutor, off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FriendMessageActivity_.super.loadPage(page);
                } catch (final Throwable exception) {
                    // Any Throwable from the fetch is handed to the default uncaught handler for
                    // the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        }
        );
    }

}

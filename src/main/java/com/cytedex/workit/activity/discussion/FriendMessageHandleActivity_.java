/*
 * Extends FriendMessageHandleBaseActivity to load a WorkerFriendRequestVo from the launching
 * intent into request and inflate the friendmessagehandle layout. It binds the name, phone and
 * avatar views and attaches listeners to the ok and no buttons before initView runs.
 * sendFinishRequest is moved onto BackgroundExecutor and handleResponse back onto the main thread.
 * FriendMessageHandleIntentBuilder packs the request under EXTRA_REQUEST_VO for callers such as
 * the friend message list.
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

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.vo.WorkerFriendRequestVo;
import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendMessageHandleActivity_ extends FriendMessageHandleBaseActivity implements HasViews, OnViewChangedListener {

    /**
     * withRequestVo writes under this key and loadRequestVo reads it. initView and
     * sendFinishRequest dereference request, so callers must supply it.
     */
    public final static String EXTRA_REQUEST_VO = "requestVo";

    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    @Override public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void loadRequestVo() {
        // With no extras or no such key, request keeps its value, which is null on a fresh start.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_REQUEST_VO)) {
                request = ((WorkerFriendRequestVo) extras_.getSerializable(EXTRA_REQUEST_VO));
            }
        }
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewChangeHelper the current notifier so the registration in initFromBundle
        // attaches to it; the old notifier returns after super.onCreate.
        OnViewChangedNotifier previousViewChangeHelper = OnViewChangedNotifier.replaceNotifier(viewChangeHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewChangeHelper);
        // Notifies viewChangeHelper, leading to onViewChanged and then initView.
        setContentView(R.layout.friendmessagehandle);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangeHelper.notifyViewChanged(this);
    }

    @Override 
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reread after super.setIntent so request follows the replacement intent.
        loadRequestVo();
    }

    @Override
    void sendFinishRequest(final Integer refuId) {
        // The base method's blocking API call is queued on BackgroundExecutor. Its response then
        // reaches handleResponse, which this class posts to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FriendMessageHandleActivity_.super.sendFinishRequest(refuId);
                } catch (final Throwable exception) {
                    // Any Throwable from the call is handed to the default uncaught handler for
                    // the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        }
        );
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangeHelper.notifyViewChanged(this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadRequestVo();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangeHelper.notifyViewChanged(this);
    }

    public static FriendMessageHandleIntentBuilder intentBuilder(Context context) {
        return new FriendMessageHandleIntentBuilder(context);
    }

    public static FriendMessageHandleIntentBuilder intentBuilder(Fragment fragment) {
        return new FriendMessageHandleIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before initView, which reads them as it fills in the request's
        // details.
        nameView = hasViews.internalFindViewById(R.id.friendmessagehandle_name);
        phoneView = hasViews.internalFindViewById(R.id.friendmessagehandle_phone);
        avatarView = hasViews.internalFindViewById(R.id.friendmessagehandle_icon);
        View view_ok = hasViews.internalFindViewById(R.id.friendmessagehandle_ok);
        View view_no = hasViews.internalFindViewById(R.id.friendmessagehandle_no);
        // Each listener is attached only if its button exists in the layout.
        if (view_ok!= null) {
            view_ok.setOnClickListener(new FirstActionClickListener(this));
        }
        if (view_no!= null) {
            view_no.setOnClickListener(new SecondActionClickListener(this));
        }
        initView();
    }

    @Override
    void handleResponse(final BaseVo response) {
        // Posted to the main thread, where the base version shows a toast, sets the result and may
        // finish the activity.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                FriendMessageHandleActivity_.super.handleResponse(response);
            }

        }
        , 0L);
    }

    // Entry points for the named runnables and tasks to reach the base class implementations.
    static void accessSuperSendFinishRequest(FriendMessageHandleActivity_ activity, Integer refuId) {
        // Goes through a private helper that calls super, so the base sendFinishRequest runs
        // synchronously on the caller's thread rather than being queued.
        activity.callSuperSendFinishRequest(refuId);
    }

    static void accessSuperHandleResponse(FriendMessageHandleActivity_ activity, BaseVo response) {
        // Likewise runs the base handleResponse on the caller's thread, without posting to the
        // main thread.
        activity.callSuperHandleResponse(response);
    }

    private void callSuperSendFinishRequest(Integer refuId) {
        // super here is FriendMessageHandleBaseActivity, so this skips the BackgroundExecutor
        // override.
        super.sendFinishRequest(refuId);
    }

    private void callSuperHandleResponse(BaseVo response) {
        // Skips the UiThreadExecutor override. The base version touches the UI, so callers must
        // already be on the main thread.
        super.handleResponse(response);
    }

    public static class FriendMessageHandleIntentBuilder
        extends ActivityIntentBuilder<FriendMessageHandleIntentBuilder> {

        private Fragment fragment;

        public FriendMessageHandleIntentBuilder(Context context) {
            super(context, FriendMessageHandleActivity_.class);
        }

        public FriendMessageHandleIntentBuilder(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept for
            // starting.
            super(fragment.getActivity(), FriendMessageHandleActivity_.class);
            this.fragment = fragment;
        }

        public FriendMessageHandleIntentBuilder withRequestVo(WorkerFriendRequestVo requestVo) {
            return super.extra(EXTRA_REQUEST_VO, requestVo);
        }

        /**
         * A fragment starts the activity so it receives the result. An Activity context goes
         * through ActivityCompat with lastOptions. Any other context starts it plainly, losing
         * requestCode.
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

}

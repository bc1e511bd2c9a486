/*
 * Extends FriendDetailsActivity to read a WorkerFriendSearchVo from the launching intent into
 * friend. It inflates the friendsdetails layout, binds the name, phone and avatar views and wires
 * the ok and no buttons before initView runs. onCreate makes viewChangeHelper the current notifier
 * while registering this activity, so the later setContentView call reaches onViewChanged.
 * FriendDetailsIntentBuilder packs the search VO under SEARCH_VO_EXTRA and starts the screen from
 * a Context or a Fragment.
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

import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendDetailsActivity_ extends FriendDetailsActivity implements HasViews, OnViewChangedListener {

    /**
     * Shared key: withSearchVo writes the extra under it and loadSearchVo reads it back.
     */
    public final static String SEARCH_VO_EXTRA = "searchVo";

    /**
     * Holds the listeners registered during onCreate. Each setContentView overload notifies it,
     * which triggers onViewChanged.
     */
    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    @Override public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void loadSearchVo() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(SEARCH_VO_EXTRA)) {
                friend = ((WorkerFriendSearchVo) extras_.getSerializable(SEARCH_VO_EXTRA));
            }
        }
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be put back. While
        // viewChangeHelper is current, the registration in initFromBundle attaches this activity
        // to it.
        OnViewChangedNotifier previousViewChangeHelper = OnViewChangedNotifier.replaceNotifier(viewChangeHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored right after super.onCreate, so the swap covers only the registration and the
        // base onCreate.
        OnViewChangedNotifier.replaceNotifier(previousViewChangeHelper);
        // This setContentView notifies viewChangeHelper, which runs onViewChanged and binds the
        // views.
        setContentView(R.layout.friendsdetails);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangeHelper.notifyViewChanged(this);
    }

    @Override 
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloaded after super.setIntent so friend follows the replacement intent rather than the
        // launching one.
        loadSearchVo();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadSearchVo();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangeHelper.notifyViewChanged(this);
    }

    public static FriendDetailsIntentBuilder intentBuilder(Context context) {
        return new FriendDetailsIntentBuilder(context);
    }

    public static FriendDetailsIntentBuilder intentBuilder(Fragment fragment) {
        return new FriendDetailsIntentBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangeHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound here, and initView is called last, so they are set when it runs.
        nameView = hasViews.internalFindViewById(R.id.friendmessagehandle_name);
        phoneView = hasViews.internalFindViewById(R.id.friendmessagehandle_phone);
        avatarView = hasViews.internalFindViewById(R.id.friendmessagehandle_icon);
        View view_ok = hasViews.internalFindViewById(R.id.friendmessagehandle_ok);
        View view_no = hasViews.internalFindViewById(R.id.friendmessagehandle_no);
        // A layout without either button skips that listener instead of failing on null.
        if (view_ok!= null) {
            view_ok.setOnClickListener(new FriendDetailsAcceptListener(this));
        }
        if (view_no!= null) {
            view_no.setOnClickListener(new FriendDetailsRejectListener(this));
        }
        initView();
    }

    public static class FriendDetailsIntentBuilder
        extends ActivityIntentBuilder<FriendDetailsIntentBuilder> {

        private Fragment fragment;

        public FriendDetailsIntentBuilder(Context context) {
            super(context, FriendDetailsActivity_.class);
        }

        public FriendDetailsIntentBuilder(Fragment fragment) {
            // The fragment's host activity is the context for the intent, and the fragment is kept
            // to start it.
            super(fragment.getActivity(), FriendDetailsActivity_.class);
            this.fragment = fragment;
        }

        public FriendDetailsIntentBuilder withSearchVo(WorkerFriendSearchVo searchVo) {
            return super.extra(SEARCH_VO_EXTRA, searchVo);
        }

        /**
         * A fragment starts the activity itself so it gets the result. An Activity context goes
         * through ActivityCompat with lastOptions. Any other context starts it plainly, so
         * requestCode is dropped and no result comes back.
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

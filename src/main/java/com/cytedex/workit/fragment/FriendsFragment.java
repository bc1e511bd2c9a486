/*
 * Wraps MailFragment with AndroidAnnotations view binding and thread dispatch for the friends
 * screen. During onCreate it installs its own notifier so that it can register itself as a view
 * listener. After onViewCreated, onViewChanged finds the list, the title and two buttons, wires
 * their click listeners and then calls initViews. The overridden loadFriends and updateFriendList
 * run the parent's logic in BackgroundExecutor tasks, while onFriendsLoaded and showNoMoreData
 * post it to the UI thread. Each task calls back through a superX method, because another class
 * cannot invoke this instance's super implementation directly.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import java.util.ArrayList;

public final class FriendsFragment extends MailFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static FriendsFragmentBuilder newBuilder() {
        return new FriendsFragmentBuilder();
    }

    @Override
    void showNoMoreData() {
        // Posted with an empty id and no delay; ReloadFriendsRunnable then calls
        // superShowNoMoreData, the parent's version.
        UiThreadExecutor.runTask("", new ReloadFriendsRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; swapping in viewBinder makes the
        // static register call in registerViewListener attach this fragment to viewBinder.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier after super.onCreate keeps later registrations out of
        // this fragment's binder.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Fallback when the parent supplies no view: inflate the mail layout without attaching
            // it, because the fragment manager attaches the returned view.
            rootView = inflater.inflate(R.layout.mail, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references once the view is gone, so internalFindViewById returns null
        // until the next onCreateView.
        rootView = null;
        listView = null;
        meTitle = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged runs only here, after rootView is set, so the child lookups can succeed.
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            // rootView is null before onCreateView and after onDestroyView, so lookups in those
            // windows give null instead of throwing.
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        listView = viewFinder.internalFindViewById(R.id.mail_listview);
        meTitle = viewFinder.internalFindViewById(R.id.me_title);
        View friendsMessage = viewFinder.internalFindViewById(R.id.friends_message);
        View friendsAdd = viewFinder.internalFindViewById(R.id.friends_add);
        // Each button is optional in the layout; a missing one is skipped rather than causing a
        // failure.
        if (friendsMessage != null) {
            friendsMessage.setOnClickListener(new ApprovalClickListener(this));
        }
        if (friendsAdd != null) {
            friendsAdd.setOnClickListener(new FriendAddClickListener(this));
        }
        // Called last, so initViews sees listView and meTitle already bound.
        initViews();
    }

    @Override
    void onFriendsLoaded(WorkerFriendSearchPageVo searchPage) {
        UiThreadExecutor.runTask("", new SearchFriendRunnable(this, searchPage), 0L);
    }

    @Override
    void loadFriends(Integer value) {
        // The parent's loading runs off the main thread; IntegerTask hands any Throwable to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new IntegerTask(this, "", 0L, "", value));
    }

    @Override
    void updateFriendList(ArrayList<WorkerVo> workers) {
        BackgroundExecutor.execute(new WorkerListTask(this, "", 0L, "", workers));
    }

    public static class FriendsFragmentBuilder extends FragmentBuilder<FriendsFragmentBuilder, MailFragment> {

        @Override
        public MailFragment build() {
            FriendsFragment fragment = new FriendsFragment();
            // args is the Bundle filled through the builder; it is attached before the instance is
            // returned so the fragment can read it.
            fragment.setArguments(args);
            return fragment;
        }

    }

    /**
     * The superX methods expose the parent implementations to the task and runnable classes.
     * Calling the overridden methods from those classes instead would dispatch back here and queue
     * again without end.
     */
    void superOnFriendsLoaded(WorkerFriendSearchPageVo searchPage) {
        super.onFriendsLoaded(searchPage);
    }

    void superShowNoMoreData() {
        super.showNoMoreData();
    }

    void superLoadFriends(Integer value) {
        super.loadFriends(value);
    }

    void superUpdateFriendList(ArrayList workers) {
        super.updateFriendList(workers);
    }
}

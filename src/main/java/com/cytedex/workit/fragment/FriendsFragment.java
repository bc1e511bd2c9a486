package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;

import j.a.b.a.d_2;
import j.a.b.c_2;
import j.a.b.f_2;

import java.util.ArrayList;

/**
 * Routes four MailFragment methods through a posted runnable or a queued task. Each one calls back
 * into the matching super method below.
 */
public final class FriendsFragment extends MailFragment implements j.a.b.e.a_2, j.a.b.e.b_2 {
    private View rootView;
    private final j.a.b.e.c_2 viewBinder = new j.a.b.e.c_2();

    public static FriendsFragmentBuilder newBuilder() {
        return new FriendsFragmentBuilder();
    }

    @Override
    void showNoMoreData() {
        // The runnable calls superShowNoMoreData. Calling showNoMoreData here would post again
        // without end.
        f_2.a("", new ReloadFriendsRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's binder is made current only while onCreate runs, so the registration
        // below attaches to it. The binder returned by the swap is restored afterwards.
        j.a.b.e.c_2 previousViewBinder = j.a.b.e.c_2.a(viewBinder);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        j.a.b.e.c_2.a(previousViewBinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflates R.layout.mail itself when the superclass supplies no view.
            rootView = inflater.inflate(R.layout.mail, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Drops the view references, so the destroyed hierarchy is not held.
        listView = null;
        titleBar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.a(this);
    }

    @Override
    public <T extends View> T a(int id) {
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        listView = viewFinder.a(R.id.mail_listview);
        titleBar = viewFinder.a(R.id.me_title);
        View friendsMessage = viewFinder.a(R.id.friends_message);
        View friendsAdd = viewFinder.a(R.id.friends_add);
        // Each listener is attached only if the layout contains that view.
        if (friendsMessage != null) {
            friendsMessage.setOnClickListener(new ApprovalClickListener(this));
        }
        if (friendsAdd != null) {
            friendsAdd.setOnClickListener(new FriendAddClickListener(this));
        }
        // Runs after listView and titleBar are assigned, since setup relies on them.
        initViews();
    }

    @Override
    void onFriendsLoaded(WorkerFriendSearchPageVo searchPage) {
        // Posts SearchFriendRunnable, which calls superOnFriendsLoaded.
        f_2.a("", new SearchFriendRunnable(this, searchPage), 0L);
    }

    @Override
    void loadFriends(Integer value) {
        // Queues IntegerTask, which calls superLoadFriends.
        c_2.a(new IntegerTask(this, "", 0L, "", value));
    }

    @Override
    void updateFriendList(ArrayList<WorkerVo> workers) {
        // Queues WorkerListTask, which calls superUpdateFriendList.
        c_2.a(new WorkerListTask(this, "", 0L, "", workers));
    }

    public static class FriendsFragmentBuilder extends d_2<FriendsFragmentBuilder, MailFragment> {

        @Override
        public MailFragment b() {
            FriendsFragment fragment = new FriendsFragment();
            fragment.setArguments(a);
            return fragment;
        }

    }

    /**
     * These bridges let the runnables and tasks reach MailFragment's implementations. Calling the
     * overrides instead would post or queue again.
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

/*
 * Shows a paged list of moments fetched as JSON from the list or the hot endpoint, chosen by the
 * "type" argument, and handles like, comment, delete, map and detail actions for each row. Once
 * views are bound, dispatchLazyLoadToChildren builds the adapter, wires its listeners and installs
 * the refresh listener; loadData and onResume call loadMoments, whose callback hands results to
 * setMoments. The moments list is shared with the adapter, row handlers index into it by adapter
 * position, and setMoments uses isRefreshing and isLoadingMore to replace or append. Requests
 * tagged with this fragment are cancelled in onDestroy.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.ecosphere.EcospHereDetail_;
import com.cytedex.workit.activity.map.LoactionMapActivity_;
import com.cytedex.workit.adapter.EcosphAdapter;
import com.cytedex.workit.fragment.LazyLoadFragment;
import com.cytedex.workit.model.CommentUpBean;
import com.cytedex.workit.model.EcosBean;
import com.cytedex.workit.model.ItemData;
import com.cytedex.workit.model.LikeBean;
import com.cytedex.workit.model.ecosph.EcospbBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.view.EcosCommPop;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;
import com.cytedex.workit.utils.ScreenUtils;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_all_ecosp)
public class AllEcospFragment extends LazyLoadFragment {
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewById(R.id.recycleView)
    RecyclerView recyclerView;
    @ViewById(R.id.emptView)
    LinearLayout emptyView;
    /**
     * Created in isParentReady over the same moments list, so it is null until views have been
     * bound.
     */
    EcosphAdapter adapter;
    /**
     * Read by stopRefreshing and setMoments to pick which indicator to stop and whether to append
     * or replace; setMoments clears both flags at its end.
     */
    boolean isLoadingMore;
    boolean isRefreshing;
    /**
     * The popup and its wrapping dialog are created together on the first showCommentPopup call
     * and reused afterwards.
     */
    private EcosCommPop commentPopup;
    private BasePopupView commentDialog;
    /**
     * Not a bound view; it must be supplied through setFloatingButton before isParentReady runs,
     * because that method attaches it to the RecyclerView.
     */
    private FloatingActionButton floatingButton;

    /**
     * Backing list shared with the adapter; row handlers index into it by adapter position, so any
     * change must be followed by an adapter notify or setData.
     */
    List<EcospbBean> moments = new ArrayList<>();
    int page = 1;
    /**
     * Sent as the page size in each request and compared with the returned count in setMoments to
     * decide whether more pages can be loaded.
     */
    private int pageSize = 10;

    /**
     * Opens the map screen only when both latitude and longitude are above zero; e.g. 31.2 and
     * 121.5 open it, while -33.9 and 18.4 or 0.0 and 0.0 open nothing.
     */
    private void openLocation(int i) {
        if (moments != null) {
            double lat = moments.get(i).getLat();
            double lng = moments.get(i).getLng();
            if (lat > 0 && lng > 0) {
                LoactionMapActivity_.intent(this).longitude(lng).latitude(lat).type("FIND").start();
            }
        }
    }

    /**
     * Set from the fragment arguments in dispatchLazyLoadToChildren; "all" selects the list
     * endpoint and any other value selects the hot endpoint.
     */
    private String type = "";

    /**
     * Builds the adapter and attaches every row listener; it runs from dispatchLazyLoadToChildren
     * each time views are bound.
     */
    private void isParentReady() {
        // Width of one of three image columns, e.g. screen width 1080 and SizeUtils.dp2px(72.0F) of
        // 216 give (1080 - 216) / 3 = 288.
        int width = (int) ((ScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(72.0F)) / 3.0F);
        adapter = new EcosphAdapter(moments, getContext(), width);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        floatingButton.attachToRecyclerView(recyclerView);


        adapter.setOnItemClickListener(index -> {
            // The tap is ignored when ClickUtil.isClickEnabled() returns false, so no detail
            // screen is started for it.
            if (!ClickUtil.isClickEnabled()) {
                return;
            }
            EcospHereDetail_.newBuilder(getContext()).withId(moments.get(index).getId()).start();
        });


        // Flips the row's haOpen flag and rebinds only that row rather than the whole list.
        adapter.setOnMoreClickListener(index -> {
            if (moments.get(index).isHaOpen()) {
                moments.get(index).setHaOpen(false);
            } else {
                moments.get(index).setHaOpen(true);
            }
            adapter.notifyItemChanged(index);
        });


        adapter.setOnLikeClickListener(index -> {
            likeMoment(moments.get(index).getId(), index);
        });

        adapter.setOnCommentClickListener(new AllItemLongClickListener(this));

        adapter.setOnLoactionClickListener(i -> {
            openLocation(i);
        });

        adapter.setDeleteItemClickListener(index -> {
            showMoreActionDialog("确定要删除该条朋友圈吗?", moments.get(index).getId(), index, -1, 0);
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new AllRefreshListener(this));
    }

    /**
     * Stops whichever indicator the current load started: the progress view when neither flag is
     * set, otherwise load-more takes precedence over refresh.
     */
    final void stopRefreshing() {
        boolean isLoadingMore = this.isLoadingMore;
        boolean isRefreshing = this.isRefreshing;
        if (!isLoadingMore & !isRefreshing) {
            hideProgress();
        } else if (isLoadingMore) {
            refreshLayout.finishLoadMore();
        } else if (isRefreshing) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Lazy-load entry point; with neither flag set, the later setMoments call replaces the list
     * and hides the progress view.
     */
    @Override
    protected void loadData() {
        Log.e("test", "WaitApprovalFragment,lazyLoadData: 26:" + "我是全部生态圈");
        showProgress();
        loadMoments(page);
    }

    /**
     * Runs after views are bound and needs fragment arguments, since it reads "type" from them
     * before building the adapter and the refresh listener.
     */
    @AfterViews
    public void dispatchLazyLoadToChildren() {
        type = getArguments().getString("type");
        isParentReady();
        initRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpUtils.getInstance().cancel(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a reload triggered here neither local flag is set, so setMoments replaces the
        // whole list with page 1.
        if (AppConfig.isRefreshing) {
            loadMoments(1);
        }
    }

    /**
     * Sends the stored USER_ID, or 0 when none is stored; AllLikeCallback receives the row index.
     */
    private void likeMoment(int id ,int index) {
        showProgress();
        LikeBean likeBean = new LikeBean(id, SPUtils.getInstance().getInt("USER_ID", 0));
        Gson gson = new Gson();
        String json = gson.toJson(likeBean);
        HttpUtils.getInstance().postJson(this, "rest/moments/like.htm", json, new AllLikeCallback(this ,index));
    }


    /**
     * Offers one action plus cancel, and the action label depends on whether the row's sender id
     * equals the stored USER_ID; index2 is not passed on to DeleteOptionListener.
     */
    private void showMoreActionDialog(String msg, int id, int index, int index2, int type) {
        int userId = moments.get(index).getSenderId();
        String str;
        if (userId == SPUtils.getInstance().getInt("USER_ID")) {
            str = "删除";
        } else {
            str = "举报";
        }
        new XPopup.Builder(getContext())
                .asCenterList("", new String[]{str, "取消"}, new DeleteOptionListener(this, msg, id, index, type)).show();
    }

    /**
     * Requests page index with pageSize items for the stored user; "all".equals(type) picks the
     * list endpoint, so any other type, including null, picks the hot one.
     */
    public void loadMoments(int index) {
        EcosBean bean = new EcosBean(index, pageSize, SPUtils.getInstance().getInt("USER_ID"));
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        HttpUtils.getInstance().postJson(this, "all".equals(type) ? "rest/moments/list.htm" : "rest/moments/hot.htm", json, new AllHotListCallback(this));
    }


    /**
     * Deletion is offered only when the comment's userid1 equals the stored USER_ID; type 1 is the
     * value deleteItem maps to the comment delete endpoint.
     */
    final void onCommentLongClick(int i, int index) {
        int ss = moments.get(i).getComments().get(index).getUserid1();
        int userId = SPUtils.getInstance().getInt("USER_ID");
        if (userId == ss) {
            showConfirmDialog("评论", "确定要删除该条评论吗?", moments.get(i).getComments().get(index).getId(), i, index, 1);
        }
    }

    /**
     * 显示评论弹出框
     */
    final void showCommentPopup(final int position, int index) {
        final int momentId = moments.get(position).getId();
        // An index of -1 sends comment id 0; any other index sends the id of the comment at that
        // position.
        int commentId = index == -1 ? 0 : moments.get(position).getComments().get(index).getId();
        // Both popup objects are built once and reused, and the soft keyboard opens automatically
        // when the dialog shows.
        if (commentPopup == null && commentDialog == null) {
            commentPopup = new EcosCommPop(getContext());
            commentDialog = new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(commentPopup);
        }
        // Input is cleared only when the dialog is not already showing, so an open dialog keeps
        // its text.
        if (!commentDialog.isShow()) {
            commentPopup.clearInput();
            commentDialog.show();
        }
        // The submit listener is replaced on every call so it carries the ids of the latest tapped
        // moment and comment.
        commentPopup.setOnOkClickListener(new AllCommentSubmitListener(this, momentId, commentId));

    }


    final void showConfirmDialog(String title, String message, int id, int position, int commentPosition, int type) {
        new XPopup.Builder(getContext()).asConfirm(title, message, new ConfirmDialogListener(this, id, position, commentPosition, type)).show();
    }

    private void showAlertDialog(String title, int id, int position, int commentPosition, int type) {
        // getButton returns the button only after show(); setting its listener there routes the
        // tap to DeleteDialogClickListener, which also receives the dialog itself.
        AlertDialog dialog = new AlertDialog.Builder(getContext(), 4).setTitle(title).setPositiveButton("确定", null).setNegativeButton("取消", null).show();
        Button confirmButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
        confirmButton.setOnClickListener(new DeleteDialogClickListener(this, dialog, id, position, commentPosition, type));
    }

    final void deleteItem(int id, int index, int position, int type) {
        showProgress();
        ItemData bean = new ItemData(id, SPUtils.getInstance().getInt("USER_ID"));
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // Type 1 deletes a comment and any other value deletes a moment; this request is tagged
        // with the activity rather than the fragment.
        HttpUtils.getInstance().postJson(getActivity(), type == 1 ? "rest/moments/comment/delete.htm" : "rest/moments/delete.htm", json, new DeleteCallback(this, type, index, position));
    }

    final void submitComment(int id, int index, String content) {
        showProgress();
        CommentUpBean bean = new CommentUpBean(id, SPUtils.getInstance().getInt("USER_ID", 0), content, index);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        HttpUtils.getInstance().postJson(this, "rest/moments/comment.htm", json, new AllReloadCallback(this));
    }

    /**
     * Stops the active indicator, enables load-more only for a full page (10 of 10 enables it, 7
     * of 10 disables it), replaces the list on refresh or first load and appends on load-more,
     * then shows the empty view when the adapter holds no items.
     */
    @UiThread
    public void setMoments(List<EcospbBean> moments) {
        stopRefreshing();
        if (moments.size() >= pageSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        if (isRefreshing) {
            this.moments.clear();
            this.moments.addAll(moments);
        } else if (isLoadingMore) {
            this.moments.addAll(moments);
        } else {
            this.moments.clear();
            this.moments.addAll(moments);
        }
        adapter.setData(this.moments);
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // Clearing both flags last makes the next call without a refresh or load-more replace the
        // list.
        isRefreshing = false;
        isLoadingMore = false;
    }

    /**
     * Must be called before views are bound, since isParentReady attaches this button to the list.
     */
    public void setFloatingButton(FloatingActionButton floatingButton) {
        this.floatingButton = floatingButton;
    }
}

/*
 * Shows a paged list of moment posts fetched from rest/moments/hot.htm, with like, comment,
 * delete, expand and map actions on each row. Once the views are bound, dispatchLazyLoadToChildren
 * builds the adapter and wires the row and refresh listeners; loadData then shows progress and
 * fetches the current page. Replies come back through HotListCallback, LikeCallback,
 * CommentPostCallback and DeleteCallback2, which reach into the package-visible fields items,
 * page, loadingMore and refreshing. onDataLoaded merges a page into items according to those flags
 * and then clears them, so a flag must be set before its request is sent. setFloatingButton must
 * be called before the views are bound.
 */
package com.cytedex.workit.activity.ecosphere.allecosp;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

@EFragment(R.layout.fragment_hot_ecosp)
public class BaseEcospFragment extends LazyLoadFragment {

    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewById(R.id.recycleView)
    RecyclerView recyclerView;

    @ViewById(R.id.emptView)
    LinearLayout emptyView;

    EcosphAdapter adapter;

    /**
     * Backing list given to the adapter; the row positions passed to every listener index into it,
     * and the callbacks edit it in place.
     */
    List<EcospbBean> items = new ArrayList<>();

    /**
     * 1-based number of the last page requested; HotRefreshListener sets it and HotListCallback
     * lowers it after a failed load-more.
     */
    int page = 1;

    /**
     * Rows asked for per request; onDataLoaded also compares each reply against it to decide
     * whether another page may exist.
     */
    private int pageSize =10;
    /**
     * Mode of the request in flight: set by HotRefreshListener, read by finishRefreshing and
     * onDataLoaded, and cleared once the reply is handled.
     */
    boolean loadingMore,refreshing;

    private BasePopupView popupView; // 作为弹框对象持有者，方便操作弹框

    private EcosCommPop commentPopup;// 评论输入框

    /**
     * Comes only from setFloatingButton and is attached to the list in isParentReady, so it has to
     * be set before the views are bound.
     */
    private FloatingActionButton floatingButton;

    /**
     * 打开地图
     * @param position
     */
    private void openMap(int position) {

        if (items != null) {
            double latitude = items.get(position).getLat();
            double longitude = items.get(position).getLng();

            // Both coordinates must be above zero; a row with 0 or any negative value in either
            // one opens nothing.
            if (latitude>0&&longitude>0) {

                // Starts the map screen on the row's coordinates with the mode "FIND".
                LoactionMapActivity_.intent(this)
                        .longitude(longitude)
                        .latitude(latitude)
                        .type("FIND")
                        .start();
            }
        }

    }

    /**
     * 初始化列表和适配器
     */
    private void isParentReady() {
        // The width left after subtracting SizeUtils.dp2px(72f) is split three ways. For example,
        // if SizeUtils.dp2px(72f) returns 216 on a 1080-wide screen, 864 remains and each item is
        // 288.
        int itemWidth = (int) ((ScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(72f)) / 3f);
        // The adapter gets the same items list that onDataLoaded later fills and passes back
        // through setData.
        adapter = new EcosphAdapter(items,getContext(),itemWidth);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        floatingButton.attachToRecyclerView(recyclerView);
        // Listeners are wired only after the adapter exists, because setRecyclerEvent calls its
        // setters.
        setRecyclerEvent();

    }

    /**
     * 设置列表条目的点击事件
     */
    private void setRecyclerEvent() {
        //条目点击跳转至详情
        adapter.setOnItemClickListener(position-> {
            // Opens the detail screen for the row's id only when ClickUtil.isClickEnabled returns
            // true.
            if (ClickUtil.isClickEnabled()){
                EcospHereDetail_.newBuilder(getContext()).withId(items.get(position).getId()).start();
            }
        });

        adapter.setOnMoreClickListener(position -> {

            // Toggles the row's expanded flag and redraws only that row.
            if (items.get(position).isHaOpen()){

                items.get(position). setHaOpen(false);
            }else {

                items.get(position).setHaOpen(true);
            }

            adapter.notifyItemChanged(position);


        });

        /**
         * 点赞条目
         */
        adapter.setOnLikeClickListener(position -> {

            // Passes the position along so that LikeCallback updates the same row when the reply
            // arrives.
            likeItem(items.get(position).getId(),position);
        });

        /**
         * 评论条目
         */
        adapter.setOnCommentClickListener(new ItemActionListener(this));
        /**
         * 地图条目
         */
        adapter.setOnLoactionClickListener(position -> {

            openMap(position);
        });

        /**
         * 删除条目
         */
        adapter.setDeleteItemClickListener(position -> {
            // Confirming this dialog leads to deleteItem with type 0, which posts to
            // rest/moments/delete.htm.
            showDeleteDialog("确定要删除该条朋友圈吗?", items.get(position).getId(),position,-1,0);  //-1 表示没有评论位置，0 表示删除条目
        });


    }

    /**
     * 初始化 刷新控件
     */
    private void initRefreshLayout() {
        // HotRefreshListener sets page and a mode flag before it calls loadHotList.
        refreshLayout.setOnRefreshLoadMoreListener(new HotRefreshListener(this));
    }
    /**
     * 停止刷新动作
     */
    final void finishRefreshing() {
        // With neither flag set, only the progress indicator is hidden. If both are set, only the
        // load-more animation is finished.
        if (!loadingMore & !refreshing) {
            hideProgress();
        } else if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else if (refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 懒加载加载数据
     */
    @Override
    protected void loadData() {

        Log.e("test", "WaitApprovalFragment,lazyLoadData: 26:我是全部生态圈");
        // Neither mode flag is set here, so onDataLoaded replaces items with the reply.
        showProgress(); // 显示进度条
        loadHotList(page); // 加载列表
    }

    @AfterViews
    public void dispatchLazyLoadToChildren(){

        // Runs once the views are bound; EcospFragment.onViewChanged calls it after looking up all
        // three views.
        isParentReady();
        /**
         * 刷新
         */
        initRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes this fragment to HttpUtils.cancel. It is the same object that likeItem,
        // loadHotList and postComment give as the first argument of postJson; deleteItem gives the
        // activity.
        HttpUtils.getInstance().cancel(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // HotListCallback clears this shared flag after every reply, so a set flag makes a return
        // to this screen fetch page 1 once.
        if (AppConfig.isRefreshing) {
            loadHotList(1);
        }
    }

    /**
     * 点赞接口
     */
    private void likeItem(int id,int position)
    {

        // 显示进度条
        showProgress();

        // 从item中获取id
        LikeBean likeBean = new LikeBean(id, SPUtils.getInstance().getInt("USER_ID",0));
        // 将点赞对象转成json字符串，以便提交
        String content = new Gson().toJson(likeBean);

        // 通过http post提交点赞信息至服务器
        HttpUtils.getInstance().postJson(this,"rest/moments/like.htm", content, new LikeCallback(this,position));

    }

    /**
     * selectPosition -1 means a comment on the post itself; any other value means a reply to that
     * comment in the row's comments list.
     */
    final void showCommentInput(int position,int selectPosition){

        // 从item中获取id
        int momentId = items.get(position).getId();

        // For example, selectPosition 2 takes the id of the row's third comment, and -1 becomes
        // comment id 0.
        int commentId = selectPosition ==-1?0: items.get(position).getComments().get(selectPosition).getId();

        // 对输入框界面的显示要求，初始化
        if (commentPopup == null&& popupView == null) {

            // The popup is built on the first call and reused afterwards.
            commentPopup = new EcosCommPop(getContext());
            popupView = new XPopup.Builder(getContext()).asCustom(commentPopup);

        }
        // 弹框未显示时，评论内容置空并显示
        if (!popupView.isShow()) {
            // The text is cleared only when the box is not already showing, so an open box keeps
            // its text. The ok listener is replaced on every call, so a post always goes to the
            // latest row and comment.
            commentPopup.clearInput(); // 评论内容置空
            popupView.show(); // 把弹框显示出来
        }

        //对输入框的确认发布事件进行监听，用于发布评论
        commentPopup.setOnOkClickListener(new CommentSubmitListener(this,momentId,commentId));
    }

    /**
     * 对评论删除事件的处理
     */
    final void confirmDeleteComment(int position, int selectPosition) {

        // 只能删除自己的评论
        int userId = items.get(position).getComments().get(selectPosition).getUserid1();

        // Only the comment's author, matched against USER_ID in SPUtils, gets the dialog; for
        // anyone else the call does nothing.
        if (SPUtils.getInstance().getInt("USER_ID")== userId) {
            // 显示删除确认框；内容、评论id、所在item位置、评论位置、类型
            showDeleteDialog("确定要删除该条评论吗?", items.get(position).getComments().get(selectPosition).getId(), position, selectPosition,1);
        }
    }

    /**
     * Posts page, pageSize and USER_ID to rest/moments/hot.htm, and HotListCallback hands the list
     * to onDataLoaded. The page field is not changed here; callers set it.
     */
    public void  loadHotList(int page){

        // 创建页码对象，准备提交
        EcosBean tg = new EcosBean(page,pageSize,SPUtils.getInstance().getInt("USER_ID"));
        // 将定义好的对象转成json字符串
        String content = new Gson().toJson(tg);

        HttpUtils.getInstance().postJson(this,"rest/moments/hot.htm",content,new HotListCallback(this));

    }

    /**
     * type 0 deletes the post with this id and type 1 the comment with this id; eID is the
     * comment's index within the row, or -1 for a post.
     */
    private void showDeleteDialog(String content,int id,int position,int eID,int type){

        AlertDialog waitingDialog =
                new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                        .setTitle(content)
                        .setPositiveButton("确定", null)
                        .setNegativeButton("取消", null)
                        .show();

        // The listener is set after show(), when the button exists. Replacing the button's own
        // listener means pressing confirm no longer closes the dialog by itself.
        Button deleteBtn = waitingDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        deleteBtn.setOnClickListener(new ConfirmClickListener(this,waitingDialog,id,position,eID,type));
    }

    /**
     * type 1 posts to the comment-delete endpoint and any other type to the post-delete endpoint;
     * in both cases the same ItemData carries the id and USER_ID.
     */
    final void deleteItem(int userMomentId, int position,int eId,int type) {

        showProgress();

        ItemData tg = new ItemData(userMomentId, SPUtils.getInstance().getInt("USER_ID"));
        // 将定义好的对象tg转成json字符串
        String content2 = new Gson().toJson(tg);

        // DeleteCallback2 gets type, position and eId so it can update the matching row or
        // comment.
        HttpUtils.getInstance().postJson(this.getActivity(), type==1?"rest/moments/comment/delete.htm":"rest/moments/delete.htm", content2, new DeleteCallback2(this, type, position, eId));

    }


    /**
     * 评论
     */

    final void postComment(int momentId, int commentId, String input) {
        // 显示进度条
        showProgress();

        // 创建评论对象，准备提交
        CommentUpBean dr = new CommentUpBean(momentId, SPUtils.getInstance().getInt("USER_ID",0), input,commentId);
        // 将评论对象转成json字符串，以便提交
        String content = new Gson().toJson(dr);

        // 通过http post提交评论信息至服务器
        HttpUtils.getInstance().postJson(this,"rest/moments/comment.htm", content, new CommentPostCallback(this));

    }

    /**
     * EcospFragment overrides this to post the body to the main thread through UiThreadExecutor.
     */
    @UiThread
    public void onDataLoaded(List<EcospbBean> infos) {

        // Runs while the flags still show which animation is running; they are cleared only at the
        // end.
        finishRefreshing();


        // refreshLayout.setEnableLoadMore gets true only for a full page. With pageSize 10, 10
        // items give true and 7 give false.
        if (infos.size() >= pageSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // Refresh and plain loads replace the list and only load-more appends, so a third page of
        // 10 after two full pages leaves 30 items.
        if (refreshing) {
            items.clear();
            items.addAll(infos);
        } else if (loadingMore) {
            items.addAll(infos);
        } else {
            items.clear();
            items.addAll(infos);
        }

        adapter.setData(items);

        // An empty result, such as a refresh that returns no rows, swaps the list for the empty
        // view.
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // Clearing the flags here makes the next reply count as a plain load unless a listener
        // sets them again.
        refreshing = false;
        loadingMore = false;
    }

    /**
     * Must be called before the views are bound, because isParentReady attaches this button to the
     * list.
     */
    public void setFloatingButton(FloatingActionButton floatingButton) {
        this.floatingButton = floatingButton;
    }

}

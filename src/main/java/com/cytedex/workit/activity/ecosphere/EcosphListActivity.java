/*
 * Shows a paged list of feed posts requested for the stored USER_ID, with pull-to-refresh and
 * load-more, and lets the user like, comment on, delete or locate posts. Every server call goes
 * through HttpUtils.postJson with a Gson-built body, and a callback class later updates
 * ecosphereList and the adapter from the response. The refreshing and loadingMore flags decide
 * whether onEcosphLoaded replaces or extends the list, and which indicator finishLoading stops.
 * AppConfig.isRefreshing is shared with the publish callbacks, which set it so that onResume
 * reloads page one.
 */
package com.cytedex.workit.activity.ecosphere;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.map.LoactionMapActivity_;
import com.cytedex.workit.adapter.EcosphAdapter;
import com.cytedex.workit.model.CommentUpBean;
import com.cytedex.workit.model.ItemData;
import com.cytedex.workit.model.LikeBean;
import com.cytedex.workit.model.MyEcosBean;
import com.cytedex.workit.model.ecosph.EcospbBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.EcosCommPop;
import com.cytedex.workit.view.FloatingAction.FloatingActionButton;
import com.cytedex.workit.utils.ScreenUtils;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_my_ecosph)
public class EcosphListActivity extends BaseActivity {

  @ViewById(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @ViewById(R.id.recycleView)
  RecyclerView recyclerView;
  @ViewById(R.id.emptView)
  LinearLayout emptyView;
  @ViewById(R.id.add_ecos)
  FloatingActionButton addButton;
  EcosphAdapter adapter;
  /**
   * When true, onEcosphLoaded appends the incoming page instead of replacing the list;
   * finishLoading checks it before refreshing.
   */
  boolean loadingMore;
  /**
   * When true, onEcosphLoaded replaces the list and finishLoading stops the pull-to-refresh
   * animation.
   */
  boolean refreshing;
  /**
   * Created together with commentDialog on the first comment request and reused afterwards;
   * commentDialog wraps this popup.
   */
  private EcosCommPop commentPopup;
  private BasePopupView commentDialog;
  /**
   * Backs the adapter; callbacks index into it by adapter position, so stored positions refer to
   * this list.
   */
  List<EcospbBean> ecosphereList = new ArrayList<>();
  /**
   * Page passed to the first load in initView; loadPage takes its own argument and does not update
   * this field.
   */
  int page = 1;

  /**
   * A response with fewer items than this disables load-more.
   */
  private int pageSize = 10;

  /**
   * Opens the map only when both coordinates are above zero, so a post at 0,0 or with a negative
   * coordinate does nothing.
   */
  private void openLocation(int position) {
    if (ecosphereList != null) {
      double lat = ecosphereList.get(position).getLat();
      double lng = ecosphereList.get(position).getLng();
      if ((lat > 0 && lng > 0)) {

        LoactionMapActivity_.intent(this)
            .longitude(lng)
            .latitude(lat)
            .type("FIND")
            .start();
      }
    }
  }



  public void loadPage(int page) {
    // USER_ID falls back to 0 when none is stored; the page and pageSize go into the same request
    // body.
    MyEcosBean vo = new MyEcosBean(page, pageSize, SPUtils.getInstance().getInt("USER_ID", 0));
    Gson gson = new Gson();
    String json = gson.toJson(vo);
    // The activity is passed with the request, and onDestroy cancels by that same activity.
    HttpUtils.getInstance()
            .postJson(EcosphListActivity.this, "rest/moments/mylist.htm", json,
                    new EcosphListCallback(EcosphListActivity.this));
  }

  @AfterViews
  public void initView() {
    /**初始化标题栏*/
    UiHelper.getInstance().setTitle(EcosphListActivity.this, "我的生态圈", false);

    // The adapter and refresh listener are set up before the first request so the response has
    // somewhere to go.
    setupAdapter();
    setupRefresh();


    /**填充数据*/
    showLoading();
    loadPage(page);
  }


  @Override public void onDestroy() {
    super.onDestroy();
    HttpUtils.getInstance().cancel(EcosphListActivity.this);
  }


  @Override protected void onResume() {
    super.onResume();

    // PublishCallback and PublishNoImageCallback set this flag after a publish; EcosphListCallback
    // clears it when the reload answers, whether it succeeds or fails.
    if (AppConfig.isRefreshing) {
      loadPage(1);
    }
  }


  private void likePost(int momentid, int position) {
      // LikeCallback receives the row position so it can flip the like state locally instead of
      // reloading the page.
      showLoading();
      LikeBean vo = new LikeBean(momentid, SPUtils.getInstance().getInt("USER_ID", 0));
      Gson gson = new Gson();
      String json = gson.toJson(vo);
      HttpUtils.getInstance().postJson(EcosphListActivity.this,"rest/moments/like.htm", json, new LikeCallback(EcosphListActivity.this,position));
  }

  /**
   * Wires the row listeners. Deleting from a row passes commentIndex -1 and type 0 to
   * showMoreOptions, which marks the whole post rather than a comment.
   */
  private void setupAdapter() {

    // If SizeUtils.dp2px(72.0F) gives 216 on a 1080 px wide screen, the width passed to the adapter
    // is (1080 − 216) / 3 = 288.
    int width = (int) ((ScreenUtils.getScreenWidth(this) - SizeUtils.dp2px(72.0F)) / 3.0F);

    adapter = new EcosphAdapter(ecosphereList, this,width);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // 悬浮按钮关联列表
    addButton.attachToRecyclerView(recyclerView);
    //点击打开详情
    adapter.setOnItemClickListener(position -> {

      // Opens the detail screen only while ClickUtil.isClickEnabled() allows the click.
      if (ClickUtil.isClickEnabled()) {
        EcospHereDetail_.newBuilder(EcosphListActivity.this)
            .withId(ecosphereList.get(position).getId())
            .start();

      }
    });
    // 点击展开更多文字
    adapter.setOnMoreClickListener(position -> {

      // Toggles the expanded-text flag and then redraws only that row.
      if (ecosphereList.get(position).isHaOpen()) {

        ecosphereList.get(position).setHaOpen(false);

      } else {
        ecosphereList.get(position).setHaOpen(true);

      }
      adapter.notifyItemChanged(position);
    });
    // 点击点赞
    adapter.setOnLikeClickListener(position -> likePost(ecosphereList.get(position).getId(), position));
    // 点击评论
    adapter.setOnCommentClickListener(new EcosItemListener(this));

    // 点击定位查看位置
    adapter.setOnLoactionClickListener(position -> openLocation(position));

    // 删除item
    adapter.setDeleteItemClickListener(position ->
        showMoreOptions("确定要删除该条朋友圈吗?",ecosphereList.get(position).getId(),position,-1, 0));

  }

  /**
   * Starts AddEcosphActivity_; MyEcosphActivity_ also reaches this method through AddClickListener
   * on the add button.
   */
  @Click(2131296369)
  public void hasPermissions() {
    AddEcosphActivity_.newBuilder(EcosphListActivity.this).start();
  }

  /**
   * Stops the indicator the current request started: the loading dialog when neither flag is set,
   * otherwise load-more before refresh if both are set.
   */
  final void finishLoading() {
    if (!loadingMore & !refreshing) {
      dismissLoading();
    } else if (loadingMore) {
      refreshLayout.finishLoadMore();
    } else if (refreshing) {
      refreshLayout.finishRefresh();
    }
  }


  private void showMoreOptions(String title, int postId, int position, int commentIndex, int type) {
    // Compares the post's sender with the stored USER_ID, so own posts offer 删除 and other posts
    // offer 举报.
    boolean fromSelf = ecosphereList.get(position).getSenderId() == SPUtils.getInstance().getInt("USER_ID");

    // MoreOptionListener receives commentIndex in its position slot.
    new XPopup.Builder(this).asCenterList("", new String[] {fromSelf ? "删除" : "举报", "取消"},
        new MoreOptionListener(this, title, postId, commentIndex, type)).show();
  }

  private void setupRefresh() {
    refreshLayout.setOnRefreshLoadMoreListener(new EcosRefreshListener(EcosphListActivity.this));
  }


  /**
   * The XPopup confirm leads through DeleteConfirmListener to deleteItem.
   */
  final void showConfirmDialog(String title, String message, int postId, int position, int commentIndex, int type) {
    new XPopup.Builder(this).asConfirm(title, message, new DeleteConfirmListener(this, postId, position, commentIndex, type)).show();
  }

  void showCommentDialog(int position, int commentIndex) {
    int postId = ecosphereList.get(position).getId();
    // A commentIndex of -1 means a reply to the post itself and sends commentId 0; otherwise the
    // id of that comment is the reply target.
    int commentId = commentIndex == -1 ? 0 : ecosphereList.get(position).getComments().get(commentIndex).getId();
    // The popup is built once and then reused; both references are always set together here.
    if (commentPopup == null&&commentDialog==null) {
      commentPopup = new EcosCommPop(EcosphListActivity.this);
      commentDialog = new XPopup.Builder(EcosphListActivity.this)
          .asCustom(commentPopup);
    }
    // Input is cleared only when the popup opens, not while it is already showing.
    if (!commentDialog.isShow()) {
      commentPopup.clearInput();
      commentDialog.show();
    }

    // The listener is replaced on every call, so a submit goes to the post and comment chosen
    // last.
    commentPopup.setOnOkClickListener(new CommentSubmitListener(this, postId, commentId));
  }

  void confirmDeleteComment(int position, int commentIndex) {
    // Only the comment's own author gets the delete dialog; for anyone else the call does nothing.
    // The comment id goes in the id slot, with type 1.
    int userid = ecosphereList.get(position).getComments().get(commentIndex).getUserid1();
    if (SPUtils.getInstance().getInt("USER_ID") == userid) {
      showAlertDialog("确定要删除该条评论吗?", ecosphereList.get(position).getComments().get(commentIndex).getId(), position, commentIndex, 1);
    }
  }

  private void showAlertDialog(String title, int postId, int position, int commentIndex, int type) {
    // Both buttons get null listeners here, and the positive one is replaced after show(), since
    // getButton returns the button only once the dialog is shown. The replacement keeps the dialog
    // open until DialogConfirmListener dismisses it.
    AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
        .setTitle(title)
        .setPositiveButton("确定", null)
        .setNegativeButton("取消", null).show();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogConfirmListener(this, dialog, postId, position, commentIndex, type));
  }

  final void deleteItem(int id, int position, int commentIndex, int type) {
    showLoading();
    // id is a comment id when type is 1 and a post id otherwise; the type also picks the endpoint
    // below.
    ItemData vo = new ItemData(id, SPUtils.getInstance().getInt("USER_ID"));
    Gson gson = new Gson();
    HttpUtils.getInstance().postJson(
        this, type == 1 ? "rest/moments/comment/delete.htm" : "rest/moments/delete.htm",
        gson.toJson(vo), new DeleteCallback(this, type, position, commentIndex));
  }

  final void submitComment(int postId, int commentId, String content) {
    showLoading();
    // A commentId of 0 posts a top-level comment on the post.
    CommentUpBean vo = new CommentUpBean(postId, SPUtils.getInstance().getInt("USER_ID", 0), content, commentId);
    Gson gson = new Gson();
    String json = gson.toJson(vo);
    HttpUtils.getInstance().postJson(
        EcosphListActivity.this, "rest/moments/comment.htm", json, new CommentCallback(this));
  }

  @UiThread
  public void onEcosphLoaded(List<EcospbBean> list) {
    finishLoading();

    // For example a page of 10 rows keeps load-more on, while 7 rows turns it off.
    if(list.size() >= pageSize){
      refreshLayout.setEnableLoadMore(true);
    }else {
      refreshLayout.setEnableLoadMore(false);
    }

      // A refresh or a plain load replaces the list; only load-more appends.
      if (refreshing) {
        ecosphereList.clear();
        ecosphereList.addAll(list);

      } else if (loadingMore) {
        ecosphereList.addAll(list);
      } else {
        ecosphereList.clear();
        ecosphereList.addAll(list);
      }
      adapter.setData(ecosphereList);
      // Shows the empty view instead of the list when the adapter has no rows.
      if (adapter.getItemCount() == 0) {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
      } else {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
      }

    // Both flags are cleared, so the next response counts as a plain load unless one is set again.
    refreshing = false;
    loadingMore = false;
    }



}

/*
 * Shows one moment fetched by the id extra: the sender, the text with mentions highlighted, the
 * time, the images, the location, and a tab switch between the like list and the comment list.
 * initView sets up the three lists and then calls loadDetail. DetailCallback then hands the reply
 * to bindDetail, which stores detail and refills the adapters. Liking and commenting post JSON
 * after showing loading, and their callbacks reload with loading set to false, so DetailCallback
 * dismisses the indicator the action opened. showLikes remembers the selected tab, so a rebind
 * keeps it.
 */
package com.cytedex.workit.activity.ecosphere;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.map.LoactionMapActivity_;
import com.cytedex.workit.adapter.CommentAdapter;
import com.cytedex.workit.adapter.EcosImgAdapter;
import com.cytedex.workit.adapter.LikesAdapter;
import com.cytedex.workit.model.CommentUpBean;
import com.cytedex.workit.model.LikeBean;
import com.cytedex.workit.model.ecosph.CommentsBean;
import com.cytedex.workit.model.ecosph.DetailBean;
import com.cytedex.workit.model.ecosph.DetailUpBean;
import com.cytedex.workit.model.ecosph.LikesBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.StringUtils;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.utils.UrlUtil;
import com.cytedex.workit.view.EcosCommPop;
import com.cytedex.workit.utils.ScreenUtils;

import com.lxj.xpopup.XPopup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.activity_ecos_detail)
public class EcospHereDetail extends BaseActivity {

    /**
     * Moment id from the "id" extra, used for the first load and for likes.
     */
    @org.androidannotations.annotations.Extra("id")
    int momentId;

    @ViewById(R.id.user_img)
    ImageView userImg;
    @ViewById(R.id.like_img)
    ImageView likeImg;
    @ViewById(R.id.user_name)
    TextView userName;
    @ViewById(R.id.time_show)
    TextView timeView;
    @ViewById(R.id.contain)
    TextView contentView;
    @ViewById(R.id.recyclerView_img)
    RecyclerView imgRecycler;
    @ViewById(R.id.lcation)
    TextView locationView;
    @ViewById(R.id.like_number)
    TextView likeCountView;
    @ViewById(R.id.comm_number)
    TextView commentCountView;
    @ViewById(R.id.recyclerView_like)
    RecyclerView likeRecycler;
    @ViewById(R.id.recyclerView_comment)
    RecyclerView commentRecycler;

    @ViewById(R.id.like_ll)
    LinearLayout likeLayout;
    @ViewById(R.id.comm_ll)
    LinearLayout commentLayout;
    @ViewById(R.id.like_line)
    View likeLine;
    @ViewById(R.id.comm_line)
    View commentLine;

    private LikesAdapter likesAdapter;
    private CommentAdapter commentAdapter;
    private EcosImgAdapter imgAdapter;
    /**
     * The popup wrapper and its content are created together on the first comment tap and reused
     * after that.
     */
    private BasePopupView popupView;
    private EcosCommPop commentPop;
    /**
     * Package-visible so ImageChildClickListener can read the URL for a tapped position.
     */
    List<String> imgUrls = new ArrayList<>();
    private List<CommentsBean> comments = new ArrayList<>();
    private List<LikesBean> likes = new ArrayList<>();
    /**
     * Selected tab; bindDetail reads it to keep the same list visible after each reload.
     */
    private boolean showLikes =true;
    /**
     * Null until the first successful load; until then, comment and location taps do nothing.
     */
    DetailBean.DataBean detail;

    private void setupLists() {
        // Cell size for three columns: (screen width - SizeUtils.dp2px(42.0F)) / 3. For example,
        // 1080 px minus 126 px gives 318 px.
        int size = (int) ((ScreenUtils.getScreenWidth(this) - SizeUtils.dp2px(42.0F)) / 3.0F);
        GridLayoutManager manger = new GridLayoutManager(this, 3);
        manger.setAutoMeasureEnabled(true);
        imgRecycler.setNestedScrollingEnabled(false);
        imgRecycler.setHasFixedSize(true);
        imgRecycler.setLayoutManager(manger);
        imgAdapter = new EcosImgAdapter(R.layout.img_item, this, imgUrls, size);
        // Only taps on the show_Img child reach ImageChildClickListener.
        imgAdapter.addChildClickViewIds(R.id.show_Img);
        imgRecycler.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new ImageChildClickListener(this));


        LinearLayoutManager manger2 = new LinearLayoutManager(this);
        manger2.setAutoMeasureEnabled(true);
        manger2.setSmoothScrollbarEnabled(true);
        commentRecycler.setNestedScrollingEnabled(false);
        commentRecycler.setLayoutManager(manger2);
        commentRecycler.setHasFixedSize(true);
        commentAdapter = new CommentAdapter(R.layout.comment_item, comments);
        commentRecycler.setAdapter(commentAdapter);
        // Rows added to or removed from the comment and like lists animate over 300 ms.
        commentRecycler.getItemAnimator().setAddDuration(300L);
        commentRecycler.getItemAnimator().setRemoveDuration(300L);
        commentAdapter.setOnItemClickListener(new CommentItemClickListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);
        likeRecycler.setNestedScrollingEnabled(false);
        likeRecycler.setLayoutManager(manager);
        likeRecycler.setHasFixedSize(true);
        likesAdapter = new LikesAdapter(this,R.layout.likes_item, likes);
        likeRecycler.setAdapter(likesAdapter);
        likeRecycler.getItemAnimator().setAddDuration(300L);
        likeRecycler.getItemAnimator().setRemoveDuration(300L);
        likesAdapter.setOnItemClickListener(new LikeItemClickListener(this));

    }

    /**
     * Works only once detail is loaded. The popup is built on first use; if it is not already
     * showing, its input is cleared and it is shown. The OK listener is replaced on every tap with
     * the loaded moment's id.
     */
    @org.androidannotations.annotations.Click(2131296623)
    public void hasPermissions() {
        if (detail != null) {
            int id = detail.getId();
            if (commentPop == null && popupView == null) {
                commentPop = new EcosCommPop(this);
                popupView = new XPopup.Builder(this)
                        .asCustom(commentPop);
            }
            if (!popupView.isShow()) {
                commentPop.clearInput();
                popupView.show();
            }
            commentPop.setOnOkClickListener(new CommentPopOkListener(this, id));
        }


    }

    /**
     * Highlights the comment tab, shows its list and records the choice in showLikes so that later
     * reloads keep it.
     */
    @org.androidannotations.annotations.Click(2131296624)
    public void onCommentTabClick() {
        commentCountView.setTextColor(getResources().getColor(R.color.borrow_c));
        likeCountView.setTextColor(getResources().getColor(R.color.color_6));
        likeLine.setVisibility(View.GONE);
        commentLine.setVisibility(View.VISIBLE);
        commentRecycler.setVisibility(View.VISIBLE);
        likeRecycler.setVisibility(View.GONE);
        showLikes = false;
    }

    @org.androidannotations.annotations.Click(2131296971)
    public void onLocationClick() {
        if (detail != null) {
            double lat = detail.getLat();
            double lng = detail.getLng();
            // A latitude or longitude that is zero or negative opens nothing.
            if(lat>0&&lng>0){
                LoactionMapActivity_.intent(this)
                        .latitude(lat)
                        .longitude(lng)
                        .type("FIND")
                        .start();
            }
        }
    }

    /**
     * Posts a like for momentId by the stored user (0 when none is stored); LikeCallback2 reloads,
     * so the icon and counts come from the server.
     */
    @org.androidannotations.annotations.Click(2131297010)
    public void onLikeClick() {
        showLoading();
        LikeBean bean = new LikeBean(momentId, SPUtils.getInstance().getInt("USER_ID",0));

        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(bean);

        HttpUtils.getInstance().postJson(this, "rest/moments/like.htm", json, new LikeCallback2(this));
    }

    /**
     * Mirror of onCommentTabClick for the like list.
     */
    @org.androidannotations.annotations.Click(2131297012)
    public void onLikeTabClick() {
        likeCountView.setTextColor(getResources().getColor(R.color.borrow_c));
        commentCountView.setTextColor(getResources().getColor(R.color.color_6));
        likeLine.setVisibility(View.VISIBLE);
        commentLine.setVisibility(View.GONE);
        commentRecycler.setVisibility(View.GONE);
        likeRecycler.setVisibility(View.VISIBLE);
        showLikes = true;
    }

    @AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, "详情", false);
        setupLists();
        // true shows the indicator for the first load; later reloads from the like and comment
        // callbacks pass false because their own request already showed it.
        loadDetail(momentId, true);
    }

    void loadDetail(int id, boolean loading) {
        if (loading) {
            showLoading();
        }
        String url = "rest/moments/info.htm";
        // DetailCallback dismisses loading on both success and failure.
        HttpUtils.getInstance().postWithJson(this, url, new com.google.gson.Gson().toJson(new DetailUpBean(id, SPUtils.getInstance().getInt("USER_ID"))), new DetailCallback(this));
    }

    public String highlightMentions(String text) {
        String highlightedText = text.replaceAll("@\\S*\\s*", "<span style='color:#3642AE'>$0</span>");
        Log.e("test", "EcospHereDetail,aiTePeopleStyle: 196:" + highlightedText);
        return highlightedText;
    }

    void bindDetail(DetailBean bean) {
        // Kept so that later taps can read the moment id and coordinates.
        detail = bean.getData();
        com.bumptech.glide.Glide.with(this)
                .load(UrlUtil.toFullUrl(detail.getSenderAvatar()))
                .apply(ImageLoader.avatarOptions(45))
                .into(userImg);
        userName.setText(detail.getSender());
        likeImg.setImageResource(detail.isLike() ? R.mipmap.tn_d_liked : R.mipmap.tn_d_like);
        // Mentions are highlighted through StringUtils.highlightMentions, and the HTML result is
        // rendered with Html.fromHtml.
        contentView.setText(Html.fromHtml(StringUtils.highlightMentions(detail.getContents())));
        timeView.setText(detail.getFriendlyDate());
        imgAdapter.setList(detail.getImgs());
        commentAdapter.setList(detail.getComments());
        likesAdapter.setList(detail.getLikes());

        likeCountView.setText("点赞"+detail.getLikeCount());
        commentCountView.setText("评论"+detail.getCommentCount());
        String loaction = detail.getLocation();
        // An empty or null location hides the location line.
        if(TextUtils.isEmpty(loaction)){
            locationView.setVisibility(View.GONE);
        }else {
            locationView.setText(detail.getLocation());
        }

        // Reapplies the selected tab's visibility after the adapters are refilled.
        if (showLikes){
            commentRecycler.setVisibility(View.GONE);
            likeRecycler.setVisibility(View.VISIBLE);
        }else {
            commentRecycler.setVisibility(View.VISIBLE);
            likeRecycler.setVisibility(View.GONE);
        }


    }

    final void postComment(int momentId, int replyId, String commentStr) {
        showLoading();
        // replyId comes from the caller; the comment popup passes 0.
        CommentUpBean bean = new CommentUpBean(momentId, SPUtils.getInstance().getInt("USER_ID",0), commentStr, replyId);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(bean);
        // On success, CommentCallback2 reloads without showing loading again, so the indicator
        // shown here stays until DetailCallback hides it.
        HttpUtils.getInstance().postJson(this,"rest/moments/comment.htm", json, new CommentCallback2(this,momentId));
    }
}

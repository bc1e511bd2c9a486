/*
 * Shows the signed-in worker's profile and a menu of related screens. loadUserInfo posts the
 * stored user id to the worker lookup endpoint, and WorkLoginCallback stores a non-null reply in
 * userInfo. It then binds that reply through callBindUserInfo to the avatar, name, department and
 * authentication badge. The first load runs once views are bound, and onResume reloads only after
 * lazyLoad has reported the fragment as created. Menu taps open detail activities with the cached
 * userInfo, or open a share board whose outcome ShareListener reports.
 */
package com.cytedex.workit.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.me.AboutActivity_;
import com.cytedex.workit.activity.me.CardActivity_;
import com.cytedex.workit.activity.me.FeedbackActivity_;
import com.cytedex.workit.activity.me.InformationActivity_;
import com.cytedex.workit.activity.me.SettingActivity_;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.me)
public class MeFragment extends LazyLoadFragment2 {
    @ViewById(R.id.me_userIcon)
    ImageView userIcon;
    @ViewById(R.id.me_userName)
    TextView userName;
    @ViewById(R.id.me_userCompany)
    TextView userCompany;
    @ViewById(R.id.me_userState)
    TextView userState;
    @ViewById(R.id.me_title)
    RelativeLayout titleLayout;


    /**
     * Null until the first non-null lookup reply arrives, so a profile or card tap before then
     * passes null to the builders.
     */
    WorkLoginVo userInfo;
    /**
     * Holds the last isCreated value from lazyLoad and gates the refresh in onResume.
     */
    private boolean visible2;

    // Lets the request callback reach the private binding method.
    static void callBindUserInfo(MeFragment fragment, WorkLoginVo workLoginVo) {
        fragment.bindUserInfo(workLoginVo);
    }

    private void loadUserInfo() {
        RequestParams params = new RequestParams();
        // The stored int id is sent as decimal text, e.g. 42 becomes "42".
        params.putString("id", String.valueOf(com.blankj.utilcode.util.SPUtils.getInstance().getInt("USER_ID")));
        // The callback keeps a reference to this fragment and writes its reply back into userInfo
        // and the views.
        HttpUtils.getInstance().postWithParams(this, "rest/worker/findbyid.htm", params, new WorkLoginCallback(this));
    }

    private void shareApp() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("分享给好友");
        config.setTitleTextColor(Color.parseColor("#666666"));
        config.setMenuItemTextColor(Color.parseColor("#333333"));
        config.setShareboardBackgroundColor(Color.parseColor("#FFFFFF"));
        config.setCancelButtonVisibility(false);
        config.setIndicatorVisibility(false);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.cytedex.workit");
        web.setTitle("workon");
        web.setThumb(new UMImage(getContext(), R.mipmap.app_icon));
        web.setDescription("workon，重新定义企业内部办公工具，企业通讯录/公司事务/项目管理等功能，让工作更高效!统一的工作入口，丰富的工作应用，全能私有化部署，互联网+时代的企业内部沟通工具");
        // Only the three listed platforms are offered, with no cancel button or indicator;
        // shareListener toasts a success or the error message.
        new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open(config);
    }

    /**
     * Runs after the views are bound, because title sizing needs titleLayout; the first profile
     * load starts after that.
     */
    @AfterViews
    void isParentHidden() {
        isVisibleToUser();
        loadUserInfo();
    }

    public void isVisibleToUser() {
        int statusH = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        // height = SizeUtils.dp2px(40.0F) + statusH. If SizeUtils.dp2px returns 120 and statusH is
        // 60, the height is 180, and the top padding of 60 leaves 120 for the title content.
        layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(40.0F) + statusH;
        titleLayout.setLayoutParams(layoutParams);
        // A top padding equal to the status bar height pushes the title content below the status
        // bar that the taller layout now covers.
        titleLayout.setPadding(0, statusH, 0, 0);
    }

    /**
     * Built at construction with this fragment as owner, so it exists before any share tap.
     */
    private UMShareListener shareListener = new ShareListener(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on this context when the fragment is destroyed.
        UMShareAPI.get(getContext()).release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The @AfterViews load covers the first show; later resumes reload only while lazyLoad
        // last reported creation.
        if (visible2) {
            loadUserInfo();
        }
    }

    @Override
    protected void lazyLoad(boolean isCreated, boolean isVisible) {
        // Only isCreated is kept and isVisible is ignored; a created fragment also switches the
        // status bar to light text.
        visible2 = isCreated;
        if (isCreated) {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
    }

    private void bindUserInfo(WorkLoginVo workLoginVo) {
        // The avatar path is made into a full URL before Glide loads it with the avatar options
        // sized 60.
        com.bumptech.glide.Glide.with(this).load(UrlUtil.toFullUrl(workLoginVo.getAvatar())).apply(ImageLoader.avatarOptions(60)).into(userIcon);
        userName.setText(workLoginVo.getName());
        userCompany.setText(workLoginVo.getDepartment());
        Integer authentication = workLoginVo.getAuthentication();
        // Null and 0 both show the unverified badge; any other value, e.g. 1 or -1, shows the
        // verified one.
        if (authentication == null) {
            userState.setBackgroundResource(R.drawable.shape_unme);
            userState.setText("未认证");
        } else if (authentication == 0) {
            userState.setBackgroundResource(R.drawable.shape_unme);
            userState.setText("未认证");
        } else {
            userState.setBackgroundResource(R.drawable.shape_me);
            userState.setText("已认证");
        }
    }

    @Click({R.id.me_user_layout, R.id.me_meCard_layout, R.id.me_seeting_layout, R.id.me_feedback_layout, R.id.me_about_layout, R.id.me_recommendFriends_layout})
    void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.me_user_layout:
                // Only the profile screen starts for a result, with request code 2; the card
                // screen is started from the host activity instead.
                InformationActivity_.newBuilder(this).withLoginVo(userInfo).startForResult(2);
                break;
            case R.id.me_meCard_layout:
                CardActivity_.builder(getActivity()).loginVo(userInfo).start();
                break;
            case R.id.me_seeting_layout:
                SettingActivity_.intentBuilder(this).start();
                break;
            case R.id.me_feedback_layout:
                FeedbackActivity_.newBuilder(this).start();
                break;
            case R.id.me_about_layout:
                AboutActivity_.builder(this).start();
                break;
            case R.id.me_recommendFriends_layout:
                shareApp();
                break;
            default:
                break;
        }
    }
}

/*
 * Loads one borrow record by the id extra from rest/Borrow/jyspdeatils.htm and shows it read-only;
 * BorrowDetailCallback passes the reply to bindDetail. bindDetail also picks the one action the
 * submit button offers, storing it in borrowType as "1", "2" or "5", or hides the button. The type
 * extra decides which rule applies: "0" uses the record's statusId, any other value its
 * jyStatusId. hasPermissions sends the id to the endpoint for borrowType, and
 * BorrowApproveCallback closes the screen on success, passing flags and type on in an event.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.model.BorrowDetailBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.utils.UrlUtil;

import org.androidannotations.annotations.ViewById;

/**
 * 借用详情
 */
@org.androidannotations.annotations.EActivity(R.layout.activity_borrow_detail)
public class BorrowDetailActivity extends BaseActivity {

    @ViewById(R.id.borrow_Name)
    public TextView borrowName;

    @ViewById(R.id.borrow_Name_Img)
    public ImageView borrowNameImg;

    @ViewById(R.id.borrow_manage)
    public TextView borrowManage;

    @ViewById(R.id.borrow_manage_Img)
    public ImageView borrowManageImg;

    @ViewById(R.id.borrow_com)
    public TextView companyText;

    @ViewById(R.id.tv_goods)
    public TextView goodsDetailText;

    @ViewById(R.id.borrow_commp_ll)
    public LinearLayout commpLayout;

    @ViewById(R.id.borrow_goods)
    public TextView goodsText;

    @ViewById(R.id.borrow_goods_ll)
    public LinearLayout goodsLayout;

    @ViewById(R.id.borrow_reason)
    public TextView reasonText;

    @ViewById(R.id.tv_result)
    public TextView resultText;

    @ViewById(R.id.borrow_reason_ll)
    public LinearLayout reasonLayout;

    @ViewById(R.id.start_time)
    public TextView startTimeText;

    @ViewById(R.id.borrow_sta_time_ll)
    public LinearLayout startTimeLayout;

    @ViewById(R.id.end_time)
    public TextView endTimeText;

    @ViewById(R.id.borrow_end_time_ll)
    public LinearLayout endTimeLayout;

    @ViewById(R.id.status_name)
    public TextView statusName;

    @ViewById(R.id.status_ll)
    public LinearLayout statusLayout;

    @ViewById(R.id.good_mang_ll)
    public LinearLayout goodsManageLayout;

    @ViewById(R.id.scroll)
    public NestedScrollView scrollView;

    @ViewById(R.id.borrow_submit)
    public TextView submitText;

    /**
     * Id of the record to show; the same id is sent with the action request.
     */
    @org.androidannotations.annotations.Extra("id")
    int id;

    @org.androidannotations.annotations.Extra("type")
    String type;

    /**
     * Not read here except by BorrowApproveCallback, which copies it into the BorrowTrans event.
     */
    @org.androidannotations.annotations.Extra("flags")
    int flags;

    /**
     * Empty until bindDetail chooses an action.
     */
    public String borrowType = "";

    @org.androidannotations.annotations.AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, getString(R.string.borrow_detail), false);
        loadDetail();
    }

    private void loadDetail() {
        showLoading();
        RequestParams params = new RequestParams();
        params.putInt("id", id);
        HttpUtils.getInstance().getWithParams(this, "rest/Borrow/jyspdeatils.htm", params, new BorrowDetailCallback(this));
    }

    /**
     * The avatar path goes through UrlUtil.toFullUrl before Glide loads it.
     */
    private void loadAvatar(String url, ImageView avatar) {
        com.bumptech.glide.Glide.with(this).load(UrlUtil.toFullUrl(url))
                .apply(ImageLoader.avatarOptions(30))
                .into(avatar);
    }


    void bindDetail(BorrowDetailBean bean) {
        // The scroll view is made visible here, once data has arrived.
        scrollView.setVisibility(View.VISIBLE);
        // bean and its borrow entry are used without null checks, so the callback must deliver
        // both.
        BorrowDetailBean.BorrowBean borrow = bean.getBorrow();
        loadAvatar(borrow.getWorkerAvatar(), borrowNameImg);
        borrowName.setText(borrow.getWorkName());
        companyText.setText(borrow.getCommpanyName());
        goodsText.setText(borrow.getGoodsName());
        goodsDetailText.setText(borrow.getWpms());
        reasonText.setText(borrow.getReasonName());
        startTimeText.setText(borrow.getJyksDate());
        endTimeText.setText(borrow.getYjghDate());
        statusName.setText(borrow.getJyStatus());
        // jyStatusId 3 gets tx_color_status; every other value uses the theme colour.
        if (3 != (borrow.getJyStatusId())) {
            statusName.setTextColor(getResources().getColor(R.color.color_theme));
        } else {
            statusName.setTextColor(getResources().getColor(R.color.tx_color_status));
        }
        resultText.setText(borrow.getRemake());

        // With type "0" the goods manager row is hidden and statusId picks the action: 0 offers
        // agree_borrow (borrowType "1"), 2 offers rerevert ("5"), any other value hides the
        // button.
        if ("0".equals(type)) {
            goodsManageLayout.setVisibility(View.GONE);
            if (borrow.getStatusId() == 0) {
                submitText.setText(R.string.agree_borrow);
                borrowType = "1";
            } else {
                if (2 == borrow.getStatusId()) {
                    submitText.setText(R.string.rerevert);
                    borrowType = "5";
                } else {
                    submitText.setVisibility(View.GONE);
                }
            }

        } else {
            // Otherwise the manager row is filled, and only jyStatusId 1 offers click_re
            // (borrowType "2"); jyStatusId 3, for example, hides the button.
            borrowManage.setText(borrow.getAdminName());
            loadAvatar(borrow.getAdminAvatar(), borrowManageImg);
            if (1 == borrow.getJyStatusId()) {
                submitText.setText(R.string.click_re);
                borrowType = "2";
            } else {
                submitText.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Maps borrowType to an endpoint: "1" to tyborrow, "2" to ghborrow, "5" to ghqrborrow, each
     * called with the record id; loading stays up until BorrowApproveCallback answers.
     */
    @org.androidannotations.annotations.Click(R.id.borrow_submit)
    public void hasPermissions() {
        showLoading();
        RequestParams params = new RequestParams();
        params.putInt("id", id);
        String url = "";
        if ("1".equals(borrowType)) {
            url = "rest/Borrow/tyborrow.htm";
        } else if ("2".equals(borrowType)) {
            url = "rest/Borrow/ghborrow.htm";
        } else if ("5".equals(borrowType)) {
            url = "rest/Borrow/ghqrborrow.htm";
        }
        HttpUtils.getInstance().getWithParams(this, url, params, new BorrowApproveCallback(this));
    }

}

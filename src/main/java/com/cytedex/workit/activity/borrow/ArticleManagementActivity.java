/*
 * Shows the borrow lists as three swipeable tabs, each tab a fragment. The "type" extra picks the
 * screen title and is passed on unchanged to every fragment, so one activity serves both the
 * goods-management view and the user's own borrow view. All setup happens once, after the views
 * are injected.
 */
package com.cytedex.workit.activity.borrow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.borrow.approval.Flag1ListFragment_;
import com.cytedex.workit.activity.borrow.approval.Flag3ListFragment_;
import com.cytedex.workit.activity.borrow.approval.WaitApprovalFragment;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

/**
 * 借用管理
 */

@org.androidannotations.annotations.EActivity(R.layout.activity_manage_artic)
public class ArticleManagementActivity extends BaseActivity {

    @ViewById(R.id.mSlidingTabLayout)
    public SlidingTabLayout slidingTabLayout;

    @ViewById(R.id.mViewPage)
    public ViewPager viewPager;

    private ArrayList<Fragment> mFragments;

    @org.androidannotations.annotations.Extra("type")
    String type;

    @org.androidannotations.annotations.AfterViews
    public void initView() {
        // Only the exact string "0" selects goods_manage. Any other value, including a missing
        // extra (null), selects my_borrow, because "0".equals(null) is false.
        UiHelper.getInstance().setTitle(this, getString("0".equals(type) ? R.string.goods_manage : R.string.my_borrow), false);

        mFragments = new ArrayList<>();
        // One Bundle is shared as the arguments of all three fragments, so each fragment reads the
        // same "type".
        Bundle bundle = new Bundle();
        bundle.putString("type", type);

        Fragment waitAppro = new Flag1ListFragment_();
        waitAppro.setArguments(bundle);
        mFragments.add(waitAppro);

        Fragment waitFinish = new WaitApprovalFragment();
        waitFinish.setArguments(bundle);
        mFragments.add(waitFinish);

        Fragment noFinishFra = new Flag3ListFragment_();
        noFinishFra.setArguments(bundle);
        mFragments.add(noFinishFra);

        // The titles are matched to mFragments by index (wain_appro with Flag1ListFragment_,
        // wait_re with WaitApprovalFragment, has_re with Flag3ListFragment_). Reordering one list
        // without the other mislabels the tabs, and the two lengths must stay equal.
        String[] status = {getString(R.string.wain_appro), getString(R.string.wait_re), getString(R.string.has_re)};
        slidingTabLayout.setViewPager(viewPager, status, this, mFragments);
    }
}

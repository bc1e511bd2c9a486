package com.cytedex.workit.fragment;

import android.view.View;

/**
 * 点击事件监听器。
 * <p>此类实现了{@link View.OnClickListener}接口，点击时交由所属页面处理。</p>
 */
class ApprovalClickListener implements View.OnClickListener {
    final FriendsFragment fragment;

    ApprovalClickListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 当视图被点击时调用。
     * <p>此方法重写了{@link View.OnClickListener#onClick(View)}方法，调用所属页面的处理方法。</p>
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // Only forwards to openMessages and ignores which view was clicked.
        this.fragment.openMessages();
    }
}

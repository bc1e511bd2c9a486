/*
 * Back-button listener for InputDialog that only dismisses it. Because saved stays false,
 * InputDialog.onPause still hands the typed text to the confirm listener.
 */
package com.cytedex.workit.fragment;

import android.view.View;

/**
 * 返回输入的点击事件监听器。
 * <p>此类实现了{@link View.OnClickListener}接口，用于处理返回输入的点击事件。</p>
 */
class InputBackClickListener implements View.OnClickListener {
    final InputDialog inputDialog;

    InputBackClickListener(InputDialog inputDialog) {
        this.inputDialog = inputDialog;
    }

    /**
     * 当视图被点击时调用。
     * <p>此方法重写了{@link View.OnClickListener#onClick(View)}方法，用于处理点击事件。</p>
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        this.inputDialog.dismiss();
    }
}

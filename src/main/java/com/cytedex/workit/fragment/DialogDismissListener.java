/*
 * Click listener that dismisses the PopupDialog it was built with, whichever view was clicked.
 */
package com.cytedex.workit.fragment;

import android.view.View;

/**
 * 关闭对话框的点击事件监听器。
 * <p>此类实现了{@link View.OnClickListener}接口，用于处理点击事件并关闭指定的对话框。</p>
 */
class DialogDismissListener implements View.OnClickListener {
    final PopupDialog dialog;

    DialogDismissListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 当视图被点击时调用。
     * <p>此方法重写了{@link View.OnClickListener#onClick(View)}方法，用于关闭对话框。</p>
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

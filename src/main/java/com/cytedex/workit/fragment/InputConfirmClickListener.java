/*
 * Handles the submit button of InputDialog. It reports the typed text and stores it as a draft,
 * then shows a saved toast, closes the dialog and toggles the soft keyboard.
 */
package com.cytedex.workit.fragment;

import android.content.Context;
import android.view.View;

import com.cytedex.workit.utils.UiHelper;

/**
 * 确认输入的点击事件监听器。
 * <p>此类实现了{@link View.OnClickListener}接口，用于处理确认输入的点击事件。</p>
 */
class InputConfirmClickListener implements View.OnClickListener {
    final InputDialog inputDialog;

    InputConfirmClickListener(InputDialog inputDialog) {
        this.inputDialog = inputDialog;
    }

    /**
     * 当视图被点击时调用。
     * <p>此方法重写了{@link View.OnClickListener#onClick(View)}方法，用于处理点击事件。</p>
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        String text = this.inputDialog.inputEdit.getText().toString();
        InputDialog dialog = this.inputDialog;
        dialog.confirmListener.onInputConfirmed(dialog.position, text);
        dialog = this.inputDialog;
        // Set before dismiss so the onPause that follows skips its own call to the confirm
        // listener; otherwise the same text would be reported twice.
        dialog.saved = true;
        dialog.submitInput(dialog.title, text, dialog.type, dialog.targetId);
        // With title 周一 and type 1, the toast reads 周一工作总结已保存.
        UiHelper.getInstance().showToast((Context)this.inputDialog.getActivity(), this.inputDialog.title + this.inputDialog.typeLabel + "已保存", false);
        this.inputDialog.dismiss();
        this.inputDialog.toggleKeyboard();
    }
}

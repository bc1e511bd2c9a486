/*
 * Builds the dialog on the first showLoading and reuses it afterwards; subclasses shape it by
 * overriding createLoadingDialog, which runs only at that first call.
 */
package com.cytedex.workit.activity.baseactivity;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens: a loading dialog that showLoading opens and dismissLoading closes.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    protected ProgressDialog createLoadingDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("加载中...");
        // Back press cannot close it, so every showLoading needs a matching dismissLoading.
        dialog.setCancelable(false);
        return dialog;
    }

    public void showLoading() {
        // A finishing activity gets no dialog, so none is created or shown.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}

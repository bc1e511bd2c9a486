package com.cytedex.workit.activity.baseactivity;

import android.app.ProgressDialog;
import android.view.WindowManager;

/**
 * Base of the screens whose loading dialog leaves the screen behind it undimmed.
 */
public class BaseNotBgActivity extends BaseActivity {

    @Override
    protected ProgressDialog createLoadingDialog() {
        ProgressDialog dialog = super.createLoadingDialog();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }
}

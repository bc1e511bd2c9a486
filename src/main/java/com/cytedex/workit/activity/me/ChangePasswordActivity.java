/*
 * Screen for changing the signed-in worker's password. The submit click checks that the old, new
 * and repeated passwords are non-empty and that new matches repeated; the first failed check shows
 * a toast and stops. It then shows loading and posts the old password, the new password and the
 * stored USER_ID to the modify-password endpoint. ChangePasswordCallback returns the reply,
 * together with the new password, to handleChangeResult. On error code 0, that method saves the
 * password to the WORKIT preferences and closes the screen.
 */
package com.cytedex.workit.activity.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_password)
public class ChangePasswordActivity extends BaseActivity {

    @ViewById(R.id.oldPasswordEditText)
    public LthjEditText oldPasswordEdit;

    @ViewById(R.id.newpasswordEditText)
    public LthjEditText newPasswordEdit;

    @ViewById(R.id.againNewPasswordEditText)
    public LthjEditText confirmPasswordEdit;

    private void changePassword(String oldPassword, String newPassword) {
        // The loading indicator is dismissed by ChangePasswordCallback in both its success and
        // failure paths.
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("oldpassword", oldPassword);
        params.putString("password", newPassword);
        params.putString("wid", SPUtils.getInstance().getInt("USER_ID"));
        // The new password is handed to the callback so it can be saved only after the server
        // accepts it.
        HttpUtils.getInstance().postWithParams(this, "rest/worker/modifyPassword.htm", params, new ChangePasswordCallback(this, newPassword));
    }

    @Click(R.id.editPassword_tv)
    public void hasPermissions() {
        String oldPassword = oldPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        // Checks run in field order, so with both the old and new fields empty, only the
        // old-password toast appears.
        if (TextUtils.isEmpty(oldPassword)) {
            UiHelper.getInstance().showToast(this, "原密码不能为空", false);
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            UiHelper.getInstance().showToast(this, "新密码不能为空", false);
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            UiHelper.getInstance().showToast(this, "再次输入密码不能为空", false);
            return;
        }

        // The comparison is exact, with no trimming or case folding, so "abc" and "abc " count as
        // different.
        if (!newPassword.equals(confirmPassword)) {
            UiHelper.getInstance().showToast(this, "新密码输入不一致", false);
            return;
        }
        changePassword(oldPassword, newPassword);
    }

    @AfterViews
    public void initTitle() {
        UiHelper.getInstance().setTitle(this, "修改密码", false);
    }

    void handleChangeResult(BaseVo baseVo, String password) {
        if (baseVo != null) {
            // A null body, or any code other than 0 and -3, shows nothing and leaves the screen
            // open.
            if (baseVo.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, "密码修改成功", false);
                SharedPreferences p = this.getSharedPreferences("WORKIT", Context.MODE_PRIVATE);
                // apply writes in the background, so finish does not wait for the disk.
                p.edit().putString("PASSWORD", password).apply();
                finish();
            }

            if (baseVo.getErrorCode() == -3) {
                UiHelper.getInstance().showToast(this, "原密码输入不正确", false);
            }
        }
    }
}

/*
 * Changes the payslip password. The submit handler validates the old, new and confirm fields and
 * posts them, and ChangePwdCallback hands the reply to onPasswordChanged, which closes the screen.
 */
package com.cytedex.workit.activity.me;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.ClearEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_set_paypwd)
public class SetPayPwdActivity extends BaseActivity {

	@ViewById(R.id.set_pwd)
	ClearEditText setPwdEdit;
	@ViewById(R.id.set_repwd)
	ClearEditText confirmPwdEdit;
	@ViewById(R.id.old_pwd)
	ClearEditText oldPwdEdit;
	
	@AfterViews
	void initView(){
		UiHelper.getInstance().setTitle(this, "工资条密码", false);
		
	}

	/**
	 * Checks run in order, and the first failure shows its toast: old present, new present, and
	 * new exactly 4 characters after trimming, so "123" or "12345" stop here. Then confirm must be
	 * present and equal to new, and new must differ from old.
	 */
	@Click(R.id.submit)
	public void hasPermissions() {
		KeyboardUtils.hideSoftInput(this);
		String pwdStr = setPwdEdit.getText().toString().trim();
		String confirmStr = confirmPwdEdit.getText().toString().trim();
		String oldPwdStr = oldPwdEdit.getText().toString().trim();

		if (TextUtils.isEmpty(oldPwdStr)) {
			ToastUtils.showShort("请输入旧密码");
			return;
		}
		if (TextUtils.isEmpty(pwdStr)) {
			ToastUtils.showShort("请输入密码");
			return;
		}
		if (pwdStr.length() != 4) {
			ToastUtils.showShort("密码必须为4位数字");
			return;
		}
		if (TextUtils.isEmpty(confirmStr)) {
			ToastUtils.showShort("请输入确认密码");
			return;
		}
		if (!pwdStr.equals(confirmStr)) {
			ToastUtils.showShort("两次密码不一致,请重新输入");
			return;
		}
		if (pwdStr.equals(oldPwdStr)) {
			ToastUtils.showShort("旧密码不能和新密码相同");
			return;
		}

		changePassword(oldPwdStr, pwdStr);
	}
	
	/**
	 * The new password is sent as both password and confirmpwd, with the stored USER_ID as workid;
	 * loading stays shown until the callback hides it.
	 */
	private void changePassword(String oldPassword, String newPassword){
		showLoading();
		
		RequestParams params = new RequestParams();
		params.putString("oldpassword", oldPassword);
		params.putString("password", newPassword);
		params.putString("confirmpwd", newPassword);
		params.putString("workid", SPUtils.getInstance().getInt("USER_ID"));
		HttpUtils.getInstance().postWithParams(this, "rest/worker/modifypwd.htm",params, new ChangePwdCallback(this,newPassword));
	}
	
	/**
	 * A non-null reply shows success and closes the screen; a null one does nothing and leaves the
	 * form open.
	 */
	void onPasswordChanged(BaseVo vo, String newPassword) {
		if (vo != null) {
			ToastUtils.showShort("密码设置成功");
			finish();
		}
	}
}

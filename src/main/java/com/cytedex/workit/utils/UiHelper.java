/*
 * A single shared helper for screen chores: title bars, progress HUDs, toasts, phone and email
 * checks, bottom popup pickers, a user card, approval status text and colours, and saving a login
 * result. Every picker shares one pattern: hide the keyboard, inflate a layout into a focusable
 * PopupWindow shown at the bottom of the screen, seed the picker with a time, then attach a
 * listener that is given this helper, the target and the popup. Login data goes to two stores,
 * SPUtils preferences for later launches and AppConfig for the running session, the latter always
 * through saveSession. dateCallback and timeCallback are public fields that callers set on the one
 * instance.
 */
package com.cytedex.workit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.simple.FormDataSimple;
import com.cytedex.rest.domain.vo.ApproverRecordVo;
import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.WorkerTagVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.RoundProgressBar;
import com.cytedex.workit.view.WLQQTimeDayPicker;
import com.cytedex.workit.view.WLQQTimeHmPicker;
import com.cytedex.workit.view.WLQQTimePicker;
import com.cytedex.workit.view.kprogresshud.ProgressHud;
import com.cytedex.workit.view.library.TagCloudAdapter;
import com.cytedex.workit.view.library.TagCloudLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

public class UiHelper {
	private static UiHelper instance;
	public DateCallback dateCallback;

	/**
	 * Accepts exactly 11 digits starting with 13, 17 or 18, or with 15 followed by any digit
	 * except 4. For example, "15012345678" matches, while "15412345678" and the 10-digit
	 * "1301234567" do not.
	 */
	public static boolean isValidPhone(String phone) {
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$");

		return p.matcher(phone).matches();
	}


	public interface DateCallback {
		public void onDateSet(long date);
	}

	public void setDateCallback(DateCallback dateCallback) {
		this.dateCallback = dateCallback;
	}

	/**
	 * 设置带关闭按钮的标题栏
	 */
	public void setCloseTitle(final Activity act, String titleText, boolean isHideTitle) {
		// When the title is shown, the close icon finishes the activity; when it is hidden, the
		// title text view is gone but still gets its text.
		if (!isHideTitle) act.findViewById(R.id.titleclose_iv).setOnClickListener(new ActivityFinishListener(this, act));
		else act.findViewById(R.id.titleclose_tv).setVisibility(View.GONE);
		((TextView) act.findViewById(R.id.titleclose_tv)).setText(titleText);
	}

	public interface TimeCallback {
		public void onTimeSet(long mills, int tag);
	}

	public void setTimeCallback(TimeCallback callback) {
		this.timeCallback = callback;
	}

	public TimeCallback timeCallback;

	/**
	 * The method is synchronized, so threads racing on the first call still share one instance and
	 * the callbacks stored on it.
	 */
	public static synchronized UiHelper getInstance() {
		if (instance == null) {
			instance = new UiHelper();
		}
		return instance;
	}

	public ProgressHud createSpinnerHud(Context context, String label) {
		// The HUD can be cancelled by the user but is not shown; callers call show() or use
		// showLoadingHud. createLoadingHud builds an identical one.
		return ProgressHud.create(context).setStyle(ProgressHud.Style.SPIN_INDETERMINATE).setLabel(label).setCancellable(true);
	}

	/**
	 * 设置标题栏，返回按钮关闭当前页面
	 */
	public void setTitle(final Activity act, String titleText, boolean isHideTitle) {
		// Same rule as setCloseTitle, using the title_iv and title_tv ids and a lambda that
		// finishes the activity.
		if (!isHideTitle) act.findViewById(R.id.title_iv).setOnClickListener(view -> act.finish());
		else act.findViewById(R.id.title_tv).setVisibility(View.GONE);
		((TextView) act.findViewById(R.id.title_tv)).setText(titleText);
	}

	public ProgressHud createLoadingHud(Context context, String label) {
		return ProgressHud.create(context).setStyle(ProgressHud.Style.SPIN_INDETERMINATE).setLabel(label).setCancellable(true);
	}

	public ProgressHud showLoadingHud(Context context, String label) {
		// Builds and shows the HUD in one step; the HUD it returns is the one to pass to
		// dismissHud later.
		ProgressHud hud = createLoadingHud(context, label);
		hud.show();
		return hud;
	}


	public void dismissHud(ProgressHud hud) {
		// A null HUD is ignored, so callers can dismiss one that was never created.
		if (hud == null)
			return;
		hud.dismiss();
	}


	/**
	 * 验证是否符合邮箱
	 */
	public boolean isValidEmail(String email) {
		Pattern p = Pattern
				.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]"
						+ "{1,3}\\.[0-9]{1,3}\\.)" +
						"|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");

		return p.matcher(email).matches();
	}


	public void setApprovalStatus(Integer status, LthjTextView approval_status) {
		String approvalstatus = "";
		// Codes: 0 shows not passed in arg_f00000, 1 shows approved in arg_869DA0, and -1 shows
		// pending in arg_333333. Any other value keeps the current colour and sets empty text, and
		// status is unboxed, so it must not be null.
		if (status == 0) {
			approval_status.setTextColor(approval_status.getContext().getResources().getColor(R.color.arg_f00000));
			approvalstatus = "未通过";
		}
		if (status == 1) {
			approval_status.setTextColor(approval_status.getContext().getResources().getColor(R.color.arg_869DA0));
			approvalstatus = "已审批";
		}
		if (status == -1) {
			approval_status.setTextColor(approval_status.getContext().getResources().getColor(R.color.arg_333333));
			approvalstatus = "待审批";
		}
		approval_status.setText(approvalstatus);
	}

	public void setApprovalStatusText(Integer status, LthjTextView approval_status) {
		String approvalstatus = "";
		// This uses a different code scheme from setApprovalStatus: 0 is pending, 1 is in
		// progress, 2 is approved and -1 is not passed. Other values clear the text, and the
		// colour is never changed.
		if (status == 0) {
			approvalstatus = "待审批";
		}
		if (status == 1) {
			approvalstatus = "审批中";
		}
		if (status == 2) {
			approvalstatus = "已审批";
		}
		if (status == -1) {
			approvalstatus = "未通过";
		}
		approval_status.setText(approvalstatus);
	}


	public void updateProgressColors(Context context, Long dis, Long end, RoundProgressBar roundProgressBar) {
		// Whole days come from integer division of milliseconds by 86,400,000. Once the current
		// time is past end, the ring always takes the arg_EFD3D3 and arg_DD0000 pair.
		Long currentTime = DateUtil.currentTimeMillis();
		if (currentTime > end) {
			roundProgressBar.setCricleColor(context.getResources().getColor(R.color.arg_EFD3D3));
			roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.arg_DD0000));
		} else if ((end - dis) / (1000 * 60 * 60 * 24) >= 5) {
			// Example: a span of 10 days with 2.5 days left gives 2, which is under 3, so the ring
			// gets the arg_F4E3D3 and arg_FF9900 pair; with 3.2 days left it gives 3 and keeps the
			// default pair.
			if ((end - currentTime) / (1000 * 60 * 60 * 24) < 3) {
				roundProgressBar.setCricleColor(context.getResources().getColor(R.color.arg_F4E3D3));
				roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.arg_FF9900));
			} else {
				roundProgressBar.setCricleColor(context.getResources().getColor(R.color.arg_E8F0F0));
				roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.arg_869DA0));
			}
		} else {
			roundProgressBar.setCricleColor(context.getResources().getColor(R.color.arg_E8F0F0));
			roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.arg_869DA0));
		}
	}

	public void checkFirstLaunch(Context context, String key, androidx.fragment.app.FragmentManager fm, final int id) {
		SharedPreferences preferences = context.getSharedPreferences("WORKITFRIST", Activity.MODE_PRIVATE);
		preferences.getBoolean(key, true);
	}


	public String toFullUrl(String url) {
		// Null or empty gives "", and anything starting with "http" (so https as well) comes back
		// unchanged.
		if (TextUtils.isEmpty(url)) return "";
		if (url.startsWith("http")) return url;
		// The leading slash is dropped before the base is prefixed, so "/img/a.png" and
		// "img/a.png" produce the same address, both passed through ServerAddress.of.
		if (url.startsWith("/")) return ServerAddress.of("https://www.service.example/" + url.substring(1, url.length()));
		return ServerAddress.of("https://www.service.example/" + url);
	}


	public void showToast(Context context, String message, boolean shortTime) {
		// shortTime selects LENGTH_SHORT; otherwise the toast uses LENGTH_LONG.
		Toast.makeText(context, message, shortTime ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}

	/**
	 * Asks the server at path to send a code to phone: restarts the get-code button's count-down
	 * and shows the screen's loading until the callback has the answer.
	 */
	public <T> void sendCode(BaseActivity screen, CountDownTimer countDown, String path, String phone, JsonCallback<T> callback) {
		// The count-down restarts and the loading shows before the request is posted, so both are
		// already visible while it is in flight.
		countDown.stop();
		countDown.start();
		screen.showLoading();
		RequestParams params = new RequestParams();
		// The phone is the only parameter sent, and path chooses the endpoint.
		params.putString("phone", phone);
		HttpUtils.getInstance().postWithParams(screen, path, params, callback);
	}

	/** Toast for the answer of a send-code request; errorCode null when no answer came. */
	public void showSendCodeResult(Context context, Integer errorCode, String msg) {
		// A null errorCode shows a send-failed text, 0 shows a code-sent text, and any other code
		// shows the server's msg.
		showToast(context, errorCode == null ? "发送失败" : errorCode == 0 ? "验证码已发送" : msg, true);
	}


	public void showDatePickerWithDate(Activity activity, final LthjTextView textView, Long millis) {
		//显示时先隐藏键盘
		View views = activity.getWindow().peekDecorView();
		// peekDecorView returns null before the window's decor view exists; the keyboard is hidden
		// through the decor view's token, so this works whichever view has focus.
		if (views != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
		}
		View inflate = activity.getLayoutInflater().inflate(R.layout.mydatepick_layout, null);
		// The popup wraps its content, is shown at the bottom with the popwin animation, and is
		// not set to close on outside touches.
		final PopupWindow mypop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mypop.setAnimationStyle(R.style.popwin_anim_style);
		mypop.setOutsideTouchable(false);
		mypop.setBackgroundDrawable(new BitmapDrawable());
		mypop.setFocusable(true);
		mypop.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
		final WLQQTimePicker timePicker = (WLQQTimePicker) inflate.findViewById(R.id.timepicker);
		// Picks go to TimePickerCallback, which gets this helper, the text view and the popup.
		timePicker.setOnPickListener(new TimePickerCallback(this, textView, mypop));
		// A null millis starts the picker at the current time; otherwise it starts at the given
		// millis.
		if (millis == null) {
			Date date = new Date();
			timePicker.setDate(date.getTime());
		} else {
			timePicker.setDate(millis);
		}
	}

	/**
	 * Behaves like showDatePickerWithDate called with a null millis, except that picks go to
	 * TimePickerListener.
	 */
	public void showDatePicker(Activity activity, final LthjTextView textView) {
		//显示时先隐藏键盘
		View views = activity.getWindow().peekDecorView();
		if (views != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
		}
		View inflate = activity.getLayoutInflater().inflate(R.layout.mydatepick_layout, null);
		final PopupWindow mypop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mypop.setAnimationStyle(R.style.popwin_anim_style);
		mypop.setOutsideTouchable(false);
		mypop.setBackgroundDrawable(new BitmapDrawable());
		mypop.setFocusable(true);
		mypop.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
		final WLQQTimePicker timePicker = (WLQQTimePicker) inflate.findViewById(R.id.timepicker);
		timePicker.setOnPickListener(new TimePickerListener(this, textView, mypop));
		Date date = new Date();
		timePicker.setDate(date.getTime());
	}

	public void showTimePicker(Activity activity, final LthjTextView textView, final int tag) {
		//显示时先隐藏键盘
		View views = activity.getWindow().peekDecorView();
		if (views != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
		}
		// This hour-and-minute picker uses mytimepick_layout and starts at now; tag is handed to
		// TimeHmPickerListener along with the text view and popup.
		View inflate = activity.getLayoutInflater().inflate(R.layout.mytimepick_layout, null);
		final PopupWindow mypop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mypop.setAnimationStyle(R.style.popwin_anim_style);
		mypop.setOutsideTouchable(false);
		mypop.setBackgroundDrawable(new BitmapDrawable());
		mypop.setFocusable(true);
		mypop.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
		final WLQQTimeHmPicker timePicker = (WLQQTimeHmPicker) inflate.findViewById(R.id.timepicker);
		timePicker.setPickerListener(new TimeHmPickerListener(this, textView, mypop, tag));
		Date date = new Date();
		timePicker.setDate(date.getTime());
	}

	public void showDayPicker(Activity activity, TimeSelectListener timeSelectListener) {
		//显示时先隐藏键盘
		getInstance().hideKeyboard(activity);
		View inflate = activity.getLayoutInflater().inflate(R.layout.mydaypick_layout, null);
		final PopupWindow mypop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mypop.setAnimationStyle(R.style.popwin_anim_style);
		mypop.setOutsideTouchable(false);
		mypop.setBackgroundDrawable(new BitmapDrawable());
		mypop.setFocusable(true);
		mypop.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
		final WLQQTimeDayPicker timePicker = (WLQQTimeDayPicker) inflate.findViewById(R.id.timepicker);
		timePicker.setPickerListener(new TimeDayPickerListener(this, mypop, timeSelectListener));
		Date date = new Date();
		timePicker.setDate(date.getTime());
	}

	public PopupWindow showUserInfoPopup(Activity activity, WorkLoginVo loginVo) {
		//显示时先隐藏键盘
		View views = activity.getWindow().peekDecorView();
		if (views != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
		}
		View inflate = activity.getLayoutInflater().inflate(R.layout.userinfo, null);
		// The popup fills the screen, and the activity window's alpha is set to 0.4 while the card
		// is up. The popup is returned so the caller can handle closing it.
		final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(R.color.arg_CC000000));//设置背景颜色
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

		// A tap on the card's root closes it through PopupDismissListener, and the call, chat and
		// email buttons each get their own listener holding loginVo.
		inflate.setOnClickListener(new PopupDismissListener(this, popupWindow));
		inflate.findViewById(R.id.pop_calling).setOnClickListener(new PhoneCallClickListener(this, loginVo, activity));
		inflate.findViewById(R.id.pop_chat).setOnClickListener(new ConversationClickListener(this, activity, loginVo));
		inflate.findViewById(R.id.pop_emailing).setOnClickListener(new EmailClickListener(this, loginVo, activity));
		ImageView imageView = inflate.findViewById(R.id.pop_imageview);
		HuaWenZhongSongTextView company = inflate.findViewById(R.id.pop_companyName);
		HuaWenZhongSongTextView department = inflate.findViewById(R.id.pop_department);
		HuaWenZhongSongTextView name = inflate.findViewById(R.id.pop_name);
		LthjTextView email = inflate.findViewById(R.id.pop_email);
		LthjTextView phone = inflate.findViewById(R.id.pop_phone);
		LthjTextView fixedPhone = inflate.findViewById(R.id.pop_fixedPhone);
		// Relative avatar paths are expanded by toFullUrl and drawn with AppConfig.roundedOptions.
		String avatar = UiHelper.getInstance().toFullUrl(loginVo.getAvatar());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(avatar, imageView, AppConfig.roundedOptions);
		company.setText(loginVo.getCompany());
		department.setText(loginVo.getDepartment());
		name.setText(loginVo.getName());
		email.setText(loginVo.getEmail());
		// A showPhone of 0 masks the number with asterisks; null or any other value shows
		// getPhone. The fixed-phone field shows getMobile.
		if (loginVo.getShowPhone() != null) {
			if (loginVo.getShowPhone() == 0)
				phone.setText("***********");
			else
				phone.setText(loginVo.getPhone());
		} else
			phone.setText(loginVo.getPhone());
		fixedPhone.setText(loginVo.getMobile());
		TagCloudLayout tagCloudLayout = inflate.findViewById(R.id.container);
		// getTags must actually return an ArrayList, or this cast throws ClassCastException.
		ArrayList<WorkerTagVo> workerTagVos = (ArrayList<WorkerTagVo>) loginVo.getTags();
		TagCloudAdapter tagCloudAdapter = new TagCloudAdapter(activity, workerTagVos);
		tagCloudLayout.setAdapter(tagCloudAdapter);
		return popupWindow;
	}

	/**
	 * Stores the profile in SPUtils for later launches, then mirrors it into AppConfig through
	 * saveSession. Unlike saveLoginState, it does not write IS_LOGIN, the token or the password to
	 * preferences. getState must be non-null for intValue.
	 */
	public void saveUserPrefs(WorkLoginVo loginVo) {
		String wholeimg = UiHelper.getInstance().toFullUrl(loginVo.getAvatar());
		SPUtils.getInstance().put("USER_ID", (int) loginVo.getId());
		SPUtils.getInstance().put("WORK_ID", (int) loginVo.getUid());
		SPUtils.getInstance().put("USER_PHONE", loginVo.getMobile());
		SPUtils.getInstance().put("USER_IMG", wholeimg);
		SPUtils.getInstance().put("USER_IDNUMBER", loginVo.getIdCardNo());
		SPUtils.getInstance().put("USER_NAME", loginVo.getName());
		SPUtils.getInstance().put("USER_PAY_STATUS", loginVo.getState().intValue());
		this.saveSession(loginVo, wholeimg);
	}

	/**
	 * The avatar passed in is already expanded by toFullUrl, so SPUtils and AppConfig hold the
	 * same address.
	 */
	private void saveSession(WorkLoginVo loginVo, String wholeimg) {
		AppConfig.setEmail(loginVo.getEmail());
		AppConfig.setCompanyId(loginVo.getCompanyid());
		AppConfig.setUserAvatar(wholeimg);
		AppConfig.setToken(loginVo.getToken());
		AppConfig.setUserId(Long.valueOf(loginVo.getId()));
		AppConfig.setUserName(loginVo.getName());
		AppConfig.setOrganizationId(loginVo.getOrganizationId());
	}

	/**
	 * Writes the login flag, profile, token and login phone to SPUtils, then the session to
	 * AppConfig, and only then opens MainActivity_ and finishes the login activities. This order
	 * ensures the new session is stored before the main screen starts.
	 */
	public void saveLoginState(boolean isLoginOut, WorkLoginVo loginVo,
							   String mLoginName, String phone, String mPassword,
							   SharedPreferences preferences, Context context) {
		Log.i("loginvo", loginVo + "," + loginVo.getCompanyid());
		String wholeimg = UiHelper.getInstance().toFullUrl(loginVo.getAvatar());
		SPUtils.getInstance().put("IS_LOGIN", true);
		SPUtils.getInstance().put("USER_ID", (int) loginVo.getId());
		SPUtils.getInstance().put("WORK_ID", (int) loginVo.getUid());
		SPUtils.getInstance().put("USER_PHONE", loginVo.getMobile());
		SPUtils.getInstance().put("USER_TOKEN", loginVo.getToken());
		SPUtils.getInstance().put("USER_NAME", loginVo.getName());
		SPUtils.getInstance().put("USER_IDNUMBER", loginVo.getIdCardNo());
		SPUtils.getInstance().put("USER_IMG", wholeimg);
		SPUtils.getInstance().put("LOGIN_PHONE", phone);
		SPUtils.getInstance().put("USER_PAY_STATUS", loginVo.getState().intValue());
		// When isLoginOut is true, the password is not written, and any LOGIN_PWD stored earlier
		// stays unchanged.
		if (!isLoginOut)
			SPUtils.getInstance().put("LOGIN_PWD", mPassword);
		this.saveSession(loginVo, wholeimg);
		MainActivity_.intentBuilder(context).start();
		ActivityStack.getInstance().finishLoginActivities();
	}

	/**
	 * Two passes over the form. Approvals first put the approver's name on the view for hierarchy
	 * 1, 2 or 3. Records then recolour those views: state 1 gives arg_869DA0 and state 0 gives
	 * arg_f00000, while other states and hierarchies outside 1 to 3 change nothing. Example:
	 * approvals at levels 1 and 2 with one record at level 1 in state 1 name both views but
	 * recolour only the first.
	 */
	public static void applyApprovalStatus(Context context, FormDataSimple vo, LthjTextView state_first, LthjTextView state_second, LthjTextView state_third) {
		ArrayList<FlowApprovalVo> flowApprovalVos = (ArrayList<FlowApprovalVo>) vo.getApprovals();
		if (flowApprovalVos.size() != 0) {
			for (int i = 0; i < flowApprovalVos.size(); i++) {
				FlowApprovalVo flowApprovalVo = flowApprovalVos.get(i);
				switch (flowApprovalVo.getHierarchy()) {
					case 1:
						state_first.setText(flowApprovalVo.getWorker().getName());
						break;
					case 2:
						state_second.setText(flowApprovalVo.getWorker().getName());
						break;
					case 3:
						state_third.setText(flowApprovalVo.getWorker().getName());
						break;
				}
			}
		}
		// Records are applied after names, so a level that has an approver but no record keeps its
		// existing text colour.
		ArrayList<ApproverRecordVo> approverRecordVos = (ArrayList<ApproverRecordVo>) vo.getRecords();
		if (approverRecordVos.size() != 0) {
			for (int k = 0; k < approverRecordVos.size(); k++) {
				ApproverRecordVo approverRecordVo = approverRecordVos.get(k);
				switch (approverRecordVo.getHierarchy()) {
					case 1:
						if (approverRecordVo.getState() == 1) {
							state_first.setTextColor(context.getResources().getColor(R.color.arg_869DA0));
						} else if (approverRecordVo.getState() == 0) {
							state_first.setTextColor(context.getResources().getColor(R.color.arg_f00000));
						}
						break;
					case 2:
						if (approverRecordVo.getState() == 1) {
							state_second.setTextColor(context.getResources().getColor(R.color.arg_869DA0));
						} else if (approverRecordVo.getState() == 0) {
							state_second.setTextColor(context.getResources().getColor(R.color.arg_f00000));
						}
						break;
					case 3:
						if (approverRecordVo.getState() == 1) {
							state_third.setTextColor(context.getResources().getColor(R.color.arg_869DA0));
						} else if (approverRecordVo.getState() == 0) {
							state_third.setTextColor(context.getResources().getColor(R.color.arg_f00000));
						}
				}
			}
		}
	}


	/**
	 * showDayPicker calls this method, while the other pickers and showUserInfoPopup repeat the
	 * same steps inline.
	 */
	public void hideKeyboard(Activity activity) {
		//显示时先隐藏键盘
		View views = activity.getWindow().peekDecorView();
		if (views != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
		}
	}

}

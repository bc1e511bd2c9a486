/*
 * Collects a borrow request and posts it as JSON to rest/Borrow/addborrow.htm. The organization
 * comes back from OrganizationNewActivity_ through request code 101, and goods, reason, start and
 * end time are chosen in bottom pickers. onWorkerSelected copies a goods entry's worker id, name
 * and avatar into the manager row. Goods and reason lists are fetched on the first click and then
 * kept in goodsList and reasonList. Every id and time starts at -1, meaning not chosen, and
 * onSubmitClick sends nothing until each is set and the end is after the start.
 */
package com.cytedex.workit.activity.borrow;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.dto.ReasonDto;
import com.cytedex.workit.rcprequest.domain.list.GoodsList;
import com.cytedex.workit.rcprequest.domain.vo.BorrowVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.StatusListener;
import com.cytedex.workit.utils.TimeSelectListener;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请借用
 */
@org.androidannotations.annotations.EActivity(R.layout.activity_add_brorrow)
public class AddBorrowActivity extends BaseActivity {

    @ViewById(R.id.borrow_Name)
    public TextView borrowName;

    @ViewById(R.id.borrow_Name_Img)
    public ImageView borrowNameImg;

    @ViewById(R.id.borrow_manage)
    public TextView borrowManage;

    @ViewById(R.id.borrow_manage_Img)
    public ImageView borrowManageImg;

    @ViewById(R.id.borrow_com)
    public TextView companyText;

    @ViewById(R.id.borrow_commp_ll)
    public LinearLayout commpLayout;

    @ViewById(R.id.borrow_goods)
    public TextView goodsText;

    @ViewById(R.id.borrow_goods_ll)
    public LinearLayout goodsLayout;

    @ViewById(R.id.et_goods)
    public EditText goodsEdit;

    @ViewById(R.id.borrow_reason)
    public TextView reasonText;

    @ViewById(R.id.borrow_reason_ll)
    public LinearLayout reasonLayout;

    @ViewById(R.id.et_reason)
    public EditText reasonEdit;

    @ViewById(R.id.yes)
    public RadioButton yesRadio;

    @ViewById(R.id.no)
    public RadioButton noRadio;

    @ViewById(R.id.start_time)
    public TextView startTimeText;

    @ViewById(R.id.borrow_sta_time_ll)
    public LinearLayout startTimeLayout;

    @ViewById(R.id.end_time)
    public TextView endTimeText;

    @ViewById(R.id.borrow_end_time_ll)
    public LinearLayout endTimeLayout;

    @ViewById(R.id.borrow_submit)
    public TextView submitText;

    /**
     * 借用原因Id
     */
    int adminId = -1;

    /**
     * 物品Id
     */
    int goodsId = -1;

    /**
     * Goods of the chosen organization, kept after the first non-empty load; null means the next
     * goods click loads them again, and a new organization sets it back to null.
     */
    List<GoodsList.ListBean> goodsList;

    /**
     * Reasons kept after the first non-empty load; the reason request carries no organization, so
     * a company change leaves this list alone.
     */
    List<ReasonDto> reasonList;

    /**
     * -1 until an organization comes back from the chooser; a result without the companyId extra
     * gives 0, which passes the submit check.
     */
    private int companyId = -1;
    private String companyName;

    /**
     * Manager name taken from the chosen goods entry and shown in borrowManage; cleared when the
     * organization changes.
     */
    private String workerName;
    private com.bigkoo.pickerview.view.TimePickerView datePicker;

    /**
     * 借用时间开始
     */
    long startTime = -1;

    /**
     * 借用时间结束
     */
    private long endTime = -1;
    String adminName;
    String adminAvatar;

    /**
     * Manager id from the chosen goods entry, which submitBorrow sends as the BorrowVo admin id;
     * -1 means not chosen.
     */
    private int workerId = -1;

    /**
     * Fills the applicant row from the stored USER_NAME and AppConfig's avatar.
     */
    @org.androidannotations.annotations.AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, getString(R.string.add_borrow), false);
        borrowName.setText(SPUtils.getInstance().getString("USER_NAME"));
        loadAvatar(AppConfig.getUserAvatar(), borrowNameImg);
    }


    /**
     * Fetches reasons only when none are cached, which includes after an empty result; otherwise
     * the picker reopens from reasonList.
     */
    @org.androidannotations.annotations.Click(R.id.borrow_reason_ll)
    public void onReasonClick() {
        if (reasonList == null) {
            requestReasonList();
        } else {
            showReasons(reasonList);
        }

    }

    /**
     * Same caching as reasons; requestGoodsList sends nothing while no organization is chosen.
     */
    @org.androidannotations.annotations.Click(R.id.borrow_goods_ll)
    public void onGoodsClick() {
        if (goodsList == null) {
            requestGoodsList();
        } else {
            showGoods(goodsList);
        }
    }

    @org.androidannotations.annotations.Click(R.id.borrow_sta_time_ll)
    public void onStartTimeClick() {
        showDatePicker(new StartTimeListener(this));
    }

    /**
     * Stores the picked end time and shows it through TimeUtil.formatDateCn; it is not compared
     * with the start here, only at submit.
     */
    @org.androidannotations.annotations.Click(R.id.borrow_end_time_ll)
    public void onEndTimeClick() {
        showDatePicker(time -> {
            endTime = time;
            endTimeText.setText(TimeUtil.formatDateCn(time));
        });
    }

    /**
     * index is a picker position, so it must lie within goodsList; a null or empty list makes this
     * a no-op.
     */
    final void onWorkerSelected(int index) {
        if (goodsList != null && goodsList.size() > 0) {
            GoodsList.ListBean choose = goodsList.get(index);
            workerId = choose.getWorkerId();
            workerName = choose.getName();
            borrowManage.setText(workerName);
            borrowManageImg.setVisibility(View.VISIBLE);
            loadAvatar(choose.getAvatar(), borrowManageImg);
        }
    }

    /**
     * Checks run in a fixed order and only the first missing item is reported: with an
     * organization chosen but goodsId still -1, the toast is choose_goods and later checks are
     * skipped. Equal times also fail: start 1500 and end 1500 give time_large_retime.
     */
    @org.androidannotations.annotations.Click(R.id.borrow_submit)
    public void onSubmitClick() {
        String erroMessage = null;
        if (companyId == -1) {
            erroMessage = getString(R.string.choose_org);
        } else if (goodsId == -1) {
            erroMessage = getString(R.string.choose_goods);
        } else if (adminId == -1) {
            erroMessage = getString(R.string.choose_reason);
        } else if (workerId == -1) {
            erroMessage = getString(R.string.choose_manger);
        } else if (startTime == -1) {
            erroMessage = getString(R.string.choose_time);
        } else if (endTime == -1) {
            erroMessage = getString(R.string.choose_retime);
        } else if (endTime <= startTime) {
            erroMessage = getString(R.string.time_large_retime);
        }
        if (TextUtils.isEmpty(erroMessage)) {
            // Both free-text fields are trimmed; empty text is allowed and is sent as an empty
            // string.
            String remark = reasonEdit.getText().toString().trim();
            String wpms = goodsEdit.getText().toString().trim();
            submitBorrow(AppConfig.getUserId(), SPUtils.getInstance().getString("USER_NAME"), workerId,
                    workerName, companyId, companyName, adminId, remark,
                    goodsId, wpms, true, startTime, endTime);
        } else {
            ToastUtils.showShort(erroMessage);
        }
    }

    /**
     * Opens the organization chooser only when ClickUtil.isClickEnabled returns true.
     */
    @org.androidannotations.annotations.Click(R.id.borrow_commp_ll)
    public void hasPermissions() {
        if (ClickUtil.isClickEnabled()) {
            // Request code 101 must match the value in the @OnActivityResult annotation on
            // onCompanyResult.
            OrganizationNewActivity_.builder(this)
                    .setFrom(AppConfig.COMPANY_TYPE)
                    .startForResult(101);
        }
    }

    @OnActivityResult(101)
    void onCompanyResult(int resultCode, Intent data) {
        // Only result code 109 counts as a pick; any other result keeps the previous organization.
        // A 109 result must carry an Intent, and a missing companyId reads as 0.
        if (resultCode == 109) {
            companyId = data.getIntExtra("companyId", 0);
            companyName = data.getStringExtra("companyName");
            companyText.setText(companyName);
            // The goods request is filtered by orgId, so the cached goods, chosen goods and its
            // manager are cleared and the next goods click reloads for the new organization.
            goodsList = null;
            goodsId = -1;
            workerId = -1;
            workerName = null;
            goodsText.setText("");
            borrowManage.setText("");
            borrowManageImg.setVisibility(View.GONE);
        }
    }


    /**
     * 加载头像
     */
    private void loadAvatar(String url, ImageView avatar) {
        // The url is passed to Glide unchanged. Size 30 matches the avatars on the detail
        // screen.
        com.bumptech.glide.Glide.with(this).load(url)
                .apply(ImageLoader.avatarOptions(30))
                .into(avatar);
    }

    private void showDatePicker(TimeSelectListener listener) {
        // Hides the keyboard from both text fields first so it does not sit over the picker.
        KeyboardUtils.hideSoftInput(goodsEdit);
        KeyboardUtils.hideSoftInput(reasonEdit);
        // A new picker is built on every call and attached to the activity's content view.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this,
                new DatePickerListener(this, listener))
                .setItemVisibleCount(5)
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .setCancelColor(getResources().getColor(R.color.color_9))
                .setTextColorCenter(getResources().getColor(R.color.color_theme))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.6f)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    private void requestGoodsList() {
        // Without an organization, only a toast appears; no loading is shown and no request is
        // sent.
        if (companyId == -1) {
            ToastUtils.showShort(getString(R.string.choose_org));
            return;
        }
        showLoading();
        RequestParams params = new RequestParams();
        params.putInt("orgId", companyId);
        HttpUtils.getInstance().postWithParams(this, "rest/Borrow/goodslist.htm", params, new GoodsListCallback(this));
    }

    /**
     * temp goes both to the listener and to setPicker, so a picked position indexes the same list
     * the labels came from.
     */
    private void showOptionPicker(List<String> temp, String title, StatusListener listener) {
        KeyboardUtils.hideSoftInput(goodsEdit);
        KeyboardUtils.hideSoftInput(reasonEdit);
        com.bigkoo.pickerview.view.OptionsPickerView optionsPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OptionsPickerListener(this, listener, temp))
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .setCancelColor(getResources().getColor(R.color.color_9))
                .setTextColorCenter(getResources().getColor(R.color.color_theme))
                .setLineSpacingMultiplier(1.6f)
                .setTitleText(title)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        optionsPickerView.setPicker(temp);
        optionsPickerView.show();
    }


    /**
     * Labels are added in list order, so a picker position equals the index into reasonList; the
     * list is cached only when non-empty, so an empty result is fetched again on the next click.
     */
    final void showReasons(List<ReasonDto> list) {
        List<String> items = new ArrayList<>();
        if (list != null && list.size() > 0) {
            reasonList = list;
            String[] tx = new String[reasonList.size()];
            for (int i = 0; i < reasonList.size(); i++) {
                items.add(reasonList.get(i).getReasonName());
            }
            showOptionPicker(items, getString(R.string.choose_reason), new ReasonPickListener(this));
        } else {
            ToastUtils.showShort(R.string.no_reason);
        }
    }

    /**
     * Works like showReasons with goods names, caching into goodsList.
     */
    void showGoods(List<GoodsList.ListBean> list) {
        List<String> items = new ArrayList<>();
        if (list != null && list.size() > 0) {
            goodsList = list;
            for (int i = 0; i < goodsList.size(); i++) {
                items.add(goodsList.get(i).getGoodsName());
            }
            showOptionPicker(items, getString(R.string.choose_goods), new GoodsPickListener(this));
        } else {
            ToastUtils.showShort(R.string.no_goods);
        }
    }

    /**
     * Requested with no parameters, so the reasons do not depend on the organization.
     */
    private void requestReasonList() {
        showLoading();
        HttpUtils.getInstance().postWithParams(this, "rest/Borrow/reasonlist.htm",
                new RequestParams(), new ReasonListCallback(this));
    }

    /**
     * Fields are mapped as follows: the signed-in user id becomes the worker id, workerId the
     * admin id, adminId the reason id, plus organization, goods, goods text, remark and times.
     * Times are sent as decimal strings, so 1500 becomes "1500".
     */
    public void submitBorrow(Long userId, String workName, int workerId,
                             String sysName, int orgId, String orgName,
                             int adminId, String remark, int goodsId,
                             String goodsDetail, boolean isAdmin,
                             long startTime, long endTime) {
        showLoading();
        BorrowVo borrowVo = new BorrowVo();
        borrowVo.setWorkerId(userId);
        borrowVo.setAdminId(workerId);
        borrowVo.setOrganizationId(orgId);
        borrowVo.setReasonId(adminId);
        borrowVo.setGoodsId(goodsId);
        borrowVo.setWpms(goodsDetail);
        borrowVo.setRemake(remark);
        borrowVo.setJyksDate(startTime + "");
        borrowVo.setYjghDate(endTime + "");
        String json = new com.google.gson.Gson().toJson(borrowVo);

        HttpUtils.getInstance().postJson(this, "rest/Borrow/addborrow.htm", json, new SubmitBorrowCallback(this));
    }

    /**
     * Closes the screen only when the error code is 200, showing the server message first; a null
     * reply or any other code leaves the form open with nothing shown here.
     */
    void onSubmitResult(BaseVo baseVo) {
        if (baseVo != null && baseVo.getErrorCode() == 200) {
            ToastUtils.showShort(baseVo.getMsg());
            finish();
        }
    }

    /**
     * Cancels OkGo requests tagged with this activity after the base cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }
}

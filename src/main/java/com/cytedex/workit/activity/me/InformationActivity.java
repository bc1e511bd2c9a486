/*
 * Shows and edits the signed-in worker's profile. initView reads the stored ID number and fills
 * the views from the loginVo extra. Sex and editor results send one field to the worker update
 * request; on error code 0, FieldUpdateCallback calls handleResult, which refetches through
 * loadUserInfo so WorkerInfoCallback can replace loginVo and redraw. The department path first
 * fetches the company's organizations, flattens them into two parallel lists and offers them in a
 * picker. A picked avatar is shown at once, uploaded in the background, and the profile is
 * reloaded when the upload responds.
 */
package com.cytedex.workit.activity.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.other.UpdataActivity_;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;
import com.cytedex.workit.rcprequest.domain.vo.LetterObjectVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.CommonUtils;
import com.cytedex.workit.utils.GlideImageEngine;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.StatusListener;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.utils.UrlUtil;
import com.cytedex.workit.view.widget.upload.UploadManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@EActivity(R.layout.information)
public class InformationActivity extends BaseActivity implements UploadManager.UploadProcessListener  {

    public WorkerDao pickerView;
    public SharedPreferences preferences;

    // Lets the callbacks reach the private methods below.
    static void accessUpdateUserField(InformationActivity activity, String key, String value) {
        activity.updateUserField(key, value);
    }

    static void accessLoadDepartments(InformationActivity activity, List<LetterObjectVo> list) {
        activity.loadDepartments(list);
    }

    /**
     * Starts the department-change path: loadCompanies fetches organizations, and
     * OrganizationCallback hands them to loadDepartments for the picker.
     */
    @Click(2131296924)
    void hasPermissions() {
        loadCompanies();
    }

    @Click(2131296925)
    public void onEditClick(){
        // userIdNumber comes from SPUtils and is read again in onResume. A value of "0" or null
        // opens the editor with result code 2, and updateInfoField shows the masked value it
        // returns. Any other value blocks editing with a toast.
        if ("0".equals(userIdNumber) || userIdNumber == null){
            UpdataActivity_.builder(this).setResultCode(Integer.valueOf(2)).startForResult(2);
        } else {
            ToastUtils.showShort("请联系管理员修改");
        }

    }

    @Click(2131296934)
    void pickAvatar() {
        // One image, camera allowed, compressed at quality 70. PhotoResultListener needs
        // isCompressed to be true to get a compress path.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance()).isCamera(true).isCompress(true).compressQuality(70)
                .maxSelectNum(1).forResult(new PhotoResultListener(this));
    }

    @Click(2131296928)
    void editName() {
        // Both editors use request code 2, so updateInfoField tells them apart by result code: 1
        // here, 2 for the ID number.
        UpdataActivity_.builder(this).setResultCode(Integer.valueOf(1)).startForResult(2);
    }

    @Click(2131296933)
    void pickSex() {
        showOptionsPicker("请选择性别", genderOptions, new GenderSelectListener(this));
    }

    @AfterViews
    void initView() {
        preferences = getSharedPreferences("WORKIT", Context.MODE_PRIVATE);
        userId = AppConfig.getUserId();
        UiHelper.getInstance().setTitle(this, "个人信息", false);
        userIdNumber = SPUtils.getInstance().getString("USER_IDNUMBER");
        // The card image shows only when the stored ID number is "0"; INVISIBLE keeps its layout
        // space.
        cardImage.setVisibility("0".equals(userIdNumber) ? View.VISIBLE : View.INVISIBLE);
        // loginVo is the intent extra; if it is null every view stays empty until a later
        // loadUserInfo succeeds.
        showUserInfo(loginVo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again so that onEditClick decides on the stored value as of the latest resume, not
        // the one read in initView.
        userIdNumber = SPUtils.getInstance().getString("USER_IDNUMBER");
    }

    @Override
    public void onUploadProgress(int id) {
        System.out.println("==============="+id);
    }

    @Override
    public void onUploadCancelled(int id) {
        System.out.println("==============="+id);
    }

    @OnActivityResult(2)
    void updateInfoField(int resultCode, @OnActivityResult.Extra("content") String content) {
        // Result 1 carries text that is sent to the server as the job field. Result 2 only updates
        // the visible ID number, masked, with no request. Other result codes, such as a cancel,
        // are ignored.
        if (resultCode == 1) {
            updateUserField("job", content);
        }else if (resultCode==2){
            idNoView.setText(CommonUtils.maskIdCard(content));
        }

    }

    /**
     * Called by FieldUpdateCallback; code 0 triggers a fresh fetch so the views show what the
     * server stored.
     */
    final void handleResult(int resultCode, String msg) {
        if (resultCode == 0) {
            loadUserInfo();
        } else {
            UiHelper.getInstance().showToast(this, msg, false);
        }

    }

    private void showOptionsPicker(String msg, List<String> items, StatusListener listener) {
        // OptionsSelectListener wraps the given listener, so the picker's first-column index
        // reaches it as onStatus(index, ""). The picker is attached to the window's content view.
        com.bigkoo.pickerview.view.OptionsPickerView mOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OptionsSelectListener(this, listener)).setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.color_theme)).setCancelColor(getResources().getColor(R.color.color_9)).setTextColorCenter(getResources().getColor(R.color.color_theme)).setLineSpacingMultiplier(1.6F).setTitleText(msg).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        mOptions.setPicker(items);
        mOptions.show();
    }

    private void updateUserField(String key, String value) {
        showLoading();
        com.cytedex.workit.network.RequestParams params = new com.cytedex.workit.network.RequestParams();
        // Every update and fetch here keys the worker by the USER_ID int stored in SPUtils.
        params.putString("id", SPUtils.getInstance().getInt("USER_ID"));
        params.putString(key, value);
        HttpUtils.getInstance().postWithParams(this, "rest/worker/update.htm", params, new FieldUpdateCallback(this));
    }

    private void loadUserInfo() {
        com.cytedex.workit.network.RequestParams params = new com.cytedex.workit.network.RequestParams();
        params.putString("id", SPUtils.getInstance().getInt("USER_ID"));
        HttpUtils.getInstance().postWithParams(this, "rest/worker/findbyid.htm", params, new WorkerInfoCallback(this));
    }

    @Background
    public void uploadImage(File file){
        String url = "https://www.upload.example/files/uploadsimple.htm?id="+userId;
        UploadManager uploadManager = UploadManager.getInstance();
        uploadManager.setOnUploadProcessListener(this);
        uploadManager.uploadFile(file.getPath(), "file", url, null);
    }
    @Override
    public void onUploadResponse(int i, String s) {
        System.out.println("========"+i+"===="+s);
        loadFailed = true;
        // Any upload response, whatever its code, triggers a reload, so the avatar ends up as the
        // server reports it.
        loadUserInfo();
    }

    final void updateDepartment(int position) {
        // Skips the request when the picked name equals the current department, so choosing it
        // again costs no round trip. position indexes departmentNames and departmentIds together,
        // and DepartmentUpdateCallback gets the same index to update the view.
        if (!departmentNames.get(position).equals(loginVo.getDepartment())) {
            showLoading();
            com.cytedex.workit.network.RequestParams params = new com.cytedex.workit.network.RequestParams();
            params.putString("id", SPUtils.getInstance().getInt("USER_ID"));
            params.putInt("organization.id", departmentIds.get(position));
            HttpUtils.getInstance().postWithParams(this, "rest/worker/update.htm", params, new DepartmentUpdateCallback(this, position));
        }
    }

    private void loadDepartments(List<LetterObjectVo> list) {
        // Both lists are cleared and then filled in the same order, so index i names the same
        // entry in each. For example, groups holding [A, B] and [C] give names [A, B, C] with ids
        // in the same order, and picking row 2 sends C's id.
        departmentNames.clear();
        departmentIds.clear();
        Iterator items = list.iterator();
        do {
            // The do/while(true) with this break is an ordinary loop over the outer list; each
            // group's inner list is then walked in order.
            if (!items.hasNext())
                break;
            LetterObjectVo data = (LetterObjectVo) items.next();
            List iterable2 = data.getList();
            Iterator simples = iterable2.iterator();
            while (simples.hasNext()) {
                ObjectSimple object = (ObjectSimple) simples.next();
                departmentNames.add(object.getName());
                departmentIds.add(Integer.valueOf(object.getId()));
            }
        } while (true);
        showOptionsPicker("请所属选择企业", departmentNames, new DepartmentSelectListener(this));
    }

    private void loadCompanies() {
        showLoading();
        RequestParams params = new RequestParams();
        // getCompanyid supplies the parent id. OrganizationCallback handles an empty result with a
        // toast and opens no picker.
        params.putInt("id", loginVo.getCompanyid());
        HttpUtils.getInstance().getWithParams(this, "rest/organization/new/findbypid2.htm", params, new OrganizationCallback(this));
    }

    void showUserInfo(WorkLoginVo data) {
        // A null value changes nothing. Otherwise the avatar path is also stored under USER_IMG,
        // and the ID field is blank when the stored number is "0" and masked by
        // CommonUtils.maskIdCard in all other cases.
        if (data != null) {
            Glide.with(this).load(UrlUtil.toFullUrl(data.getAvatar())).apply(ImageLoader.avatarOptions(60)).into(avatarView);
            SPUtils.getInstance().put("USER_IMG", data.getAvatar());
            nameView.setText(data.getName());
            sexView.setText(data.getSex());
            phoneView.setText(data.getPhone());
            companyView.setText(data.getCompany());
            jobView.setText(data.getJob());
            departmentView.setText(data.getDepartment());
            authentication = data.getAuthentication();
            idNoView.setText("0".equals(userIdNumber)?"":CommonUtils.maskIdCard(data.getIdCardNo()));
        }
    }

    private void clearField(String field) {

    }

    @ViewById(R.id.infomation_image)
    ImageView avatarView;

    @ViewById(R.id.infomation_Name)
    TextView nameView;

    @ViewById(R.id.infomation_IdNo)
    TextView idNoView;

    @ViewById(R.id.infomation_sex)
    TextView sexView;

    @ViewById(R.id.infomation_phone)
    TextView phoneView;

    @ViewById(R.id.infomation_companyName)
    TextView companyView;

    @ViewById(R.id.infomation_job)
    TextView jobView;

    @ViewById(R.id.infomation_department)
    TextView departmentView;

    @ViewById(R.id.img_card)
    ImageView cardImage;

    Integer authentication;

    Long userId;

    boolean loadFailed = false;

    @Extra("loginVo")
    WorkLoginVo loginVo;

    /**
     * Parallel with departmentIds; loadDepartments is the only method that fills either list.
     */
    List<String> departmentNames = new ArrayList<>();

    private List<Integer> departmentIds = new ArrayList<>();

    private String userIdNumber;

    /**
     * Built with this instance during field initialisation, which GenderOptionList only stores.
     */
    List<String> genderOptions = new GenderOptionList(this);

}

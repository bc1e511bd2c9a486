/*
 * Lets the user enter a note, pick a date and pick one image, then uploads them in the background
 * and reports the server's reply. The image tap opens a single-photo picker whose result sets
 * imageFile, and the date tap opens a picker whose callback sets liveDate. submit checks the
 * inputs, locks the button, shows a loading hud and hands the file and a parameter map to
 * uploadTrain. UploadManager then calls onUploadResponse, which unlocks the button and either
 * shows a failure toast or runs onCreateSuccess, which sets a result and finishes.
 */
package com.cytedex.workit.activity.train;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.activity.other.PhotoPickerActivity;
import com.cytedex.workit.activity.other.PhotoPickerActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.image.util.ImageLoader;
import com.cytedex.workit.view.widget.upload.UploadManager;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加培训
 */
@EActivity(R.layout.addtrain)
public class AddTrainActivity
    extends BaseNotBgActivity
    implements UiHelper.DateCallback, UploadManager.UploadProcessListener
{

    @ViewById(R.id.addtrain_submit)
    HuaWenZhongSongTextView submitButton;
    @ViewById(R.id.addtrain_iv)
    ImageView imageView;
    @ViewById(R.id.addtrain_tv)
    LthjTextView titleTextView;
    @ViewById(R.id.addtrain_ed)
    LthjEditText contentEditText;
    File imageFile;
    ProgressHud progressHud;
    long workerId;
    /**
     * Boxed, so it stays null until onDateSet first fires; submit puts it into the request as it
     * stands.
     */
    Long liveDate;

    @Override
    public void onDateSet(long timestamp) {
        liveDate = timestamp;
    }

    @Click(R.id.addtrain_iv)
    void openPhotoPicker() {
        // Request code 1 must match the @OnActivityResult(1) handler below; single mode with
        // maxNum(1) limits the result to one path.
        PhotoPickerActivity_.intentBuilder(this).showCamera(true).selectMode(PhotoPickerActivity.MODE_SINGLE).maxNum(1).width(300).height(200).startForResult(1);
    }

    @OnActivityResult(1)
    void onPhotoPicked(int requestCode, Intent data) {
        if (data!= null) {
            // With single selection the first entry is the only chosen path.
            String path = data.getStringArrayListExtra(PhotoPickerActivity.RESULT_PICKER).get(0);
            ImageLoader.getInstance().loadImage(path, imageView, imageView.getWidth(), imageView.getHeight());
            imageFile = new File(path);
        }
    }

    @Click(R.id.addtrain_tv)
    void showTimePicker() {
        hideKeyboard();
        // The picker is given the label view, and the callback registered next routes the chosen
        // timestamp to onDateSet.
        UiHelper.getInstance().showDatePicker(this, titleTextView);
        UiHelper.getInstance().setDateCallback(this);
    }

    public void hideKeyboard() {
        // peekDecorView returns null while the window has no decor view yet, and then nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view!= null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Click(R.id.addtrain_submit)
    void submit() {
        String content = contentEditText.getText().toString();
        String date = titleTextView.getText().toString();
        // Checks run in the order content, date label, image; the first that fails shows its toast
        // and stops, and text of only spaces counts as blank.
        if (org.apache.commons.lang3.StringUtils.isBlank(content)) {
            UiHelper.getInstance().showToast(this, "请输入内容", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(date)) {
            UiHelper.getInstance().showToast(this, "请选择时间", false);
            return;
        }
        if (imageFile == null) {
            UiHelper.getInstance().showToast(this, "请选择图片", false);
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("note", content);
        params.put("worker", workerId);
        params.put("title", content);
        params.put("liveDate", liveDate);
        // Stays unclickable until onUploadResponse, so a second tap cannot start another upload
        // meanwhile.
        submitButton.setClickable(false);
        progressHud = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        uploadTrain(imageFile, params);
    }

    @Background
    void uploadTrain(File file, Map<String, Object> params) {
        final UploadManager uploadManager = UploadManager.getInstance();
        uploadManager.setOnUploadProcessListener(this);
        // Sends the file under the name "file" with the map entries alongside; replies arrive
        // through the listener set just above.
        uploadManager.uploadFile(file.getPath(), "file", "http://203.0.113.10/icontact_web/rest/live/add.htm", params);
    }

    @UiThread
    void onCreateSuccess() {
        UiHelper.getInstance().showToast(this, "创建直播成功,记得不要错过时间哦！", false);
        Intent intent = new Intent();
        intent.putExtra(AppConfig.UPDATE_KEY, true);
        // Carries UPDATE_KEY set to true back to the starting screen under result code
        // AppConfig.MAX_LEVEL.
        setResult(AppConfig.MAX_LEVEL, intent);
        finish();
    }

    @AfterViews
    void initView() {
        workerId = AppConfig.getUserId();
        UiHelper.getInstance().setTitle(this, "申请直播", false);
    }

    @Override
    public void onUploadResponse(int resultCode, String response) {
        // Runs first so the hud closes and the button comes back on every reply, whatever its
        // content.
        progressHud.dismiss();
        submitButton.setClickable(true);
        try {
            JSONObject json = new JSONObject(response);
            String errorCode = json.getString("errorCode");
            // Only an errorCode of "0" counts as success; any other value shows the failure toast,
            // and a reply that is not JSON or lacks errorCode throws JSONException and shows the
            // same toast.
            if ("0".equals(errorCode)) {
                onCreateSuccess();
            } else {
                UiHelper.getInstance().showToast(this, "创建直播失败,请重试！", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UiHelper.getInstance().showToast(this, "创建直播失败,请重试！", false);
        }
    }

    /**
     * Progress and cancellation callbacks do nothing here.
     */
    @Override
    public void onUploadProgress(int uploadSize) {
    }

    @Override
    public void onUploadCancelled(int uploadSize) {
    }

}

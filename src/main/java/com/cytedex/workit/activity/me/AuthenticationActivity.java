/*
 * Lets the user submit an identity photo. Tapping the image opens the gallery, and onImagePicked
 * previews the chosen image, resizes the view and compresses the image into pickedFile. submitAuth
 * uploads that file with the user id off the main thread. progressHud10, created in initView, is
 * shown on submit and hidden when onUploadResponse handles the reply. Until a photo is picked,
 * submit only warns.
 */
package com.cytedex.workit.activity.me;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.BitmapHelper;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.kprogresshud.ProgressHud;
import com.cytedex.workit.view.widget.upload.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.authentication)
public class AuthenticationActivity extends BaseActivity implements UploadManager.UploadProcessListener{
	@ViewById(R.id.authentication_iv)
	ImageView avatarView;
	@ViewById(R.id.authentication_submit)
	HuaWenZhongSongTextView submitButton;

	/**
	 * Loading indicator created in initView; submitAuth and onUploadResponse assume it already
	 * exists.
	 */
	ProgressHud progressHud10;
	RelativeLayout.LayoutParams imageParams;
	File pickedFile;

	/**
	 * Registers this activity as upload listener first so the reply reaches onUploadResponse; the
	 * file is sent under form field "file".
	 */
	@Background
	void uploadCard(File compressedFile, Map<String, Object> params) {
		UploadManager uploadManager = UploadManager.getInstance();
		uploadManager.setOnUploadProcessListener(this);
		String uploadFilePath = compressedFile.getPath();
		String uploadUrl = "http://203.0.113.10/icontact_web/rest/worker/authentication.htm";
		uploadManager.uploadFile(uploadFilePath, "file", uploadUrl,
				params);

	}

	@UiThread
	void showToast(String text) {
		UiHelper.getInstance().showToast(this, text, false);
	}

	@Override
	public void onUploadProgress(int requestCode) {

	}

	@Override
	@UiThread
	public void onUploadResponse(int requestCode, String msg) {
		System.out.println("============message=" + msg);
		progressHud10.dismiss();
		submitButton.setClickable(true);
		try {
			JSONObject response = new JSONObject(msg);
			if ("0".equals(response.getString("errorCode"))) {

				showToast("提交成功，等待认证！");
				finish();
			} else {
				showToast("上传图片失败，再试一次！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			showToast("上传图片失败，再试一次！");
		}
	}

	@Override
	public void onUploadCancelled(int requestCode) {

	}

	/**
	 * Request code 1 matches the pick in hasPermissions. A null intent changes nothing, and a
	 * missing path or an image that fails to load stops with a toast.
	 */
	@OnActivityResult(1)
	void onImagePicked(int resultCode, Intent data){
		if (data != null) {
			Uri selectedImage = data.getData();  
            String[] filePathColumn = { MediaStore.Images.Media.DATA };  
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);  
            cursor.moveToFirst();  
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);  
            String picturePath = cursor.getString(columnIndex);  
            cursor.close();  
            Bitmap originalBitmap = picturePath == null ? null : BitmapHelper.getInstance().loadSampledBitmap(picturePath, 0, 0);
            if (originalBitmap == null) {
            	UiHelper.getInstance().showToast(this, "选择图片异常，请重试！", false);
            	return;
            }
            
            avatarView.setImageBitmap(originalBitmap);
            adjustImageSize(originalBitmap.getHeight(), originalBitmap.getWidth());
            File destination = createCacheFile(picturePath);
            
            try {
				// pickedFile is replaced only when compression succeeds; on IOException it keeps
				// any earlier value.
				pickedFile = BitmapHelper.getInstance().compressBitmapToFile(originalBitmap, destination.getPath(), 600);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@AfterViews
	void initView(){
		UiHelper.getInstance().setTitle(this, "个人认证", false);
		progressHud10 = UiHelper.getInstance().createLoadingHud(this, "请稍后...");
		imageParams = (RelativeLayout.LayoutParams) this.avatarView.getLayoutParams();
	}

	@Click({ R.id.authentication_iv })
	void hasPermissions(){
		Intent intent = new Intent();  
		intent.setType("image/*");  
		intent.setAction(Intent.ACTION_PICK);  
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1);  
	}

	/**
	 * Without pickedFile this stops with a toast. Otherwise the button stays disabled until
	 * onUploadResponse, blocking a second send of the user id.
	 */
	@Click({ R.id.authentication_submit })
	void submitAuth(){
		if (pickedFile == null) {
			UiHelper.getInstance().showToast(this, "选择图片异常，请重试！", false);
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", AppConfig.getUserId());

		submitButton.setClickable(false);
		progressHud10.show();
		uploadCard(pickedFile, params);
	}

	/**
	 * Uses the last '/' segment as the name inside the cache dir, so "/sdcard/DCIM/a.jpg" becomes
	 * cacheDir/a.jpg; an existing file of that name is deleted first.
	 */
	public File createCacheFile(String originFilePath) {
		File cacheDir = this.getCacheDir();

		String[] temp = originFilePath.split("/");
		String tempName = temp[temp.length - 1];

		File cacheFile = new File(cacheDir, tempName);
		if (cacheFile.exists()) {
			cacheFile.delete();
		}
		return cacheFile;
	}

	/**
	 * Portrait images take two thirds of the screen width, and their height is two thirds of
	 * AppConfig's screen height times image width over screen width. Other images fill the width
	 * and keep the aspect ratio. On a 1080x1920 screen, a 3000x2000 (height x width) image gives
	 * h=3555, so 720x2370; a 1000x2000 image gives 1080x540.
	 */
	public void adjustImageSize(int originHeight, int originWidth){
		RelativeLayout.LayoutParams imageParams;
		int windowWidth = getResources().getDisplayMetrics().widthPixels;
		int screenheight = AppConfig.getScreenHeight();
		int h = screenheight * originWidth / windowWidth;
		if(originHeight > originWidth){
			imageParams = new RelativeLayout.LayoutParams(windowWidth * 2 / 3, h * 2 / 3);
			imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			avatarView.setLayoutParams(imageParams);
		}else {
			int windowHeight = originHeight * windowWidth / originWidth;
			imageParams = new RelativeLayout.LayoutParams(windowWidth, windowHeight);
			imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			avatarView.setLayoutParams(imageParams);
		}
	}
}

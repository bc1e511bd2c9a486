/*
 * Lets the user submit a work card. In add mode the user picks a gallery image, enters a phone and
 * a job, and uploads them. When a WorkCardSimple extra is passed, only the card's phone can
 * change. initView chooses the mode, and tapping the image starts a pick that onImagePicked
 * answers by previewing the image, resizing the view and compressing the image into pickedFile.
 * submitCard validates the input, then either posts a phone update or hands pickedFile to
 * uploadCard, whose reply arrives in onUploadResponse.
 */
package com.cytedex.workit.activity.me;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.vo.WorkCardSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.BitmapHelper;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.widget.upload.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.ImageLoader;

@EActivity(R.layout.addemployeecard)
public class AddEmployeeCardActivity extends BaseActivity implements UploadManager.UploadProcessListener{
	@ViewById(R.id.addemployeecard_name)
	LthjTextView nameView;
	@ViewById(R.id.addemployeecard_iv)
	ImageView cardImage;
	@ViewById(R.id.addemployeecard_ed_phone)
	LthjEditText phoneEdit;
	@ViewById(R.id.addemployeecard_ed_job)
	LthjEditText jobEdit;
	@ViewById(R.id.addemployeecard_submit)
	HuaWenZhongSongTextView submitButton;

	/**
	 * Card to edit. Null means add mode; non-null locks the image and job so submit sends only the
	 * phone.
	 */
	@Extra
	WorkCardSimple workCard;

	LayoutParams imageParams;
	/**
	 * Compressed copy of the last picked image, set only when compression succeeds; submitCard
	 * refuses to upload while it is null.
	 */
	File pickedFile;

	/**
	 * Runs off the main thread and registers this activity as listener first, so the reply reaches
	 * onUploadResponse; the file goes under form field "file" with params as extra fields.
	 */
	@Background
	void uploadCard(File compressedFile, Map<String, Object> params) {
		UploadManager uploadManager = UploadManager.getInstance();
		uploadManager.setOnUploadProcessListener(this);
		String uploadFilePath = compressedFile.getPath();
		String uploadUrl = "http://203.0.113.10/icontact_web/rest/workcard/add.htm";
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

	/**
	 * Success needs JSON whose errorCode reads as "0", and a numeric 0 also passes because
	 * getString converts it. Any other code, a missing key or bad JSON shows the retry toast and
	 * keeps the form. The button disabled in submitCard is enabled again either way.
	 */
	@Override
	public void onUploadResponse(int requestCode, String msg) {
		System.out.println("============message=" + msg);
		dismissLoading();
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
	 * Request code 1 matches the pick started in hasPermissions; a null intent, as when the user
	 * backs out, changes nothing.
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
             
            // A missing path or an image that fails to load stops here with a toast, leaving
            // pickedFile as it was.
            Bitmap originalBitmap = picturePath == null ? null : BitmapHelper.getInstance().loadSampledBitmap(picturePath, 0, 0);
            if (originalBitmap == null) {
            	UiHelper.getInstance().showToast(this, "选择图片异常，请重试！", false);
            	return;
            }
            
            cardImage.setImageBitmap(originalBitmap);
            adjustImageSize(originalBitmap.getHeight(), originalBitmap.getWidth());
            File destination = createCacheFile(picturePath);
            
            // On IOException pickedFile keeps its earlier value, possibly null.
            try {
				pickedFile = BitmapHelper.getInstance().compressBitmapToFile(originalBitmap, destination.getPath(), 600);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Add mode shows the user's own name from AppConfig. Edit mode fills phone and job from the
	 * card, makes the job read-only and loads the card image from its full URL.
	 */
	@AfterViews
	void initView(){
		imageParams = (LayoutParams) this.cardImage.getLayoutParams();

		if (workCard == null) {
			UiHelper.getInstance().setTitle(this, "添加工作证", false);
			nameView.setText(AppConfig.getUserName());
		}else {
			UiHelper.getInstance().setTitle(this, "修改工作证", false);
			
			phoneEdit.setText(workCard.getPhone());
			jobEdit.setText(workCard.getName());
			jobEdit.setClickable(false);
			jobEdit.setFocusable(false);
			
			nameView.setText(workCard.getWorker().getName());
			String imageUrl = UiHelper.getInstance().toFullUrl(workCard.getUrl());
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(imageUrl, cardImage, new ImageLoadListener(this));
		}
	}

	/**
	 * Click handler for the card image. Edit mode refuses with a toast; otherwise it opens the
	 * gallery with request code 1.
	 */
	@Click({ R.id.addemployeecard_iv })
	void hasPermissions(){
		if (workCard != null) {
			UiHelper.getInstance().showToast(this, "只能修改联系方式哦！", false);
			return;
		}
		Intent intent = new Intent();  
        intent.setType("image/*");  
        intent.setAction(Intent.ACTION_PICK);  
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);
	}
	
	/**
	 * The phone is checked in both modes, and edit mode then goes straight to updatePhone. Add
	 * mode also needs pickedFile and a non-blank job, then sends the worker id, the job as "name",
	 * and the phone.
	 */
	@Click({ R.id.addemployeecard_submit })
	void submitCard(){
		String phoneNumber = phoneEdit.getText().toString();
		if (!UiHelper.getInstance().isValidPhone(phoneNumber)) {
			UiHelper.getInstance().showToast(this, "请输入你的联系方式！", false);
			return;
		}
		//只修改联系方式即可
		if (this.workCard != null) {
			updatePhone(phoneNumber);
			return;
		}
		
		if (pickedFile == null) {
			UiHelper.getInstance().showToast(this, "选择图片异常，请重试！", false);
			return;
		}
		
		String job = jobEdit.getText().toString();
		if(org.apache.commons.lang3.StringUtils.isBlank(job)){
			UiHelper.getInstance().showToast(this, "请输入你的职能！", false);
			return;
		}
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("worker", AppConfig.getUserId());
		params.put("name", job);
		params.put("phone", phoneNumber);
		// Disabling the button and showing loading block a second submit while the upload runs;
		// onUploadResponse restores both.
		submitButton.setClickable(false);
		showLoading();
		uploadCard(pickedFile, params);
	}
	
	//====================数据修改=============================
	void updatePhone(String phone){
		showLoading();
		RequestParams params = new RequestParams();
		params.putLong("id", workCard.getId());
		params.putString("phone", phone);
		HttpUtils.getInstance().postWithParams(this, "rest/workcard/update.htm",params, new UserInfoCallback(this));
	}
	
	/**
	 * Only a non-null reply with errorCode 0 shows success and closes the screen; a null reply or
	 * any other code shows a failure toast.
	 */
	void onUpdateResult(BaseVo vo){
		if (vo != null) {
			if (vo.getErrorCode() == 0) {
				UiHelper.getInstance().showToast(this, "修改成功！", false);
				finish();
			}else {
				UiHelper.getInstance().showToast(this, "修改失败！", false);
			}
		}else {
			UiHelper.getInstance().showToast(this, "修改失败！", false);
		}
	}
	
	/**
	 * Reuses the last '/' segment as the name inside the cache dir, so "/sdcard/DCIM/a.jpg"
	 * becomes cacheDir/a.jpg; an existing file of that name is deleted first.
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
	 * Fits the view to screen width while keeping the aspect ratio, multiplying before dividing to
	 * keep integer precision, and portrait images get two thirds of both sides. On a 1080-wide
	 * screen, a 3000x2000 (height x width) image gives a height of 1620, so 720x1080; a 1000x2000
	 * image gives 1080x540.
	 */
	public void adjustImageSize(int originHeight, int originWidth){
		LayoutParams imageParams;
		int windowWidth = getResources().getDisplayMetrics().widthPixels;
		int windowHeight = originHeight * windowWidth / originWidth;
		if(originHeight > originWidth){
			imageParams = new LayoutParams(windowWidth * 2 / 3, windowHeight * 2 / 3);
			imageParams.gravity = Gravity.CENTER;
			cardImage.setLayoutParams(imageParams);
		}else {
			imageParams = new LayoutParams(windowWidth, windowHeight);
			imageParams.gravity = Gravity.CENTER;
			cardImage.setLayoutParams(imageParams);
		}
	}
}

/*
 * Image picker that lets the user choose a photo from scanned albums or take one with the camera.
 * The chosen image is cropped to a square through the system crop action, saved to the cache
 * directory, and its path is returned. initData reads the extras, binds views and, when storage is
 * present, starts PhotoLoadTask, whose result reaches onPhotosLoaded to build the grid and album
 * list. The album list is inflated lazily and animated in and out by showFolders. Both selectPhoto
 * and a camera shot go through cropPhoto, and onActivityResult saves the crop into selectedPaths
 * and finishes via returnResult.
 */
package com.cytedex.workit.activity.other;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.view.photopicker.adapter.AlbumListAdapter;
import com.cytedex.workit.view.photopicker.adapter.ImageGridAdapter;
import com.cytedex.workit.view.photopicker.bean.AlbumItem;
import com.cytedex.workit.view.photopicker.bean.PhotoItem;
import com.cytedex.workit.view.photopicker.utils.LogHelper;
import com.cytedex.workit.view.photopicker.utils.StringFormatter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 图片选择Activity
 */
@EActivity(R.layout.activity_photo_picker)
public class PhotoPickerActivity extends BaseNotBgActivity implements ImageGridAdapter.OnPhotoClickListener {

    public static final String TAG = "PhotoPickerActivity";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    public static final String RESULT_PICKER = "picker_result";
    public static final String EXTRA_SHOW_CAMERA = "is_show_camera";
    public static final String EXTRA_SELECT_MODE = "select_mode";
    public static final String EXTRA_MAX_NUM = "max_num";
    public static final int DEFAULT_MAX_NUM = 9;
    private static final String ALL_IMAGES_FOLDER = "所有图片";

    public static final int REQUEST_CAMERA = 1;

    /**
     * Backs the grid; onPhotosLoaded fills it from the all-images album.
     */
    List<PhotoItem> photos = new ArrayList<>();
    GridView photoGrid;
    TextView photoCountView;
    /**
     * Album name to album, written by PhotoLoadTask off the main thread and read in onPhotosLoaded
     * after the task finishes.
     */
    Map<String, AlbumItem> folders;
    ImageGridAdapter photoAdapter;
    ProgressDialog loadingDialog;
    TextView folderNameView;
    /**
     * Injected from the intent, then read again in readIntentExtras, which applies defaults for
     * missing keys.
     */
    @Extra(EXTRA_SHOW_CAMERA)
    boolean showCamera;
    @Extra(EXTRA_SELECT_MODE)
    int selectMode;
    @Extra(EXTRA_MAX_NUM)
    int maxNum;
    /**
     * Crop output size in pixels; a zero value, as when the extra is absent, is replaced with 200
     * in initData.
     */
    @Extra
    int cropWidth;
    @Extra
    int cropHeight;
    /**
     * Path of the image being cropped; also the base of the saved crop's file name.
     */
    String imagePath;
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Tells toggleFolderAnimation whether to run the hide or the show animation next.
     */
    boolean folderVisible = false;
    /**
     * Guards the one-time stub inflation and animator setup in showFolders.
     */
    boolean folderInitialized = false;
    /**
     * Empty until prepareFolderAnimations adds the slide and fade animators.
     */
    AnimatorSet showAnimator = new AnimatorSet();
    AnimatorSet hideAnimator = new AnimatorSet();
    private Button commitButton;
    private File cameraFile;
    private ListView folderList;
    //在doInBackground加载图片，完成后在onPostExecute里显示图片：
    private AsyncTask loadTask = new PhotoLoadTask(this);

    /**
     * Binds the grid, count and album-name views that onPhotosLoaded later fills; called from
     * initData after the extras are read.
     */
    private void initView() {
        photoGrid = (GridView) findViewById(R.id.photo_gridview);
        photoCountView = (TextView) findViewById(R.id.photo_num);
        folderNameView = (TextView) findViewById(R.id.floder_name);
        //图片、相册选择拦截
        ((RelativeLayout) findViewById(R.id.bottom_tab_bar)).setOnTouchListener(new BlockTouchListener(this));
        ((ImageView) findViewById(R.id.btn_backe)).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes are handled: REQUEST_CAMERA for the camera shot and 4 for the crop
        // started by cropPhoto. A successful shot is cropped from cameraFile's path, while a
        // cancelled or failed one deletes the temporary file created in openCamera.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                if (cameraFile != null) {
                    imagePath = cameraFile.getPath();
                    cropPhoto(imagePath);
                }
            } else {
                if (cameraFile != null && cameraFile.exists()) {
                    cameraFile.delete();
                }
            }
        } else if (requestCode == 4) {
            // The crop returns its bitmap inline under "data" because cropPhoto set return-data to
            // true.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
                    // The crop is saved and returned at once, so one successfully saved crop ends
                    // the picker.
                    File file = saveBitmap(bitmap, imagePath);
                    if (file != null) {
                        selectedPaths.add(file.getAbsolutePath());
                        returnResult();
                    }
                }
            }
        }

    }

    /**
     * Runs after PhotoLoadTask has filled folders and shown loadingDialog, and reads the entry
     * stored under ALL_IMAGES_FOLDER.
     */
    final void onPhotosLoaded() {
        loadingDialog.dismiss();
        photos.addAll(folders.get(ALL_IMAGES_FOLDER).getPhotoList());
        photoCountView.setText(StringFormatter.format(getApplicationContext(), R.string.photos_num, photos.size()));
        photoAdapter = new ImageGridAdapter(getApplicationContext(), photos);
        photoAdapter.setShowCamera(showCamera);
        photoAdapter.setSelectMode(selectMode);
        photoAdapter.setMaxNum(maxNum);
        photoAdapter.setOnPhotoClickListener(this);
        photoGrid.setAdapter(photoAdapter);
        Set<String> keys = folders.keySet();
        List<AlbumItem> folderList = new ArrayList<>();
        // The all-images album is marked selected and inserted at index 0, so it heads the list
        // whatever order the key set gives; other albums follow in iteration order.
        for (String key : keys) {
            if (ALL_IMAGES_FOLDER.equals(key)) {
                AlbumItem f = folders.get(key);
                f.setSelected(true);
                folderList.add(0, f);
            } else {
                folderList.add(folders.get(key));
            }
        }
        //更改相册选择
        folderNameView.setOnClickListener(new ImageDeleteClickListener(this, folderList));
        photoGrid.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    private void readIntentExtras() {
        // Missing keys fall back to false, MODE_SINGLE and DEFAULT_MAX_NUM (9), replacing whatever
        // the @Extra injection set.
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        selectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_SINGLE);
        maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, DEFAULT_MAX_NUM);
        // Only in MODE_MULTI is the commit button found, shown and given its listener.
        if (selectMode == MODE_MULTI) {
            commitButton = (Button) findViewById(R.id.commit);
            commitButton.setVisibility(View.VISIBLE);
            commitButton.setOnClickListener(new ConfirmClickListener2(this));
        }
    }

    /**
     * Callers read the chosen paths from the RESULT_PICKER extra; on the crop route the list holds
     * the saved JPEG.
     */
    final void returnResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_PICKER, selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles image capture; then only a toast is
        // shown and no temporary file is created.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            cameraFile = StringFormatter.createTmpFile(getApplicationContext());
            // cameraFile is kept so onActivityResult can crop it on success or delete it on
            // cancel.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the matching animator, then flips folderVisible, so successive calls alternate show,
     * hide, show.
     */
    final void toggleFolderAnimation() {
        if (folderVisible) {
            hideAnimator.start();
            folderVisible = false;
        } else {
            showAnimator.start();
            folderVisible = true;
        }
    }

    @AfterViews
    void initData() {
        readIntentExtras();
        initView();
        // Without an SD card this returns before the scan, so no photos are loaded and the crop
        // sizes keep their injected values.
        if (!StringFormatter.hasSdcard()) {
            Toast.makeText(this, "No SD card!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cropWidth == 0) {
            cropWidth = 200;
        }
        if (cropHeight == 0) {
            cropHeight = 200;
        }
        // Starts the scan; the loading dialog and onPhotosLoaded come from the task's callbacks.
        loadTask.execute();
    }

    void selectPhoto(PhotoItem item) {
        LogHelper.log(TAG, "selectPhoto");
        // A null item is ignored; otherwise its path goes to the crop step, the same route as a
        // camera shot.
        if (item == null) {
            return;
        }
        imagePath = item.getPath();
        cropPhoto(imagePath);
    }

    @Override
    public void onPhotoClick() {
        LogHelper.log(TAG, "onPhotoClick");
        List<String> selectedPhotos = photoAdapter.getSelectedImages();
        // With, for example, 3 photos selected and maxNum 9, the button is enabled and its text is
        // formatted from commit_num with 3 and 9. With none selected, it is disabled and reset to
        // the plain commit text.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            commitButton.setEnabled(true);
            commitButton.setText(StringFormatter.format(getApplicationContext(), R.string.commit_num, selectedPhotos.size(), maxNum));
        } else {
            commitButton.setEnabled(false);
            commitButton.setText(R.string.commit);
        }
    }

    void showFolders(List<AlbumItem> folders) {

        // The first call inflates the stub, sets up the adapter, the item and dim-area listeners
        // and the animators. Later calls only toggle, so the list passed then is not used, since
        // the adapter keeps the first one.
        if (!folderInitialized) {
            ((ViewStub) findViewById(R.id.floder_stub)).inflate();
            final View popupAnchorView = findViewById(R.id.dim_layout);
            folderList = (ListView) findViewById(R.id.listview_floder);
            AlbumListAdapter fAdapter = new AlbumListAdapter(this, folders);
            folderList.setAdapter(fAdapter);
            folderList.setOnItemClickListener(new AlbumSelectListener(this, folders, fAdapter));
            popupAnchorView.setOnTouchListener(new TouchDismissListener(this));
            prepareFolderAnimations(popupAnchorView);
            folderInitialized = true;
        }
        toggleFolderAnimation();
    }

    private void prepareFolderAnimations(View popupAnchorView) {
        // Stays 0 if the theme does not resolve actionBarSize.
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        // The list slides over the screen height minus three action-bar heights. For example, a
        // 1920 px screen with a 168 px bar gives 1920 - 504 = 1416 px. The list moves from there
        // up to 0 while the dim layer fades to 0.7 alpha, and back on hide.
        int popupHeight = StringFormatter.getScreenHeight(this) - 3 * actionBarHeight;
        ObjectAnimator backgroundDimAnimator = ObjectAnimator.ofFloat(popupAnchorView, "alpha", 0f, 0.7f);
        ObjectAnimator listviewSlidingUpAnimator = ObjectAnimator.ofFloat(folderList, "translationY", popupHeight, 0);
        ObjectAnimator listviewSlidingDownAnimator = ObjectAnimator.ofFloat(folderList, "translationY", 0, popupHeight);
        ObjectAnimator backgroundFadingOutAnimator = ObjectAnimator.ofFloat(popupAnchorView, "alpha", 0.7f, 0f);
        LinearInterpolator interpolator = new LinearInterpolator();
        // Each set runs its slide and fade together over 300 ms at linear speed.
        showAnimator.play(listviewSlidingUpAnimator).with(backgroundDimAnimator);
        showAnimator.setDuration(300);
        showAnimator.setInterpolator(interpolator);
        hideAnimator.play(listviewSlidingDownAnimator).with(backgroundFadingOutAnimator);
        hideAnimator.setDuration(300);
        hideAnimator.setInterpolator(interpolator);
    }

    public void onFolderSelected(AlbumItem folder) {
        // Swaps the grid adapter's data to the chosen album's photos and redraws the grid.
        photoAdapter.setData(folder.getPhotoList());
        photoAdapter.notifyDataSetChanged();
    }

    //拍照和选择后的图片进行剪切
    public void cropPhoto(String path) {
        // A file Uri of the source image is handed to the system crop action. With the 1:1 aspect,
        // the output is cropWidth by cropHeight, 200 by 200 by default.
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", cropWidth);
        intent.putExtra("outputY", cropHeight);
        // Asks for the cropped bitmap in the result's "data" extra, which onActivityResult reads
        // under request code 4.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 4);
    }

    // 保存图片到本地
    public File saveBitmap(Bitmap mBitmap, String path) {
        // The name is the last path segment plus ".jpg", so /sdcard/DCIM/a.png becomes a.png.jpg
        // in the cache directory; an existing file of that name is overwritten.
        File f = new File(getCacheDir(), path.split("/")[path.split("/").length - 1] + ".jpg");
        FileOutputStream fOut = null;
        // Returns null if compression reports failure or any exception occurs; once opened, the
        // stream is closed in every case.
        try {
            fOut = new FileOutputStream(f);
            if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                return null;
            }
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return f;
    }

}

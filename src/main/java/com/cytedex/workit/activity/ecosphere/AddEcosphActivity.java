/*
 * Composes and publishes a moment made of typed text, an optional map location, mentioned workers
 * and up to nine images. Mentions and location come back through result handlers paired with the
 * request codes 107 and 108 used when the pickers start. Each mention pick appends ids to idBuffer
 * and names to the text, so both grow together across several picks. submitMoment reads the shared
 * fields, builds a SubEcosBean and posts it as JSON. imgPaths ends with an empty placeholder that
 * the image counts subtract.
 */
package com.cytedex.workit.activity.ecosphere;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.map.LoactionMapActivity_;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.adapter.ImageSelectAdapter;
import com.cytedex.workit.model.SubEcosBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.GlideImageEngine;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.activity_add_ecos)
public class AddEcosphActivity extends BaseActivity {
    @ViewById(R.id.lcation)
    TextView locationView;
    @ViewById(R.id.select_img)
    ImageView selectImgView;
    @ViewById(R.id.select_use)
    ImageView selectUseView;
    @ViewById(R.id.contents)
    EditText editContents;
    @ViewById(R.id.sub_ecosph)
    TextView subEcosphView;
    @ViewById(R.id.recyclerView_upimg)
    RecyclerView upImgRecycler;
    ImageSelectAdapter imgAdapter;
    /**
     * Selected image paths followed by one empty placeholder for the add tile, so the number of
     * real images is size minus one.
     */
    List<String> imgPaths = new ArrayList<>();
    /**
     * previewImages indexes this list by the tapped position, so it has to line up with the shown
     * images.
     */
    List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Text captured in onPeopleClick before the selector opens; handleMentionResult appends the
     * new names to it and writes it back into the text field.
     */
    private String baseText;
    /**
     * Holds only the names from the latest pick; it is cleared at the start of each mention
     * result.
     */
    private StringBuffer nameBuffer = new StringBuffer();
    /**
     * Mentioned worker ids stored as "id," entries, kept across picks and used both for the
     * duplicate check and for the submitted mentions string.
     */
    private StringBuffer idBuffer = new StringBuffer();
    /**
     * These stay empty and zero until handleLocationResult receives result code 6.
     */
    private String address = "";
    private double lng = 0;
    private double lat = 0;

    /**
     * Opens the gallery for images only, with camera and compression at quality 80, and allows at
     * most count picks.
     */
    final void openPicker(int count) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .isCamera(true)
                .isCompress(true)
                .compressQuality(80)
                .maxSelectNum(count)
                .forResult(new PhotoPickResultListener(this));
    }

    final void previewImages(int pos) {
        Log.e("test", "AddEcosphActivity,showSelectPic: 80:预览图片：" + pos);
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(pos, localMedia);
    }

    private void setupImageGrid() {
        // The trailing empty entry is the "add image" slot
        imgPaths.add("");
        imgAdapter = new ImageSelectAdapter(this, imgPaths);
        upImgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        upImgRecycler.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new PhotoAddListener(this));
        imgAdapter.setOnItemDeleteClickListener(new PhotoRemoveListener(this));
    }


    private void submitMoment() {
        showLoading();
        SubEcosBean bean = new SubEcosBean();
        bean.setContents(editContents.getText().toString());
        bean.setLat(lat);
        bean.setLng(lng);
        bean.setLocation(address);
        // The sender is the stored USER_ID, or 0 when none is stored.
        bean.setWorker(SPUtils.getInstance().getInt("USER_ID",0));
        String mentions = idBuffer.toString();
        // Drops the trailing comma, so "12,7," becomes "12,7"; with no mentions an empty string is
        // sent.
        bean.setMentions(TextUtils.isEmpty(mentions)?"":mentions.substring(0,mentions.length()-1));
        // Leaves out the placeholder: three images plus the placeholder give 4 - 1 = 3.
        bean.setImgcount(imgPaths.size()-1);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(bean);

        HttpUtils.getInstance().postJson(this, "rest/moments/post.htm", json, new PublishCallback(this));
    }


    @org.androidannotations.annotations.Click(2131296971)
    public void hasPermissions(){
        if (ClickUtil.isClickEnabled()) {
            // Request code 108 pairs with handleLocationResult; nothing starts when
            // ClickUtil.isClickEnabled() returns false.
            LoactionMapActivity_.intent(this).extra("from","Add").startForResult(108);
        }
    }

    @org.androidannotations.annotations.Click(R.id.select_img)
    public void onPickImageClick() {
        // Because imgPaths includes the placeholder, the total is capped at nine images: with four
        // picked, size is 5 and 10 - 5 = 5 more may be chosen.
        int remainCount = 10 - imgPaths.size();
        openPicker(remainCount);
    }

    @AfterViews
    public void initView() {
        AppConfig.isRefreshing = false;
        UiHelper.getInstance().setTitle(this, "发布", false);
        setupImageGrid();
    }

    /**
     * Changes the caller's list in place and expects it to end with the placeholder, because the
     * last element is removed whatever it holds.
     */
    void uploadImages(List<String> list,int momentId) {
        // Drop the "add image" slot before uploading
        list.remove(list.size()-1);
        HttpUtils.getInstance().uploadFiles(this, list, "rest/moments/upload2.htm?mid="+momentId, new PublishNoImageCallback(this,list));
    }



    /**
     * 获取@的人员信息
     */
    @org.androidannotations.annotations.OnActivityResult(107)
    void handleMentionResult(int resultCode, Intent data) {
        // Only result code 5 with a true "select" extra is handled, and the chosen workers are
        // read from SelectedWorkersHolder rather than from the Intent.
        if(resultCode == 5){
            boolean select = data.getBooleanExtra("select", false);
            if(select){
                ArrayList<WorkersBean> workers = SelectedWorkersHolder.getInstance().getSelectedWorkers();
                nameBuffer.setLength(0);
                for (WorkersBean worker : workers) {
                    // The leading comma makes the match exact: with idBuffer "12,7," the text
                    // ",12,7," contains ",7," so worker 7 is skipped, while worker 2 finds no
                    // ",2,".
                    if(!("," + idBuffer.toString()).contains(","+worker.getId()+",")){
                        idBuffer.append(""+worker.getId()).append(",");
                        nameBuffer.append("@").append(worker.getCompanyName()).append(worker.getTag()).append("-").append(worker.getName()).append(" ");
                    }
                }
                // New mentions go after whatever text was typed before the selector opened.
                baseText += nameBuffer.toString();
                editContents.setText(baseText);
                editContents.setSelection(baseText.length());
            }
        }
    }


    /**
     * 拿到地址信息
     */
    @org.androidannotations.annotations.OnActivityResult(108)
    void handleLocationResult(int resultCode, Intent data) {
        if(resultCode == 6){
            this.lat = data.getDoubleExtra("lat", 0);
            this.lng = data.getDoubleExtra("lang", 0);
            this.address =  data.getStringExtra("address");
            locationView.setText(address);
        }
    }

    @org.androidannotations.annotations.Click(R.id.sub_ecosph)
    public void onSubmitClick() {
        submitMoment();
    }

    @org.androidannotations.annotations.Click(R.id.select_use)
    public void onPeopleClick() {
        // The text is captured before the click check, so baseText is set even when no selector
        // opens.
        baseText = editContents.getText().toString();
        if (ClickUtil.isClickEnabled()) {
            OrganizationNewActivity_.builder(this).setFrom(AppConfig.PEOPLE_TYPE).startForResult(107);
        }
    }
}

/*
 * Dialog for submitting a sign-in made of the location passed in the arguments, an optional photo,
 * a description, and an optional project or company chosen from a search panel. The main form and
 * the search panel swap visibility, and searchType records which tab is active. Project searches
 * run on ProjectListThread and reach onProjectsLoaded. Company searches run on SearchCompanyTask.
 * Both result handlers apply a list only when searchType still matches. Submitting either sends a
 * SignDto straight away or first uploads the photo in the background, with onUploadResponse
 * sending it afterwards. onSignResult re-enables the button and, on success, dismisses the dialog
 * and notifies the OnSignListener.
 */
package com.cytedex.workit.fragment;

import android.content.Intent;
import com.cytedex.workit.utils.ServerAddress;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.SignDto;
import com.cytedex.rest.domain.page.SignProjectPageVo;
import com.cytedex.rest.domain.vo.SignProjectVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.PhotoPickerActivity;
import com.cytedex.workit.activity.other.PhotoPickerActivity_;
import com.cytedex.workit.adapter.SignProjectAdapter;
import com.cytedex.workit.model.ImageBackJson;
import com.cytedex.workit.model.MyLatlng;
import com.cytedex.workit.utils.ApiUrls;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.SpinViewTwo;
import com.cytedex.workit.view.image.util.ImageLoader;
import com.cytedex.workit.view.widget.upload.UploadManager;

import org.apache.commons.lang3.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment
public class SignFragment extends DialogFragment implements View.OnClickListener, UploadManager.UploadProcessListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {


    public RadioGroup tabGroup;
    public ListView companyList;
    /**
     * At most one of projectId and the enterprise name/id pair is set, because onItemClick fills
     * one and clears the other.
     */
    public Long projectId;
    /**
     * Non-null while a project or company is chosen. Together with photoFile, it decides whether
     * the delete row stays visible.
     */
    public String selectedProject;
    public LinearLayout deleteLayout;
    public SignProjectAdapter projectAdapter;
    public TextView selectedTag;
    /**
     * Set only by a successful upload in onUploadResponse.
     */
    public String imageUrl;
    SpinViewTwo progress;
    /**
     * Base search address for page 1 with up to 200 results; it ends in "&key=" so an encoded
     * keyword can be appended.
     */
    String searchUrl = ServerAddress.of("http://sign-service.example/rest/company/searchforkey.htm?no=1&size=200" + "&key=");
    MyLatlng location;
    public String address;
    EditText searchEdit;
    /**
     * Null means no photo, which makes the sign button submit without uploading.
     */
    public File photoFile;
    public Handler uiHandler;
    /**
     * Either "PROJECT" or "COMPANY"; it guards which search results get applied.
     */
    public String searchType;
    public String searchKey;
    private String enterpriseName;
    private Long enterpriseId;
    /**
     * Image view that receives the picked photo; onClick sets it when the picker is launched.
     */
    private ImageView pickTarget;
    private OnSignListener signListener;
    private ImageView photoView;
    private ImageView projectView;
    private EditText descEdit;
    private TextView addressView;
    private TextView signButton;
    /**
     * Created in onCreateView; showMessage posts through it so callers off the main thread can
     * show text.
     */
    private Handler handler;
    private LinearLayout mainLayout;
    private LinearLayout projectLayout;

    /**
     * 软键盘收回
     */
    public void hideKeyboard() {
        // Acts only once the window has a decor view.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            inputmanger.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Copies only values that are present into the DTO. The enterprise id is sent only together
     * with a non-blank name, and the sign type is always 1.
     */
    public SignDto buildSignDto() {
        String desc = descEdit.getText().toString();
        SignDto signDto = new SignDto();
        if (AppConfig.getUserId() != null) {
            signDto.setUid(AppConfig.getUserId());
        }
        if (!StringUtils.isEmpty(address)) {
            signDto.setAddress(address);
        }
        if (!StringUtils.isEmpty(imageUrl)) {
            signDto.setImgPath(imageUrl);
        }
        if (!StringUtils.isEmpty(desc)) {
            signDto.setDesc(desc);
        }
        if (projectId != null) {
            signDto.setProjectId(projectId);
        }
        if (StringUtils.isNotBlank(enterpriseName)) {
            signDto.setEnterpriseName(enterpriseName);
            signDto.setEnterpriseId(enterpriseId);
        }
        if (location != null) {
            signDto.setLat(location.getLatitude());
            signDto.setLng(location.getLongitude());
        }
        signDto.setSignType(1);
        return signDto;
    }

    @Click(R.id.signfragment_back)
    void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        projectLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both tabs start a request and then clear the current list right away; results fill it
        // later through their callbacks. Example: on the company tab a key of "  " sends nothing
        // and just clears the list.
        switch (checkedId) {
            case R.id.signfragment_rb_project:
                searchType = "PROJECT";
                searchProjects(1, searchEdit.getText().toString());
                projectAdapter.clear();
                break;

            case R.id.signfragment_rb_commplany:
                searchType = "COMPANY";
                searchKey = searchEdit.getText().toString();
                // A company request is only sent when StringUtils.isNotBlank accepts the key taken
                // from the edit text.
                if (StringUtils.isNotBlank(searchKey)) {
                    SearchCompanyTask sct = new SearchCompanyTask();
                    sct.onCancelled();
                    // Uri.encode makes the keyword safe to append, so a space becomes %20.
                    sct.execute(searchUrl + Uri.encode(searchKey));
                }
                projectAdapter.clear();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signfragment_photo:
                // Single-photo picker with camera enabled; request code 1 comes back to
                // onPhotoPicked.
                PhotoPickerActivity_.intentBuilder(getActivity())
                        .showCamera(true)
                        .selectMode(PhotoPickerActivity.MODE_SINGLE).maxNum(1)
                        .startForResult(1);
                pickTarget = photoView;
                break;
            case R.id.signfragment_project:
                // Opening the panel lists all projects by searching with an empty key.
                projectLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                searchType = "PROJECT";
                searchProjects(1, "");

                break;
            case R.id.signfragment_sign:
                // Without a photo the sign is submitted at once. With a photo it is uploaded
                // first, and onUploadResponse submits using the returned URL.
                if (photoFile == null) {
                    submitSign(buildSignDto());
                } else {
                    uploadImage(photoFile);
                }
                // The button stays disabled until onSignResult or a failed upload re-enables it.
                signButton.setClickable(false);
                break;
            case R.id.signfragment_delete_im:
                photoView.setImageResource(R.drawable.sign_dialog_photo);
                photoFile = null;
                // The delete row hides only when no project or company is chosen either.
                if (selectedProject == null) {
                    deleteLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.signfragment_delete_project:
                // Clearing the choice resets both the project and the company fields.
                selectedProject = null;
                projectId = null;
                enterpriseName = null;
                enterpriseId = null;
                selectedTag.setText("");
                if (photoFile == null) {
                    deleteLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.signfragment_back:
                projectLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // Created before any showMessage call can post to it.
        handler = new Handler();
        return inflater.inflate(R.layout.signfragment, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: on the company tab, tapping a row stores its name and id, clears projectId and
        // shows the name with a "×" suffix. selectedProject then holds that tag text.
        SignProjectVo spVo = projectAdapter.getItem(position);
        if ("PROJECT".equals(searchType)) {
            projectId = spVo.getProjectId();
            selectedTag.setText(spVo.getProjectName() + "×");
            enterpriseName = null;
        } else {
            enterpriseName = spVo.getName();
            selectedTag.setText(spVo.getName() + "×");
            enterpriseId = spVo.getId();
            projectId = null;
        }
        selectedProject = selectedTag.getText().toString();
        projectLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.VISIBLE);
    }

    /***************fragment生命周期*********************/
    @Override
    public void onStart() {
        // Widens the dialog to the full screen width, keeps its current height and makes the
        // window background transparent.
        super.onStart();
        //设置宽度为屏宽
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //宽度持平
        int width = dm.widthPixels;
        final int height = getDialog().getWindow().getAttributes().height;
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The location may be null; then address stays unset and buildSignDto sends no
        // coordinates.
        location = (MyLatlng) getArguments().getSerializable("myLatlng");
        uiHandler = new Handler();
        photoView = (ImageView) view.findViewById(R.id.signfragment_photo);
        projectView = (ImageView) view.findViewById(R.id.signfragment_project);
        descEdit = (EditText) view.findViewById(R.id.signfragment_ed);
        addressView = (TextView) view.findViewById(R.id.signfragment_address);
        signButton = (TextView) view.findViewById(R.id.signfragment_sign);
        deleteLayout = (LinearLayout) view.findViewById(R.id.signfragment_delete);
        View deleteFile = view.findViewById(R.id.signfragment_delete_im);
        deleteFile.setOnClickListener(this);
        selectedTag = (TextView) view.findViewById(R.id.signfragment_delete_project);
        selectedTag.setOnClickListener(this);
        projectLayout = (LinearLayout) view.findViewById(R.id.signfragment_project_layout);
        mainLayout = (LinearLayout) view.findViewById(R.id.signfragment_layout);
        searchEdit = (EditText) view.findViewById(R.id.signfragment_ed_seacher);
        progress = (SpinViewTwo) view.findViewById(R.id.signfragment_progress);
        View backView = view.findViewById(R.id.signfragment_back);
        backView.setOnClickListener(this);
        tabGroup = (RadioGroup) view.findViewById(R.id.signfragment_rg);
        tabGroup.setOnCheckedChangeListener(this);
        companyList = (ListView) view.findViewById(R.id.signfragment_lv);
        companyList.setOnItemClickListener(this);
        // The adapter is created only when none exists yet.
        if (projectAdapter == null) {
            projectAdapter = new SignProjectAdapter(getActivity());
            companyList.setAdapter(projectAdapter);
        }

        bindKeyListener(searchEdit);
        if (location != null) {
            address = location.getAddress();
            addressView.setText(address);
        }
        photoView.setOnClickListener(this);
        projectView.setOnClickListener(this);
        signButton.setOnClickListener(this);
    }

    public void setDissmissListener(OnSignListener signListener) {
        this.signListener = signListener;
    }
    /**********************other******************************/

    public void bindKeyListener(EditText editText) {
        editText.setOnKeyListener(new SearchKeyListener(this));
    }

    public void showMessage(String msg) {
        handler.post(new ShowTextRunnable(this, msg));
    }

    @OnActivityResult(1)
    public void onPhotoPicked(int code, Intent data) {
        if (data != null) {
            final ArrayList<String> photos = data.getStringArrayListExtra(PhotoPickerActivity.RESULT_PICKER);
            //load photos
            String path = photos.get(0);
            ImageLoader.getInstance().loadImage(path, pickTarget, photoView.getWidth(), photoView.getHeight());
            deleteLayout.setVisibility(View.VISIBLE);
            photoFile = new File(path);
        }
    }

    @Background
    public void uploadImage(File file) {
        final String imgUrl = ApiUrls.UPLOAD_IMG_URL;
        final UploadManager uploadManager = UploadManager.getInstance();
        uploadManager.setOnUploadProcessListener(this);
        uploadManager.uploadFile(file.getPath(), "file", imgUrl, null);
    }

    @Override
    public void onUploadResponse(int code, String response) {
        if (!StringUtils.isEmpty(response)) {
            final Gson gson = new Gson();
            ImageBackJson json = null;
            try {
                json = gson.fromJson(response, ImageBackJson.class);
            } catch (JsonParseException e) {
                json = null;
            }
            if (json != null && "success".equals(json.getMsg())) {
                imageUrl = json.getUrl();
                submitSign(buildSignDto());
                return;
            }
            showMessage("图片上传失败,请重试...");
            signButton.setClickable(true);
        } else {
            showMessage("图片上传失败,请重试...");
            signButton.setClickable(true);
        }
    }

    @Override
    public void onUploadProgress(int progress) {

    }

    @Override
    public void onUploadCancelled(int errorCode) {

    }

    /**
     * Each submission starts a new SignThread.
     */
    public void submitSign(SignDto signDto) {
        SignThread signThread = new SignThread(this, signDto);
        signThread.start();
    }

    /**
     * Error code 0 counts as success. setDissmissListener must have been called first, because
     * success calls the listener.
     */
    public void onSignResult(BaseVo resp) {
        signButton.setClickable(true);
        if (resp != null && resp.getErrorCode() == 0) {
            UiHelper.getInstance().showToast(getActivity(), "签到成功", false);
            dismiss();
            signListener.onSigned(true);
        } else {
            UiHelper.getInstance().showToast(getActivity(), "签到失败,请检查网络!", false);
        }
    }

    /**
     * Stores the current edit text in searchKey and keeps the spinner visible until
     * onProjectsLoaded. The key argument is what goes to ProjectListThread.
     */
    public void searchProjects(Integer pageNo, String key) {
        searchKey = searchEdit.getText().toString();
        progress.setVisibility(View.VISIBLE);
        ProjectListThread thread = new ProjectListThread(this, key);
        thread.start();
    }

    /**
     * An empty list only shows a toast and leaves the adapter as it was. A list is applied only if
     * the project tab is still active.
     */
    public void onProjectsLoaded(SignProjectPageVo resp) {
        progress.setVisibility(View.GONE);
        if (resp != null && resp.getErrorCode() == 0) {
            ArrayList<SignProjectVo> list = (ArrayList<SignProjectVo>) resp.getList();
            if (list.size() == 0) {
                UiHelper.getInstance().showToast(getActivity(), "没有查到项目,快去我的项目新建吧!", false);
                return;
            }
            if ("PROJECT".equals(searchType)) {
                projectAdapter.setProjects(list, "PROJECT");
            }
        }
    }

    /**
     * Runs a GET off the main thread and returns the body as a UTF-8 string on status 200; any
     * other status or any exception yields null.
     */
    class SearchCompanyTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            HttpClient httpcli = new DefaultHttpClient();
            HttpGet get = null;
            String baseUrl = params[0];
            HttpResponse response = null;
            try {
                get = new HttpGet(baseUrl);
                response = httpcli.execute(get);
                HttpEntity entity = null;
                InputStream is = null;
                if (response.getStatusLine().getStatusCode() == 200) {
                    entity = response.getEntity();
                    is = entity.getContent();
                    //读取内容
                    long total = entity.getContentLength();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int len = -1;
                    int sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        baos.write(buf, 0, len);
                        sum += len;
                        // Percent read is computed from the content length. Example: a 4096-byte
                        // body gives 25 after the first 1024-byte read.
                        publishProgress((int) (sum / (float) total * 100));
                        Thread.sleep(500);
                    }
                    byte[] temp = baos.toByteArray();
                    String string = new String(temp, "utf-8");
                    return string;
                }
            } catch (Exception e) {
            } finally {
                // The client's connection manager is shut down on every path, including after an
                // early return.
                httpcli.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
            progress.setVisibility(View.GONE);
            if (StringUtils.isNotBlank(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    Object code = json.get("code");
                    if ((int) code == 0) {
                        ArrayList companies = (ArrayList) com.alibaba.fastjson.JSON.parseArray(json.getJSONArray("list").toString(), SignProjectVo.class);
                        if (companies.size() == 0) {
                            UiHelper.getInstance().showToast(SignFragment.this.getActivity(), "没有查到企业,重新输入关键词试试!", false);
                            return;
                        }
                        if ("COMPANY".equals(searchType)) {
                            projectAdapter.setProjects(companies, "COMPANY");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onCancelled() {

        }
    }

    /**
     * onSignResult calls this only after a successful sign, passing true.
     */
    public interface OnSignListener {
        void onSigned(boolean success);
    }
}

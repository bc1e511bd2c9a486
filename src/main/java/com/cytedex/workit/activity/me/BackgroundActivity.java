/*
 * Shows a grid of background photos. initView sets the title, builds the adapter and starts
 * loadPhotos, which shows the loading indicator and posts the request. PhotoPageCallback dismisses
 * the indicator and, on success, hands the page to showPhotos, which fills the adapter.
 */
package com.cytedex.workit.activity.me;

import android.widget.GridView;

import com.cytedex.rest.domain.page.PhotoPageVo;
import com.cytedex.rest.domain.vo.PhotoVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.SkinBgAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.SkinManager;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.bg)
public class BackgroundActivity extends BaseActivity {
    SkinBgAdapter adapter;
    @ViewById(R.id.bg_gridview)
    GridView gridView;

    private SkinManager photoHelper;

    /**
     * Only the first page, with a page size of 100, is requested, and no later page is loaded.
     */
    private void loadPhotos() {
        showLoading();
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("pageno", 1);
        requestParams.putInt("pagesize", 100);
        HttpUtils.getInstance().postWithParams(this, "rest/photo/page.htm", requestParams, new PhotoPageCallback(this));
    }

    @AfterViews
    void initView() {
        // photoHelper has to exist before the adapter that takes it. The adapter is attached
        // before loadPhotos, so showPhotos has an adapter to fill when the reply arrives.
        this.photoHelper = new SkinManager(this);
        UiHelper.getInstance().setTitle(this, "个性背景", false);
        this.adapter = new SkinBgAdapter(this, this.photoHelper);
        this.gridView.setAdapter(this.adapter);
        loadPhotos();
    }

    @ItemClick(R.id.bg_gridview)
    void onPhotoClick(PhotoVo photoVo) {
        photoVo.getUrl();
    }

    void showPhotos(PhotoPageVo photoPageVo) {
        // A null page leaves the grid as it was. The list is cast to ArrayList, so getList must
        // return one.
        if (photoPageVo != null) {
            ArrayList<PhotoVo> photoList = (ArrayList) photoPageVo.getList();
            this.adapter.setPhotos(photoList);
        }
    }
}

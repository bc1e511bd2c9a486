/*
 * Shows a paged list of LiveSimple items fetched from rest/train/page.htm. Pull-down reloads the
 * first page and pull-up asks for the next one. pageNo holds the page last requested, and
 * totalPage, taken from the first page's reply, stops pull-ups past the end. Replies reach the
 * private renderPage through the static accessRenderPage. Tapping one of the current user's own
 * items opens the capture screen; any other item opens the player.
 */
package com.cytedex.workit.activity.train;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.LivePageVo;
import com.cytedex.rest.domain.vo.LiveSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.LiveListAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.train)
public class VideotapeListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    @ViewById(R.id.train_listView)
    PullToRefreshListView listView;
    /**
     * Stored USER_ID read in initView; onItemClick compares it with an item's worker id to tell
     * own items from others.
     */
    int userId;
    private LiveListAdapter adapter;
    /**
     * Page last requested: DEFAULT_PAGE from the constructor, raised by pull-up and stepped back
     * by renderPage when a later page fails.
     */
    private Integer pageNo ;
    /**
     * Until the first page's reply sets it, any pull-up gives pageNo + 1 > DEFAULT_PAGE and so
     * sends no request.
     */
    private Integer totalPage = AppConfig.DEFAULT_PAGE;

    public VideotapeListActivity() {
        pageNo = AppConfig.DEFAULT_PAGE;
    }

    /**
     * Static entry through which code outside the instance reaches the private renderPage.
     */
    static void accessRenderPage(VideotapeListActivity activity, LivePageVo livePageVo) {
        activity.renderPage(livePageVo);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The header shows when this refresh happened, as an abbreviated date and time.
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        pageNo = AppConfig.DEFAULT_PAGE;
        loadPage(pageNo);
    }

    @org.androidannotations.annotations.Click(2131297877)
    void hasPermissions() {
        AddTrainActivity_.intent(this).startForResult(1);
    }

    @UiThread
    void showNoMoreData() {
        listView.onRefreshComplete();
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {

        UiHelper.getInstance().setTitle(this, "培训", false);
        userId = SPUtils.getInstance().getInt("USER_ID");
        adapter = new LiveListAdapter(this);
        listView.setAdapter(adapter);
        // BOTH turns on pull-down and pull-up, so both OnRefreshListener2 callbacks fire.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        loadPage(pageNo);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LiveSimple liveSimple=(LiveSimple)parent.getAdapter().getItem(position);
        long worker_id=liveSimple.getWorker().getId();
        liveSimple.getState();
        // The long worker id is compared with the int userId, widened; a match means the user
        // broadcasts their own item.
        if(worker_id==userId ){
            String source=liveSimple.getSource();
            Long liveId=liveSimple.getId();
            // The push address is a fixed prefix followed by the item's source; liveId goes along
            // as an extra.
            CaptureActivity_.intent(this).streamUrl("rtmp://push.bj.bcelive.com/live/"+source).liveId(liveId).start();
        }else{
           // Started with request code 1, so onUpdateEvent can reload the list when the player
           // returns.
           VideoViewPlayingActivity_.with(this).liveSimple(liveSimple).startForResult(1);
        }
    }
    private void loadPage(Integer integer) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putInt("pageNo", integer);
        params.putInt("pageSize", AppConfig.PAGE_LIMIT);
        // Sends pageNo and PAGE_LIMIT; showLoading is called first, and the reply goes to
        // TrainPageCallback.
        HttpUtils.getInstance().postWithParams(this, "rest/train/page.htm", params,new TrainPageCallback(this));
    }

    private void renderPage(LivePageVo livePageVo) {
        // Called first so the pull indicator stops whether the reply is good, failed or null.
        listView.onRefreshComplete();
        if (livePageVo != null && livePageVo.getErrorCode() == 0) {
            // totalPage is read only from the first page; later replies leave it as it is.
            if (pageNo == 1) {
                totalPage = livePageVo.getTotalPage();
            }
            ArrayList<LiveSimple> list = (ArrayList<LiveSimple>) livePageVo.getList();
            if (list != null) {
                adapter.updateData(list, pageNo);
            }
        } else if (pageNo > AppConfig.DEFAULT_PAGE) {
            // The page was not loaded, so the next pull-up asks for it again.
            pageNo = pageNo - 1;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Example: with totalPage 3 and pageNo 2, a pull-up loads page 3; the next makes 4 > 3 and
        // only ends the refresh.
        pageNo = pageNo + 1;
        if (pageNo > totalPage) {
            showNoMoreData();
        } else {
            loadPage(pageNo);
        }
    }

    @org.androidannotations.annotations.OnActivityResult(1)
    void onUpdateEvent(int level, @org.androidannotations.annotations.OnActivityResult.Extra("isUpdate") boolean isUpdate) {
        // The level argument is the result code; the list reloads only when it equals MAX_LEVEL
        // and the isUpdate extra is true.
        if (isUpdate && level == AppConfig.MAX_LEVEL) {
            // Set to 1 so renderPage takes totalPage again from this reply.
            pageNo = 1;
            loadPage(pageNo);
        }
    }
}

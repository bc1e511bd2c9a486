/*
 * Shows the notifications for the user id held in AppConfig as a pull-to-refresh list, loaded one
 * page at a time from NotificationApi. initView sets up the list and a loading spinner, then
 * requests the first page. loadNotifications fetches a page off the UI thread and passes it to
 * handleNotifications on the UI thread. That method ends the refresh animation, hides the spinner,
 * stores the total page count and hands the list to the adapter. Pulling down resets to the first
 * page; pulling up moves to the next page, or only ends the animation once totalPages is passed.
 * currentPage and totalPages are the state these callbacks share.
 */
package com.cytedex.workit.activity.function.Newsdispatch;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.api.NotificationApi;
import com.cytedex.rest.domain.page.NotificationPageVo;
import com.cytedex.rest.domain.vo.NotificationVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.adapter.NotificationAdapter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.news)
public class NewsActivity extends BaseNotBgActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    @ViewById(R.id.news_ListView)
    PullToRefreshListView listView;

    private ProgressHud progressHud3;
    /**
     * The page number the next response is treated as. handleNotifications reads it, so it must be
     * set before loadNotifications is called.
     */
    private Integer currentPage = AppConfig.DEFAULT_PAGE;
    /**
     * Replaced by getTotalPage from each successful response. onPullUpToRefresh compares against
     * it to decide whether another page exists.
     */
    private Integer totalPages = 1;
    private Long userId;
    private NotificationAdapter adapter;

    @Background
    void loadNotifications(Integer pageNumber) {
        NotificationApi api = RpcServiceFactory.createService(NotificationApi.class);

        // This is a blocking call made on the background thread, with PAGE_LIMIT as the page size.
        // Its result, which may be null, goes straight to the UI-thread handler.
        NotificationPageVo page = api.findNotificationsByUserId(userId, pageNumber, AppConfig.PAGE_LIMIT, 3);
        handleNotifications(page);
    }

    @UiThread
    void handleNotifications(NotificationPageVo page) {
        // The animation and spinner are stopped before any check, so a null or failed response
        // still clears the loading state.
        listView.onRefreshComplete();
        progressHud3.dismiss();
        // An error code of 0 counts as success. On any other result, totalPages and the adapter
        // are left unchanged.
        if (page != null && page.getErrorCode() == 0) {
            // The cast requires getList to return an ArrayList.
            ArrayList<NotificationVo> notifications = (ArrayList<NotificationVo>) page.getList();
            totalPages = page.getTotalPage();
            if (notifications != null) {
                // currentPage is read when the response arrives, not taken from the request.
                adapter.updateNotifications(notifications, currentPage);
            }
        }
    }

    /**
     * Used by pull-up when no page is left to fetch, so the animation ends without a request.
     */
    @UiThread
    void stopRefreshing() {
        listView.onRefreshComplete();
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "新闻公告", false);
        userId = AppConfig.getUserId();
        adapter = new NotificationAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // BOTH turns on pull-down and pull-up, which call onPullDownToRefresh and
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        // Shown before the first load; handleNotifications dismisses it.
        progressHud3 = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        loadNotifications(currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotificationVo notification = (NotificationVo) parent.getAdapter().getItem(position);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {   // 下拉
        // Builds an abbreviated date-and-time text for the last-updated label.
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting the page first means the response is handed to the adapter as the first page.
        currentPage = AppConfig.DEFAULT_PAGE;
        loadNotifications(currentPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {   //上拉
        // Example: with totalPages 3 and currentPage 3, currentPage becomes 4, which is greater
        // than 3, so only stopRefreshing runs and no request is made.
        currentPage++;
        if (currentPage > totalPages) {
            stopRefreshing();
        } else {
            loadNotifications(currentPage);
        }
    }
}

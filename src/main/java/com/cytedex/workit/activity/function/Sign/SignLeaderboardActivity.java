/*
 * Shows two paged sign-in rankings, continuous and today, in a pull-to-refresh list with a
 * closable header holding an ad image and the ranking title. Loads run on background threads
 * through loadContinuousRank, loadTodayRank and loadAds, and results return on the UI thread
 * through the matching callbacks. The shared fields rankType, currentPage and totalPages tie the
 * radio tabs, pull gestures and callbacks together. Tab switches and pull-down reset to the first
 * page, pull-up advances one page, and a failed page load rolls the counter back.
 */
package com.cytedex.workit.activity.function.Sign;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.rest.api.AdApi;
import com.cytedex.rest.api.UserSignApi;
import com.cytedex.rest.domain.page.AdPageVo;
import com.cytedex.rest.domain.page.SerialSignRankPageVo;
import com.cytedex.rest.domain.page.TodaySignRankPageVo;
import com.cytedex.rest.domain.vo.AdVo;
import com.cytedex.rest.domain.vo.SerialSignRankVo;
import com.cytedex.rest.domain.vo.TodaySignRankVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.SignRankAdapter;
import com.cytedex.workit.adapter.SignRankAdapter2;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.signleaderboard)
public class SignLeaderboardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @ViewById(R.id.signleaderboard_rg) RadioGroup radioGroup;
    @ViewById(R.id.signcontinuous_lv) PullToRefreshListView listView;

    /**
     * Both adapters are built once in initView and swapped into the list on tab change, so each
     * keeps whatever rows it last received.
     */
    public SignRankAdapter continuousAdapter;
    public SignRankAdapter2 todayAdapter;

    /**
     * Last ad page's list; only its first entry is ever displayed.
     */
    ArrayList<AdVo> adList;

    LinearLayout contentLayout;
    @ViewById(R.id.signcontinuous_title) LinearLayout titleLayout;

    /**
     * Public, like titleLayout and topViewClosed, so SignTopViewCloseListener can remove this
     * header and update the pinned title.
     */
    public View headerView;
    public ImageView adImageView;
    public TextView titleText;
    private ProgressHud progressHud5;
    /**
     * Set once the header is closed; from then on onScroll keeps the pinned title visible at every
     * position.
     */
    boolean topViewClosed;
    /**
     * Every callback and refresh handler compares this against "CONTINUOUS", so any other value is
     * treated as the today ranking.
     */
    public String rankType = "CONTINUOUS";

    /**
     * Page last requested: raised by pull-up, reset to AppConfig.DEFAULT_PAGE by tab switches and
     * pull-down, lowered again when a later page fails.
     */
    private Integer currentPage = AppConfig.DEFAULT_PAGE;
    /**
     * Page count from the latest successful response; it starts at 1 until a response arrives, and
     * pull-up stops once currentPage passes it.
     */
    private Integer totalPages = 1;

    /**
     * Runs after the views are bound: wires the listeners, builds the header, then starts the
     * first continuous page load and the ad load on background threads. The continuous adapter is
     * set first to match the initial rankType.
     */
    @AfterViews
    void initView() {
        radioGroup.setOnCheckedChangeListener(this);
        continuousAdapter = new SignRankAdapter(SignLeaderboardActivity.this);
        todayAdapter = new SignRankAdapter2(SignLeaderboardActivity.this);
        listView.setAdapter(continuousAdapter);
        listView.setOnScrollListener(this);
        // BOTH enables pull-down, which reloads the first page, and pull-up, which asks for the
        // next one.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);

        progressHud5 = UiHelper.getInstance().createLoadingHud(this, "请稍后...");

        headerView = getLayoutInflater().inflate(R.layout.signcontinuous_topview, null);

        adImageView = (ImageView) headerView.findViewById(R.id.signcontinuous_topview_iv);

        titleText = (TextView) headerView.findViewById(R.id.signcontinuous_topview_hint);

        View closeImage = headerView.findViewById(R.id.signcontinuous_topview_close);

        closeImage.setOnClickListener(new SignTopViewCloseListener(this));



        // The header goes on the inner ListView, the same view SignTopViewCloseListener later
        // removes it from.
        listView.getRefreshableView().addHeaderView(headerView);

        loadContinuousRank(currentPage);

        loadAds();

    }

    /**
     * Runs on a background thread, fetches one ad page and hands the result to onAdsLoaded, which
     * runs on the UI thread.
     */
    @Background
    void loadAds() {
        AdApi api = RpcServiceFactory.createService(AdApi.class);

        AdPageVo pageVo = api.list(1L, 2);

        onAdsLoaded(pageVo);
    }

    /**
     * A null page or an empty list leaves the header image as it was.
     */
    @UiThread
    void onAdsLoaded(AdPageVo pageVo) {
        if (pageVo != null) {
            adList = (ArrayList<AdVo>) pageVo.getList();

            if(adList.size()!=0){
                String path=adList.get(0).getPath();
                // The stored path is turned into a full URL before the image loader fetches it
                // into the header.
                String picUrl = UiHelper.getInstance().toFullUrl(path);
                ImageLoader.getInstance().displayImage(picUrl, adImageView, AppConfig.imageOptions);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int id) {

        // rankType changes before the load starts, so a late reply for the old tab is dropped by
        // its callback. The hud stays up until the new tab's callback dismisses it. Ids other than
        // the two tabs do nothing.
        switch (id) {
            case R.id.signleaderboard_continuity:
                rankType = "CONTINUOUS";
                currentPage=AppConfig.DEFAULT_PAGE;
                listView.setAdapter(continuousAdapter);
                titleText.setText("连续签到排行榜");
                progressHud5.show();
                loadContinuousRank(currentPage);
                break;

            case R.id.signleaderboard_today:
                rankType = "TODAY";
                currentPage=AppConfig.DEFAULT_PAGE;
                listView.setAdapter(todayAdapter);
                titleText.setText("今日签到排行榜");
                progressHud5.show();
                loadTodayRank(currentPage);
                break;
        }

    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    // The pinned title shows once the header was closed or has scrolled out of view
    @Override
    public void onScroll(AbsListView absListView, int firstVisibileItem, int visibleItemCount, int totalItemCount) {
        // Example: with the header open, first visible position 1 hides the title and 2 shows it.
        if (topViewClosed) {titleLayout.setVisibility(View.VISIBLE);} else {
            if (firstVisibileItem >= 2) {titleLayout.setVisibility(View.VISIBLE);} else {titleLayout.setVisibility(View.GONE);}
        }
    }

    /**
     * Stamps the pull header with the current date and time, then reloads the first page of
     * whichever ranking is on screen.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        currentPage = AppConfig.DEFAULT_PAGE;
        if ("CONTINUOUS".equals(rankType)) {loadContinuousRank(currentPage);} else {loadTodayRank(currentPage);}
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is raised before the check. For example, with totalPages 3 and currentPage 3 it
        // becomes 4, and only the indicator is stopped.
        currentPage++;
        // No more pages to load
        if (currentPage > totalPages) {stopRefreshing();} else {
            if ("CONTINUOUS".equals(rankType)) {loadContinuousRank(currentPage);} else {loadTodayRank(currentPage);}
        }
    }

    @UiThread
    void stopRefreshing() {
        listView.onRefreshComplete();
    }

    @UiThread
    public void onSerialSignRankLoaded(SerialSignRankPageVo pageVo) {

        // A response for the tab no longer on screen is dropped; that tab's own load ends the spinners.
        if (!"CONTINUOUS".equals(rankType)) {return;}

        // For the tab on screen, the hud and the refresh indicator are dismissed whatever the
        // outcome, so a failed load does not leave a spinner running.
        progressHud5.dismiss();

        listView.onRefreshComplete();

        // Only a non-null page with error code 0 updates totalPages and the rows. Otherwise a page
        // above the first is rolled back: a failed page 3 leaves currentPage at 2, so the next
        // pull-up asks for page 3 again.
        if (null != pageVo && pageVo.getErrorCode() == 0) {

            totalPages = pageVo.getTotalPage();

            ArrayList<SerialSignRankVo> ranks = (ArrayList<SerialSignRankVo>) pageVo.getList();

            if (null != ranks) {

                continuousAdapter.updateRanks(ranks, currentPage);
            }
        } else if (currentPage > AppConfig.DEFAULT_PAGE) {
            currentPage--;
        }
    }

    /**
     * Same handling as onSerialSignRankLoaded for the today ranking: it is ignored while rankType
     * is "CONTINUOUS", then the spinners are dismissed and rows go to todayAdapter.updateData, or
     * the page is rolled back on failure.
     */
    @UiThread
    public void onTodaySignRankLoaded(TodaySignRankPageVo pageVo) {

        if ("CONTINUOUS".equals(rankType)) {return;}

        progressHud5.dismiss();

        listView.onRefreshComplete();

        if (null != pageVo && pageVo.getErrorCode() == 0) {

            totalPages = pageVo.getTotalPage();

            ArrayList<TodaySignRankVo> ranks = (ArrayList<TodaySignRankVo>) pageVo.getList();

            if (null != ranks) {

                todayAdapter.updateData(ranks, currentPage);
            }
        } else if (currentPage > AppConfig.DEFAULT_PAGE) {
            currentPage--;
        }
    }

    /**
     * Closes the activity; SignLeaderboardBackListener also calls it.
     */
    @Click(2131297686)
    void hasPermissions() {

        this.finish();
    }

    /**
     * Runs on a background thread and requests one continuous-ranking page for the current user,
     * with AppConfig.PAGE_LIMIT as the size argument. The result goes to onSerialSignRankLoaded on
     * the UI thread.
     */
    @Background
    void loadContinuousRank(Integer page) {

        UserSignApi api = RpcServiceFactory.createService(UserSignApi.class);

        SerialSignRankPageVo pageVo = api.serialSignRank(AppConfig.getUserId(), page, AppConfig.PAGE_LIMIT);

        onSerialSignRankLoaded(pageVo);
    }

    /**
     * Same as loadContinuousRank, but requests the today ranking and hands the result to
     * onTodaySignRankLoaded.
     */
    @Background
    void loadTodayRank(Integer page) {

        UserSignApi api = RpcServiceFactory.createService(UserSignApi.class);

        TodaySignRankPageVo pageVo = api.todaySignRank(AppConfig.getUserId(), page, AppConfig.PAGE_LIMIT);

        onTodaySignRankLoaded(pageVo);
    }
}

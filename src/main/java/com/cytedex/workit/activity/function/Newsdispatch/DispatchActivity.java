/*
 * Shows a paged list of notifications for the logged-in user, with pull-down refresh and pull-up
 * paging. initView wires the pull-to-refresh list and a loading HUD, then requests the first page.
 * loadNewsPage fetches a page in the background. onNewsPageLoaded then runs on the UI thread: it
 * ends the refresh, dismisses the HUD and hands the list to the adapter together with the current
 * page number. The pull callbacks and the load result share currentPage and totalPages, which
 * decide whether another page is requested.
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
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.NotificationAdapter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.news)
public class DispatchActivity
  extends BaseActivity
  implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener
{
  private NotificationAdapter newsAdapter;
  /**
   * Created and shown in initView, and dismissed on every load result, failures included.
   */
  private ProgressHud loadingDialog;

  @ViewById(R.id.news_ListView)
  PullToRefreshListView listView;
  /**
   * Page number of the latest request. A pull-down resets it to DEFAULT_PAGE and a pull-up
   * increments it.
   */
  private Integer currentPage = AppConfig.DEFAULT_PAGE;
  /**
   * Starts at 1 so the first pull-up is checked against a bound before any response arrives. It is
   * replaced by each successful response.
   */
  private Integer totalPages = 1;

  @org.androidannotations.annotations.Background
  void loadNewsPage(Integer paramInteger)
  {
    // The request asks for the logged-in user's notifications, PAGE_LIMIT per page, for the given
    // page. The result, null included, goes to onNewsPageLoaded.
    onNewsPageLoaded(RpcServiceFactory.createService(NotificationApi.class).findNotificationsByUserId(AppConfig.getUserId(), paramInteger, 
      AppConfig.PAGE_LIMIT, Integer.valueOf(2)));
  }

  public void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
    // Stamps the refresh header with the current time before resetting to the first page and
    // reloading.
    paramPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this, System.currentTimeMillis(), 524305));

    this.currentPage = AppConfig.DEFAULT_PAGE;
    loadNewsPage(this.currentPage);
  }

  /**
   * Only ends the list's refresh animation. Pull-up uses it when no further page exists, so the
   * spinner stops without a request.
   */
  @UiThread
  void hasPermissions()
  {
    this.listView.onRefreshComplete();
  }

  @org.androidannotations.annotations.AfterViews
  void initView()
  {
    UiHelper.getInstance().setTitle(this, "新闻公告", false);

    this.newsAdapter = new NotificationAdapter(this);
    this.listView.setAdapter(this.newsAdapter);
    this.listView.setOnRefreshListener(this);
    this.listView.setOnItemClickListener(this);
    // BOTH turns on pull-down refresh and pull-up paging together.
    this.listView.setMode(PullToRefreshBase.Mode.BOTH);
    // The HUD is shown before the first load so that onNewsPageLoaded always has a dialog to
    // dismiss.
    this.loadingDialog = UiHelper.getInstance().showLoadingHud(this, "请稍后...");

    loadNewsPage(this.currentPage);
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    NotificationVo localNotificationVo = (NotificationVo)paramAdapterView.getAdapter().getItem(paramInt);
  }

  @UiThread
  void onNewsPageLoaded(NotificationPageVo paramNotificationPageVo)
  {
    // The refresh and the HUD are ended before the error check, so a null or failed response still
    // stops both spinners while leaving the list unchanged.
    this.listView.onRefreshComplete();
    this.loadingDialog.dismiss();
    if ((paramNotificationPageVo == null) || (paramNotificationPageVo.getErrorCode() != 0)) {
      return;
    }

    // totalPages changes only after a successful response. It is updated even when the page's list
    // turns out to be null.
    this.totalPages = paramNotificationPageVo.getTotalPage();

    ArrayList localArrayList = (ArrayList)paramNotificationPageVo.getList();
    // The current page number goes along with the items, so the adapter knows which page they
    // belong to.
    if (localArrayList != null)
      this.newsAdapter.updateNotifications(localArrayList, this.currentPage);
  }

  public void onPullUpToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
    // The increment comes before the bound check, so repeated pulls past the end keep raising
    // currentPage until a pull-down resets it.
    this.currentPage = Integer.valueOf(1 + this.currentPage.intValue());
    // When the new page passes totalPages, nothing is requested. With totalPages 3, advancing
    // from page 2 loads page 3; advancing from page 3 sets 4 and only calls hasPermissions.
    if (this.currentPage.intValue() > this.totalPages.intValue()) {
      hasPermissions();
      return;
    }
    loadNewsPage(this.currentPage);
  }
}

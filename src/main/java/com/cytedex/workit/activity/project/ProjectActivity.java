/*
 * Lists the user's projects in a pull-to-refresh list that pages through "rest/project/page.htm".
 * Every onResume and every pull-down reloads the first page, and a pull-up asks for the next page
 * until totalPages is passed. onPageLoaded takes the page count from the first page, hands each
 * page to the adapter, and offers to create a project when the first page is empty. A dropdown
 * popup offers a new project or a new project task, and its listeners close it through the shared
 * popupWindow field.
 */
package com.cytedex.workit.activity.project;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.ProjectPageVo;
import com.cytedex.rest.domain.vo.ProjectSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.ProjectListAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.project)
public class ProjectActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    /**
     * Package-private so the popup's click listeners can dismiss it; it is created on the first
     * showAnother call and reused afterwards.
     */
    PopupWindow popupWindow;
    @ViewById(R.id.project_listView)
    PullToRefreshListView listView;
    /**
     * pageNo is the page last requested; totalPages is taken from the first page's response and
     * bounds pull-up paging.
     */
    private Integer pageNo = AppConfig.DEFAULT_PAGE;
    private Integer totalPages = AppConfig.DEFAULT_PAGE;

    private ProjectListAdapter adapter;


    /**
     * Tapping the view with this resource id starts the new-project screen without a request code.
     */
    @org.androidannotations.annotations.Click(2131297342)
    void hasPermissions() {
        NewProjectActivity_.createIntent(this).start();
    }

    private AlertDialog noProjectDialog;

    /**
     * The dialog is built on first need and then reused; it is shown only when it is not already
     * on screen, so repeated empty loads never stack dialogs.
     */
    public void showNoProjectDialog() {
        if (noProjectDialog == null)
            noProjectDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setTitle("您还没有写工作项目，是否现在去创建？")
                    .setPositiveButton("创建", new CreateProjectClickListener(this))
                    .setNegativeButton("取消", new CancelClickListener(this))
                    .create();

        if (null != noProjectDialog && !noProjectDialog.isShowing())
            noProjectDialog.show();
    }

    /**
     * The UiThread annotation runs this on the main thread; it only stops the pull indicator when
     * there is no further page to fetch.
     */
    @UiThread
    void showNoMoreData() {
        listView.onRefreshComplete();
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "项目", false);
        // The help page is offered only while AppConfig.isUpdating() returns true.
        if (AppConfig.isUpdating()) {//是否显示帮助页面
            UiHelper.getInstance().checkFirstLaunch(this, "PrijectHint", getSupportFragmentManager(), R.drawable.project_hint);
        }

        adapter = new ProjectListAdapter(this);
        listView.setAdapter(adapter);
        // BOTH enables pull-down and pull-up, which arrive at onPullDownToRefresh and
        // onPullUpToRefresh through the listener set below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The item is read through the parent's adapter, so the position is resolved against the
        // adapter the ListView actually holds.
        ProjectSimple item = (ProjectSimple) parent.getAdapter().getItem(position);
        Long projectId = item.getId();
        ProjectDetailsActivity_.newBuilder(this).setOId(projectId).start();
    }

    /**
     * Starts again from the first page each time the screen comes back to the foreground, for
     * example after returning from the new-project screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        loadPage(pageNo);
    }

    /**
     * Shows the popup as a dropdown under v. It is focusable and closes on an outside touch, and
     * the background drawable is set because a PopupWindow needs a background to react to outside
     * touches.
     */
    public void showAnother(View v) {
        View popView = getLayoutInflater().inflate(R.layout.project_pop, null);
        if (this.popupWindow == null) {
            this.popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.taskpop_anim_style);
        popupWindow.showAsDropDown(v);
        popView.findViewById(R.id.project_pop_newproject).setOnClickListener(new NewProjectClickListener(this));
        popView.findViewById(R.id.project_pop_newprojectitem).setOnClickListener(new AddProjectTaskClickListener(this));
    }

    /**
     * onPageLoaded reads the pageNo field rather than this argument, so every caller passes the
     * field's current value. The request posts that page, the stored user id and
     * AppConfig.PAGE_LIMIT, and ProjectPageCallback receives the response.
     */
    private void loadPage(Integer page) {
        showLoading();
        final RequestParams requestParams = new RequestParams();
        requestParams.putInt("pageNo", page);
        requestParams.putString("workid", SPUtils.getInstance().getInt("USER_ID"));
        requestParams.putInt("pageSize", AppConfig.PAGE_LIMIT);

        HttpUtils.getInstance().postWithParams(ProjectActivity.this, "rest/project/page.htm", requestParams, new ProjectPageCallback(this));
    }

    /**
     * A null result only stops the refresh indicator, and a non-zero error code changes nothing.
     * Only the first page updates totalPages, and the adapter receives pageNo together with the
     * list.
     */
    void onPageLoaded(ProjectPageVo result) {
        listView.onRefreshComplete();
        if (null == result)
            return;
        if (result.getErrorCode() == 0) {
            if (pageNo == 1)
                totalPages = result.getTotalPage();

            ArrayList<ProjectSimple> projects = (ArrayList<ProjectSimple>) result.getList();
            adapter.updateProjects(projects, pageNo);
            // The create-project prompt appears only when the first page comes back empty; an
            // empty later page does not trigger it.
            if (projects.size() == 0 && pageNo == AppConfig.DEFAULT_PAGE) {
                showNoProjectDialog();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Stamps the current date and time, abbreviated, as the last-updated label before
        // reloading page one.
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        pageNo = AppConfig.DEFAULT_PAGE;
        loadPage(pageNo);
    }

    /**
     * Example: with totalPages 3 and pageNo 3, a pull-up makes pageNo 4, which is greater than 3,
     * so no request is sent and only the indicator stops.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        if (pageNo > totalPages) {
            showNoMoreData();
        } else {
            loadPage(pageNo);
        }
    }
}

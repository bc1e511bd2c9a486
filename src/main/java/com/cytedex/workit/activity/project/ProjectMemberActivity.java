/*
 * Screen that lists the members of the project passed as an extra, in a pull-to-refresh list.
 * setUpViews wires the adapter and listeners and starts loadMembers. Its MemberListCallback calls
 * showMembers on success, which ends the refresh animation, records totalPages and fills the
 * adapter. Pulling down resets to the first page and reloads, and tapping a row opens that
 * member's details.
 */
package com.cytedex.workit.activity.project;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.vo.ProjectVo;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.discussion.FriendDetailsActivity_;
import com.cytedex.workit.adapter.WorkerSearchAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.activity_projectmember)
public class ProjectMemberActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
	@Extra
	public ProjectVo project;
	@ViewById(R.id.mail_listview)
	PullToRefreshListView listView;
	/**
	 * Holds the last list from showMembers; onItemClick reads from it.
	 */
	ArrayList<WorkerFriendSearchVo> members;
	/**
	 * Next page to request; it is reset to DEFAULT_PAGE on pull-down.
	 */
	private Integer pageIndex = AppConfig.DEFAULT_PAGE;
	private WorkerSearchAdapter memberAdapter;
	private Integer totalPages;

	private void loadMembers(Integer currentPage) {
		showLoading();
		RequestParams params = new RequestParams();
		// Requires project from the extras, since its id is unboxed here.
		params.putLong("id", project.getId().longValue());
		HttpUtils.getInstance().postWithParams(this, "rest/project/project.htm", params, new MemberListCallback(this));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
		// Stamps the loading header with the current date and time before reloading.
		String label2 = DateUtils.formatDateTime(this, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		listViewPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label2);
		// Resets paging, so the next pull-up counts from the first page again.
		pageIndex = AppConfig.DEFAULT_PAGE;
		loadMembers(pageIndex);
	}

	@UiThread
	void hasPermissions() {
		// Stops the pull-to-refresh animation; the @UiThread annotation makes this run on the main
		// thread.
		listView.onRefreshComplete();
	}

	@AfterViews
	public void setUpViews() {
		UiHelper.getInstance().setTitle(this, "项目成员", false);
		memberAdapter = new WorkerSearchAdapter(this);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		listView.setAdapter(memberAdapter);
		loadMembers(pageIndex);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FriendDetailsActivity_.intentBuilder(this)
				.withSearchVo(members.get(position - 1)).start();
	}

	void showMembers(WorkerFriendSearchPageVo friends) {
		// The refresh is ended first, so the spinner stops even when the result is null or an
		// error.
		listView.onRefreshComplete();
		if (friends == null) return;
		if (friends.getErrorCode() == 0) {
			totalPages = friends.getTotalPage();
			members = (ArrayList<WorkerFriendSearchVo>) friends.getList();
			// A null list leaves the adapter showing its previous items.
			if (members != null) memberAdapter.setItems(members);
		}
	}

	/**
	 * Stops once the next page passes totalPages. For example, with totalPages 3, page 3 is
	 * loaded and page 4 is not.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
		pageIndex += 1;
		if (pageIndex > totalPages) {
			hasPermissions();
			return;
		}
		loadMembers(pageIndex);
	}
}

/*
 * Shows the signed-in worker's bill forms as a paged list. Pulling down reloads from the default
 * page, and pulling up asks for the next page until totalPage is passed. currentPage and totalPage
 * are shared between the refresh listeners, loadPage and showPage. showPage stops the refresh
 * indicator and gives each successful page to the adapter together with its page number. Tapping a
 * row opens the detail screen that matches the form type, and the add button opens AddBillDialog.
 */
package com.cytedex.workit.activity.billapply;

import android.app.Dialog;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.page.FormDataPageVo;
import com.cytedex.rest.domain.request.FormDataPageRequest;
import com.cytedex.rest.domain.simple.FormDataSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.BillListAdapter;
import com.cytedex.workit.dialog.AddBillDialog;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.model.BillType;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.ScreenshotCache;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.activity_billlist)
public class BillListActivity extends BaseActivity implements
		OnRefreshListener2<ListView>, OnItemClickListener {
	/**
	 * Pull-to-refresh list that this activity listens to for both pull directions and for row
	 * taps.
	 */
	@ViewById(R.id.bill_listView)PullToRefreshListView listView;
	private BillListAdapter adapter;

	/**
	 * Page to request next: pull-up increments it, while pull-down and an update result reset it
	 * to DEFAULT_PAGE.
	 */
	private Integer currentPage;
	/**
	 * Upper bound for pull-up paging, read from a result only while currentPage is 1.
	 */
	private Integer totalPage;

	/**
	 * 构造器
	 */
	public BillListActivity() {
		// Until a first-page result replaces it, totalPage of 1 limits how far pull-up can page.
		currentPage = AppConfig.DEFAULT_PAGE;
		totalPage = 1;
	}

	@AfterViews
	void initView() {
		// Hardware acceleration is requested only on API levels that have the flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
			        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		UiHelper.getInstance().setTitle(this, "单据申请", false);

		adapter = new BillListAdapter(this);
		listView.setAdapter(adapter);
		// 设置模式为上拉及下拉刷新两种模式
		listView.setMode(Mode.BOTH);
		/**
		 * 设置空物体的显示
		 */
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		// First load, using the page set in the constructor.
		this.loadPage(this.currentPage);
	}

	/**
	 * 详情实现
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		// Each BillType name is compared with formType; for example "evection" opens
		// EvectionDetailActivity_ with the row id, and a type matching none of the four opens
		// nothing.
		FormDataSimple form = (FormDataSimple) parent.getAdapter().getItem(position);
		Long id = form.getId();
		if (BillType.goout.toString().equals(form.getFormType())) {
			GoOutDetailActivity_.intentFor(this).setBid(id).start();
		}
		if (BillType.level.toString().equals(form.getFormType())) {
			LeaveDetailActivity_.intentBuilder(this).setBid(id).start();
		}
		if (BillType.overtime.toString().equals(form.getFormType())) {
			OverTimeDetailActivity_.intentBuilder(this).setBid(id).start();
		}
		if (BillType.evection.toString().equals(form.getFormType())) {
			EvectionDetailActivity_.intentFor(this).setBid(id).start();
		}
	}

	private void loadPage(Integer page) {
		// Loading is shown before the request is posted.
		this.showLoading();
		FormDataPageRequest formDataPageRequest = new FormDataPageRequest();

		RequestParams params = new RequestParams();
		// Worker id comes from the USER_ID value stored in preferences.
		params.putString("worker", SPUtils.getInstance().getInt("USER_ID"));// 员工id
		params.putInt("no", page);// 页码
		params.putInt("size", AppConfig.PAGE_LIMIT);// 条数
		
		HttpUtils.getInstance().postWithParams(
				this,
				"rest/formdata/page.htm",
				params, new AddOverTimeRequestCallback(this));

	}

	/**
	 * Ends the refresh animation before checking the result, so it also stops when the result is
	 * null or has a non-zero errorCode.
	 */
	void showPage(FormDataPageVo pageVo) {
		this.listView.onRefreshComplete();

		if (pageVo != null && pageVo.getErrorCode() == 0) {
			// Example: with currentPage 1 and a result reporting 3 pages, totalPage becomes 3, and
			// later pages leave it alone.
			if (currentPage == 1) {
				totalPage = pageVo.getTotalPage();
			}
			ArrayList<FormDataSimple> docs = (ArrayList<FormDataSimple>) pageVo
					.getList();
			adapter.addForms(docs, currentPage);
			if (docs.size() == 0) {

			}
		}
	}

	/**
	 * 上拉加载下一页
	 */
	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		// Example: with totalPage 3 and currentPage 3, currentPage becomes 4, no request is sent
		// and only the indicator stops. currentPage then stays past the end until a pull-down
		// resets it.
		currentPage++;
		if (currentPage > totalPage) {
			this.stopRefreshing();
		}
		else {
			this.loadPage(currentPage);
		}
	}

	/**
	 * Runs on the UI thread to end the refresh indicator when pull-up makes no request.
	 */
	@UiThread
	void stopRefreshing() {
		this.listView.onRefreshComplete();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Current date and time, abbreviated, shown as the last-updated label.
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		currentPage = AppConfig.DEFAULT_PAGE;
		this.loadPage(currentPage);
	}

	@OnActivityResult(10000)
	void onRefreshEvent(int requestCode, @OnActivityResult.Extra("isUpdate") boolean isUpdated) {
		// Reloads from the default page only when the returned isUpdate extra is true and the
		// request code check passes.
		if (isUpdated && requestCode == AppConfig.UPDATE_REQUEST_CODE) {
			currentPage = AppConfig.DEFAULT_PAGE;
			this.loadPage(currentPage);
		}
	}

	/**
	 * 添加加号
	 */
	@Click(R.id.btn_add)
	public void hasPermissions() {

		// The activity is captured once per "addfragment" key while the cache has no entry for it.
		if(ScreenshotCache.isMissing("addfragment")) {
            ScreenshotCache.captureActivity(this);
        }
		DialogFragment fragment = AddBillDialog.newInstance("addfragment");
		if (fragment != null) {
			Dialog dialog = fragment.getDialog();

			// An already showing dialog is not shown a second time.
			if (dialog != null && dialog.isShowing()) {
				return;
			}
		}

		fragment.show(this.getSupportFragmentManager(), "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cached bitmaps are recycled and the cache emptied, so the next visit captures again.
		ScreenshotCache.recycleBitmaps();
		ScreenshotCache.cache.clear();
	}
}

/*
 * Lets the user pick an organisation and returns it to the caller. initView runs a first search
 * with an empty key, and SearchTextWatcher searches again on each change of the search box.
 * search2 calls OrganizationApi on a serial background thread and hands the page to onSearchResult
 * on the UI thread, which fills the adapter. A list tap and a company created through
 * NewCompanyActivity_ both end the screen with result code 1 carrying "companyName" and
 * "companyId".
 */
package com.cytedex.workit.activity.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytedex.rest.api.OrganizationApi;
import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.OrganizationAdapter2;
import com.cytedex.workit.utils.RevealAnimUtil;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

/**
 * 搜索组织
 */
@EActivity(R.layout.list)
public class ListActivity extends BaseActivity {

    @ViewById(R.id.listview)
    ListView listView;

    public OrganizationAdapter2 adapter;

    @ViewById(R.id.card_search)
    RelativeLayout searchCard;

    @ViewById(R.id.edit_text_search)
    EditText searchEditText;

    @ViewById(R.id.image_search_back)
    ImageView searchBackButton;
    @Extra("title")
    String title;
    @Extra("TAG")
    String TAG;
    /**
     * Shown once in initView. Every onSearchResult dismisses it, including later results when it
     * is already gone.
     */
    ProgressHud progressHud;
    private RevealAnimUtil keyboardHelper;

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, title, false);
        adapter = new OrganizationAdapter2(this);
        listView.setAdapter(adapter);
        progressHud = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        keyboardHelper = new RevealAnimUtil();
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // The empty key fills the list before the user types anything.
        search2("");
    }

    @ItemClick(R.id.listview)
    void onOrganizationSelected(OrganizationDto organization) {
        // Returns result code 1 with "companyName" and "companyId", the same shape onCompanySelected
        // returns, so the caller handles both paths alike.
        String name = organization.getName();
        // getId() returns an Integer, which is unboxed into an int here.
        int id = organization.getId();
        Intent intent = new Intent();
        intent.putExtra("companyName", name);
        intent.putExtra("companyId", id);
        // Result code 1 is not RESULT_OK (-1), so the caller has to test for 1.
        setResult(1, intent);
        finish();
    }

    @Click(R.id.tv_newcompany)
    void openNewCompany() {
        // Request code 1 pairs this launch with onCompanySelected's @OnActivityResult(1).
        NewCompanyActivity_.intent(ListActivity.this)
                .resultCode(Integer.valueOf(1))
                .startForResult(1);
    }

    /**
     * A cancelled result is ignored; otherwise the extras that come back are returned as the chosen company.
     */
    @OnActivityResult(1)
    void onCompanySelected(int resultCode,
                         @OnActivityResult.Extra("companyId") int companyId,
                         @OnActivityResult.Extra("companyName") String companyName) {
        // RESULT_CANCELED is 0, as when the user backs out of the new-company screen. The list
        // stays open and no result is set.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("companyName", companyName);
        intent.putExtra("companyId", companyId);
        setResult(1, intent);
        finish();
    }

    @Click(R.id.image_search_back)
    void hideKeyboard() {
        // Uses the same toggleReveal call and views as focusSearchInput, so the search card is
        // driven from both places.
        RevealAnimUtil.toggleReveal(this,searchCard,searchEditText);
    }

    /**
     * serial = "search2" queues the calls and runs them one at a time in call order. For example,
     * typing "a" then "ab" runs the "a" search first, so the list ends on the "ab" results.
     */
    @Background(serial = "search2")
    void search2(String key) {
        OrganizationApi organizationApi = RpcServiceFactory.createService(OrganizationApi.class);
        // Always asks for page 1 with size 100. Matches beyond the first 100 are never shown, and
        // no further page is requested.
        OrganizationPageVo result = organizationApi.search(key,1,100);
        onSearchResult(result);
    }

    @UiThread
    void onSearchResult(Object rs) {
        progressHud.dismiss();
        OrganizationPageVo vo = (OrganizationPageVo) rs;
        // On a non-zero errorCode the adapter keeps its previous organisations and no message is
        // shown.
        if (vo.getErrorCode() == 0) {
            // The cast requires the page's list to be an ArrayList. PageVo starts its list as one.
            ArrayList<OrganizationDto> organizationDtos = (ArrayList<OrganizationDto>) vo.getList();
            adapter.setOrganizations(organizationDtos);
        }
    }

    @Click(R.id.card_search)
    void focusSearchInput() {
        RevealAnimUtil.toggleReveal(this, searchCard, searchEditText);
        // The field is made focusable in touch mode before requestFocus, so the focus request can
        // take effect.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
    }

    /**
     * The list's taps arrive here by position (ListActivity_ binds the list this way).
     */
    void onItemClick(int position) {
        // Routes a tap by position to the same selection path as the @ItemClick handler.
        onOrganizationSelected(adapter.getItem(position));
    }

    /**
     * list_add creates a company, list_seach opens the search box, image_search_back closes it.
     */
    void onViewClick(android.view.View view) {
        // Any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.list_add:
                openNewCompany();
                break;
            case R.id.list_seach:
                focusSearchInput();
                break;
            case R.id.image_search_back:
                hideKeyboard();
                break;
        }
    }
}

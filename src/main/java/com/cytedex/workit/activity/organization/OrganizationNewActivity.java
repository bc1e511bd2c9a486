/*
 * Lets the user pick a company from a letter-grouped list, which can be narrowed by an industry
 * row or by a keyword search. The picked company is then either returned to the caller or used to
 * open a user picker. Three requests (full list, one industry's children, search) fill companyList
 * through callback classes that call back into showResult or showCompanies. companyList,
 * layoutManager, pendingScroll and pendingPosition are package-visible because the scroll and
 * letter-index listeners read and write them directly. initView runs once the views are bound, and
 * it builds the adapters before it loads data or attaches listeners.
 */
package com.cytedex.workit.activity.organization;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.adapter.IndustryAdapter;
import com.cytedex.workit.adapter.OrganizationNewAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.request.SearchRequest;
import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;
import com.cytedex.workit.rcprequest.domain.vo.LetterObjectVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.GroupItemDecoration;
import com.cytedex.workit.view.WordsNavigation;

import com.lzy.okgo.OkGo;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 组织架构
 */
@org.androidannotations.annotations.EActivity(R.layout.activity_organiza)
public class OrganizationNewActivity extends BaseNotBgActivity {

    /**
     * Stays -1 when the launcher sends no "selectSize" extra. A value of 1 makes the user picker
     * single-select and clears earlier selections before it opens.
     */
    @Extra("selectSize")
    int selectSize = -1;
    /**
     * Compared with AppConfig.COMPANY_TYPE and AppConfig.PEOPLE_TYPE to decide what a company tap
     * does.
     */
    @Extra("from")
    String from;
    @Extra("singleSelect")
    boolean singleSelect;
    @ViewById(R.id.right_contain)
    public LinearLayout rightContainer;
    @ViewById(R.id.organization_layout)
    public LinearLayout organizationLayout;
    @ViewById(R.id.search_et)
    public EditText searchEditText;
    @ViewById(R.id.close_img)
    public ImageView closeImage;
    @ViewById(R.id.wordsindes)
    public WordsNavigation wordsNavigation;
    @ViewById(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewById(R.id.top_recyclerView)
    public RecyclerView topRecyclerView;
    /**
     * Companies flattened across letter groups, each carrying its group in TagCode. The click
     * handler, the item decoration and both listeners index this list by adapter position.
     */
    List<ObjectSimple> companyList = new ArrayList<>();
    /**
     * Rows of the horizontal industry bar. Taps in onIndustryClick leave at most one isselect flag
     * set.
     */
    private List<ObjectSimple> industryList = new ArrayList<>();
    private OrganizationNewAdapter organizationAdapter;
    private IndustryAdapter industryAdapter;
    /**
     * Kept as a field so the listeners can read the first and last visible positions.
     */
    LinearLayoutManager layoutManager;
    /**
     * Set by WordsIndexListener when its target row lay below the screen.
     * OrganizationScrollListener.onScrolled then clears it and lifts the row at pendingPosition to
     * the top.
     */
    boolean pendingScroll;
    int pendingPosition;


    /**
     * Must run before loadOrganizations, because the response callbacks call straight into
     * organizationAdapter and industryAdapter.
     */
    private void initAdapters() {
        // organization adapter
        organizationAdapter = new OrganizationNewAdapter(R.layout.org_item, companyList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(organizationAdapter);
        // The decoration asks for each position's group tag to draw the letter headers. With an
        // empty list it gets "" instead of an index into the list.
        recyclerView.addItemDecoration(new GroupItemDecoration(this, pos -> {
            if (companyList.size() == 0) return "";
            return companyList.get(pos).TagCode;
        }));

        organizationAdapter.setOnItemClickListener((adapter, view, position) -> {
            ObjectSimple simple = companyList.get(position);
            Intent intent = new Intent();
            intent.putExtra("companyId", simple.getId());
            intent.putExtra("companyName", simple.getName());
            // From the company entry point, the id and name go straight back with result code 109.
            // Otherwise a user picker opens with type "0" for the people entry point, or "1" for
            // any other value of from.
            if (AppConfig.COMPANY_TYPE.equals(from)) {
                setResult(109, intent);
                finish();
            } else if (AppConfig.PEOPLE_TYPE.equals(from)) {
                openUserPicker(simple.getId(), simple.getName(), "0");
            } else {
                openUserPicker(simple.getId(), simple.getName(), "1");
            }
        });

        // industry adapter
        industryAdapter = new IndustryAdapter(R.layout.industry_item, industryList);
        topRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topRecyclerView.setAdapter(industryAdapter);
        industryAdapter.setOnItemClickListener((adapter, view, position) -> {
            onIndustryClick(position);
        });

        // scroll listener
        recyclerView.addOnScrollListener(new OrganizationScrollListener(this));
    }

    private void bindListeners() {
        // The keyboard is hidden before the trimmed text is searched. Returning true consumes the
        // editor action.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideSoftInput(searchEditText);
            //根据关键字搜索公司
            search(v.getText().toString().trim());
            return true;
        });

        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        // Setting "" also fires SearchTextWatcher, which hides this icon. The list is not
        // reloaded, so the last results stay on screen.
        closeImage.setOnClickListener(view -> {
            searchEditText.setText("");
            KeyboardUtils.hideSoftInput(searchEditText);
        });

        wordsNavigation.setOnWordsChangeListener(new WordsIndexListener(this));
    }

    /**
     * Tapping the selected industry deselects it and reloads the full list, and tapping any other
     * selects only that one. Example: with industries A, B and C and B selected, tapping B clears
     * its flag and calls loadOrganizations, while tapping C sets only C and calls loadChildren
     * with C's id.
     */
    private void onIndustryClick(int position) {
        if (industryList != null && industryList.size() > 0) {
            if (industryList.get(position).isselect) {
                industryList.get(position).isselect = false;
                //刷新 组织
                loadOrganizations();
                //刷新 行业
                industryAdapter.notifyItemChanged(position);
            } else {
                for (int i = 0; i < industryList.size(); i++) {
                    ObjectSimple simple = industryList.get(i);
                    if (i == position) {
                        simple.isselect = true;
                    } else {
                        simple.isselect = false;
                    }
                }
                // Two rows change here (the old choice and the new one), so the whole bar is
                // refreshed, not a single item.
                industryAdapter.notifyDataSetChanged();
                loadChildren(industryList.get(position).getId());
            }
        }
    }

    @AfterViews
    public void initView() {
        // Empties the shared worker selection so each visit to this screen starts with nothing
        // picked.
        SelectedWorkersHolder.getInstance().clear();
        UiHelper.getInstance().setTitle(this, "组织", false);
        // Adapters must exist before loadOrganizations, whose callbacks fill them.
        initAdapters();
        loadOrganizations();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity object.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Sends a GET with empty params, and ListCallback hands the reply to showResult.
     */
    public void loadOrganizations() {
        showLoading();
        RequestParams params = new RequestParams();
        HttpUtils.getInstance().getWithParams(this, "rest/organization/new/list.htm", params, new ListCallback(this));
    }

    /**
     * Flattens the letter groups into companyList, copying each group's flag into TagCode on its
     * items. Example: groups A:[x, y] and B:[z] become [x(A), y(A), z(B)]. The letters are passed
     * to the index whether or not the list ends up empty.
     */
    public void showCompanies(OrganizationResultVo vo) {
        companyList.clear();
        for (LetterObjectVo vo1 : vo.getCompany()) {
            String tag = vo1.getFlag();
            for (ObjectSimple simple : vo1.getList()) {
                simple.TagCode = tag;
                companyList.add(simple);
            }
        }
        // With no companies, the adapter data is cleared and the empty layout takes the list's
        // place.
        if (companyList.size() == 0) {
            organizationAdapter.getData().clear();
            organizationAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empt, null));
            organizationAdapter.notifyDataSetChanged();
        } else {
            organizationAdapter.setList(companyList);
        }
        wordsNavigation.setWords(vo.getLetters());
    }

    /**
     * Posts the industry id as "id". ChildListCallback then refreshes only the companies.
     */
    public void loadChildren(int industryId) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putInt("id", industryId);
        HttpUtils.getInstance().postWithParams(this, "rest/organization/new/findbypid.htm", params, new ChildListCallback(this));
    }

    /**
     * Sends a JSON body with id 0 and the key. An empty key is still sent, and SearchCallback
     * passes the reply to showResult.
     */
    private void search(String key) {
        showLoading();
        SearchRequest request = new SearchRequest();
        request.setId(0);
        request.setKey(key);
        String json = new com.google.gson.Gson().toJson(request);
        HttpUtils.getInstance().postJson(this, "rest/organization/new/search.htm", json, new SearchCallback(this));
    }

    /**
     * When selectSize is 1, earlier selections are cleared so only the new single pick remains.
     * The picker is started only when ClickUtil.isClickEnabled() allows it, and it reports back on
     * request code 105.
     */
    private void openUserPicker(int companyId, String companyName, String type) {
        if (1 == selectSize) {
            SelectedWorkersHolder.getInstance().clear();
        }
        if (ClickUtil.isClickEnabled()) {
            OrganizationNewUserActivity_.builder(this)
                    .setCompanyId(companyId)
                    .setCompanyName(companyName)
                    .type(type)
                    .setSingleSelect(selectSize == 1)
                    .setSelectSize(selectSize)
                    .startForResult(105);
        }
    }

    /**
     * Acts only on result code 5 with "select" true. It then closes this screen and returns code 5
     * with the same flag, so the caller gets the outcome in one step. Any other result leaves this
     * screen open.
     */
    @OnActivityResult(105)
    void onUserPicked(int resultCode, Intent data) {
        if (resultCode == 5) {
            boolean result = data.getBooleanExtra("select", false);
            if (result) {
                //回传数据
                Intent intent1 = new Intent();
                intent1.putExtra("select", result);
                setResult(5, intent1);
                finish();
            }
        }
    }

    /**
     * A null reply is ignored. Otherwise the industries are replaced first, then the companies.
     */
    public void showResult(OrganizationResultVo vo) {
        if (vo != null) {
            showIndustries(vo.getIndustry());
            showCompanies(vo);
        }
    }


    /**
     * A null or empty list keeps the industry row that is already shown.
     */
    private void showIndustries(List<ObjectSimple> list) {
        if (list != null && list.size() > 0) {
            industryList.clear();
            industryList.addAll(list);
            industryAdapter.setList(industryList);
        }
    }

    private void showLetters(String[] letters) {}
}

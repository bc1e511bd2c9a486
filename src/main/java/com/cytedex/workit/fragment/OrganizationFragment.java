/*
 * Shows an organization list grouped by letter, with a horizontal industry filter bar, a search
 * box and a letter index. Once views are injected, isVisibleToUser sizes the title bar, wires
 * adapters and listeners, then loads the full list through isParentHidden. Its
 * OrganizationListCallback fills both the industries and the companies through
 * onOrganizationsLoaded. Selecting an industry loads its children through loadChildren and
 * OrganizationChildCallback, and deselecting it reloads the full list. A search posts JSON that
 * OrganizationCallback receives. Every request is given the fragment, and OkGo cancelTag(this) is
 * called when the view and then the fragment are destroyed.
 */
package com.cytedex.workit.fragment;

import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.organization.OrganizationNewUserActivity_;
import com.cytedex.workit.adapter.IndustryAdapter;
import com.cytedex.workit.adapter.OrganizationNewAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.request.SearchRequest;
import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;
import com.cytedex.workit.rcprequest.domain.vo.LetterObjectVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;
import com.cytedex.workit.view.GroupItemDecoration;
import com.cytedex.workit.view.WordsNavigation;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_organiza)
public class OrganizationFragment extends LazyLoadFragment2 {

    /**
     * Flat list that backs organizationAdapter. The item decoration and the click listener both
     * index it by adapter position, so it must stay in the same order as the rows shown.
     */
    List<ObjectSimple> companies = new ArrayList<>();
    @ViewById(R.id.right_contain)
    public LinearLayout rightContainer;
    @ViewById(R.id.organization_layout)
    public LinearLayout organizationLayout;
    @ViewById(R.id.search_et)
    public EditText searchEdit;
    @ViewById(R.id.close_img)
    public ImageView closeButton;
    @ViewById(R.id.me_title)
    RelativeLayout titleBar;
    @ViewById(R.id.recyclerView)
    public RecyclerView organizationList;
    @ViewById(R.id.wordsindes)
    public WordsNavigation wordsNavigation;
    @ViewById(R.id.top_recyclerView)
    public RecyclerView industryList;
    LinearLayoutManager layoutManager;
    int selectedIndex;
    boolean loaded;
    private OrganizationNewAdapter organizationAdapter;
    private IndustryAdapter industryAdapter;
    /**
     * Backing list for industryAdapter; toggleIndustry keeps isselect true on at most one of its
     * items.
     */
    private List<ObjectSimple> industries = new ArrayList<>();

    public OrganizationFragment() {
    }


    /**
     * Tapping the selected industry clears it and reloads the whole list; tapping any other
     * selects only that one and loads its children. Example: with A, B, C and B selected, tapping
     * C leaves A false, B false, C true and calls loadChildren with C's id. Tapping C again sets
     * it false and calls isParentHidden.
     */
    private void toggleIndustry(int index) {
        // A tap before any industries have loaded does nothing.
        if (industries == null || industries.size() <= 0) {
            return;
        }

        if (industries.get(index).isselect) {
            industries.get(index).isselect = false;
            isParentHidden();
            // Only the tapped row changed here, so one item is refreshed; the other branch can
            // change two rows, so it refreshes all.
            industryAdapter.notifyItemChanged(index);
        } else {
            for (int i = 0; i < industries.size(); i++) {
                ObjectSimple mainCategory = industries.get(i);
                if (i == index) {
                    mainCategory.isselect = true;
                } else {
                    mainCategory.isselect = false;
                }
            }

            //notify data set changed
            industryAdapter.notifyDataSetChanged();
            loadChildren(industries.get(index).getId());
        }
    }

    private void initLists() {
        organizationAdapter = new OrganizationNewAdapter(R.layout.org_item, companies);

        layoutManager = new LinearLayoutManager(getContext());
        //设置布局管理器
        organizationList.setLayoutManager(layoutManager);
        //设置适配器
        organizationList.setAdapter(organizationAdapter);

        // Each row's header comes from the TagCode that showOrganizations copied from its letter
        // group; an empty list yields an empty tag.
        organizationList.addItemDecoration(new GroupItemDecoration(getContext(), position -> {
            if (companies.size() > 0) {
                return companies.get(position).TagCode;
            }

            return "";
        }));
        //点击监听
        organizationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read from companies, not from the adapter's own data, which relies on the
            // two matching.
            ObjectSimple organization = companies.get(position);
            openNewUser(organization.getId(), organization.getName(), "1");

        });


        industryAdapter = new IndustryAdapter(R.layout.industry_item, industries);
        industryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //设置适配器
        industryList.setAdapter(industryAdapter);
        //点击监听
        industryAdapter.setOnItemClickListener((adapter, view, position) -> {
            toggleIndustry(position);
        });

        organizationList.addOnScrollListener(new ScrollIndexListener(this));
    }

    private void initSearch() {
        // The IME action hides the keyboard and searches the trimmed text, even when it is empty;
        // returning true consumes the action.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            //隐藏软键盘
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(searchEdit);
            String key = v.getText().toString().trim();
            searchOrganizations(key);
            //进行搜索操作的方法，比如网络请求数据等
            return true;
        });
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // Clearing the box only empties the text and hides the keyboard; it sends no request here.
        closeButton.setOnClickListener(view -> {
            searchEdit.setText("");
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(searchEdit);
        });

        wordsNavigation.setOnWordsChangeListener(new LetterScrollListener(this));
    }

    /**
     * Fetches the unfiltered list with no parameters. Unlike loadChildren and searchOrganizations
     * it shows no loading view, and its callback ignores failures.
     */
    public void isParentHidden() {
        RequestParams params = new RequestParams();
        HttpUtils.getInstance().getWithParams(this, "rest/organization/new/list.htm", params, new OrganizationListCallback(this));
    }

    /**
     * Order matters: initLists must create both adapters before isParentHidden's reply reaches
     * setIndustries and showOrganizations.
     */
    @AfterViews
    public void isVisibleToUser() {
        adjustTitleBar();
        initLists();
        initSearch();
        isParentHidden();
    }

    public void adjustTitleBar() {
        // The bar height is SizeUtils.dp2px(40.0F) plus the status bar height, and the same status
        // bar height is used as top padding. For example, 120 + 72 gives a 192 px bar with 72 px
        // padding.
        int statusBarHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        ConstraintLayout.LayoutParams clBarLp = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
        clBarLp.height = com.blankj.utilcode.util.SizeUtils.dp2px(40.0F) + statusBarHeight;
        titleBar.setLayoutParams(clBarLp);
        titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void onDestroyView() {
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        // A cancelled request gets no callback, so its loading view is hidden here.
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second cancel at fragment destruction, after super, covers requests still tagged with
        // this fragment.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }


    /**
     * Shows the loading view and posts the industry id as "id". The callback hides the view on
     * both outcomes and replaces only the organization list.
     */
    public void loadChildren(int industryId) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putInt("id", industryId);
        HttpUtils.getInstance().postWithParams(this, "rest/organization/new/findbypid.htm", params, new OrganizationChildCallback(this));
    }

    private void searchOrganizations(String keyword) {
        showLoading();
        // The JSON body always carries id 0 and the trimmed keyword.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setId(0);
        searchRequest.setKey(keyword);
        String json = new Gson().toJson(searchRequest);
        HttpUtils.getInstance().postJson(this, "rest/organization/new/search.htm", json
                , new OrganizationCallback(this));
    }

    @Override
    protected void lazyLoad(boolean isVisibleToUser, boolean isFirstVisible) {
        // The dark status-bar font is turned off only when the fragment becomes visible; the log
        // line runs on every call.
        if (isVisibleToUser) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
        Log.e("test", "TaskFragment,onLazyLoad: 302:" + isVisibleToUser);
    }

    /**
     * Clears companies and then flattens the letter groups into it, so results replace the list
     * rather than append to it. Example: groups A:[x, y] and B:[z] give [x(A), y(A), z(B)].
     */
    public void showOrganizations(OrganizationResultVo result) {
        companies.clear();
        for (LetterObjectVo item : result.getCompany()) {
            String flag = item.getFlag();
            for (ObjectSimple organizationSimple : item.getList()) {
                organizationSimple.TagCode = flag;
                companies.add(organizationSimple);
            }
        }

        // With no items, the adapter's data is cleared and the empty layout is shown; otherwise
        // the adapter gets the new list.
        if (companies.size() == 0) {
            organizationAdapter.getData().clear();
            organizationAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empt, null));
            organizationAdapter.notifyDataSetChanged();
        } else {
            organizationAdapter.setList(companies);
        }

        // The letter index is taken directly from the response, independent of which groups held
        // items.
        wordsNavigation.setWords(result.getLetters());
    }

    private void openNewUser(int id, String name, String typeName) {
        // Opens the member picker with request code 105, multi-select and a select size of -1.
        OrganizationNewUserActivity_.builder(this).setCompanyId(id).setCompanyName(name).type(typeName).setSingleSelect(false).setSelectSize(-1).startForResult(105);
    }

    public void onOrganizationsLoaded(OrganizationResultVo resp) {
        // A null reply is ignored. Industries are set before organizations because
        // showOrganizations uses only the company groups.
        if (resp != null) {
            setIndustries(resp.getIndustry());
            showOrganizations(resp);

        }
    }

    private void setLetters(String[] datas) {
        int length = datas.length;

        wordsNavigation.setWords(datas);
    }

    private void setIndustries(List<ObjectSimple> resp) {
        // A null or empty industry list leaves the current bar as it was. Otherwise the old items,
        // with their selection flags, are replaced by the new ones.
        if (resp != null && resp.size() > 0) {
            industries.clear();
            industries.addAll(resp);
            industryAdapter.setList(industries);
        }
    }


}

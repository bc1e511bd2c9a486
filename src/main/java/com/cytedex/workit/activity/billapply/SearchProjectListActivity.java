/*
 * Project picker that loads the user's projects by name and returns the tapped one to the caller.
 * On view setup it attaches the adapter, loads with an empty name, then wires the keyboard search
 * action. Every search goes through loadProjects, which posts the worker id, page 1, page size 100
 * and the name, handing the reply to ProjectPageCallback; showProjects fills the adapter from a
 * page result. A tapped project is put on the starting intent as "projectVo" and returned with
 * RESULT_OK.
 */
package com.cytedex.workit.activity.billapply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cytedex.rest.domain.page.ProjectPageVo;
import com.cytedex.rest.domain.vo.ProjectSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.SearchProjectAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.RevealAnimUtil;
import com.cytedex.workit.utils.UiHelper;

import java.util.ArrayList;

@org.androidannotations.annotations.EActivity(R.layout.activity_searchprojectlist)
public class SearchProjectListActivity extends BaseActivity {
    SearchProjectAdapter projectAdapter;
    private RevealAnimUtil animHelper;
    @org.androidannotations.annotations.ViewById(R.id.title_tv)
    public TextView titleView;
    @org.androidannotations.annotations.ViewById(R.id.edit_text_search)
    EditText searchEditText;
    @org.androidannotations.annotations.ViewById(R.id.card_search)
    RelativeLayout searchCard;
    @org.androidannotations.annotations.ViewById(R.id.searchfriend_lv)
    ListView friendListView;

    private void initListeners() {
        // The keyboard search action hides the keyboard and searches with the trimmed text, even
        // when it is empty; returning true consumes the action.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideSoftInput(searchEditText);
            loadProjects(v.getText().toString().trim());
            return true;
        });
    }

    @org.androidannotations.annotations.Click(value = R.id.back_iv)
    public void hasPermissions() {
        // Hides the keyboard before finishing.
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        this.finish();
    }

    @org.androidannotations.annotations.Click(R.id.collaps_but)
    void expandSearch() {
        // Toggles the reveal animation of the search card around the field.
        animHelper.toggleReveal(this, searchCard, searchEditText);
    }

    @org.androidannotations.annotations.Click(R.id.open_search_but)
    void focusSearch() {
        animHelper.toggleReveal(this, searchCard, searchEditText);
        // Makes the field focusable before requesting focus, so the reveal ends with the cursor in
        // it.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
    }

    @org.androidannotations.annotations.Click(R.id.search_but)
    void confirmSearch() {
        String key = searchEditText.getText().toString();
        // Only an empty field is rejected; spaces pass and are sent untrimmed, unlike in the
        // editor action.
        if (TextUtils.isEmpty(key)) {
            UiHelper.getInstance().showToast(this, "项目名称不能为空！", false);
            return;
        }
        loadProjects(key);
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        titleView.setText("关联项目");
        animHelper = new RevealAnimUtil();
        projectAdapter = new SearchProjectAdapter(this);
        friendListView.setAdapter(projectAdapter);

        // An empty name loads the initial list; the adapter is set first so the results have a
        // target.
        loadProjects("");
        initListeners();
    }

    private void loadProjects(String name) {
        showLoading();
        RequestParams params = new RequestParams();
        // The worker id is the int stored under USER_ID in SPUtils' default preferences.
        params.putString("worker", SPUtils.getInstance().getInt("USER_ID"));
        params.putInt("no", 1);
        // Only the first page of up to 100 projects is requested.
        params.putInt("size", 100);
        params.putString("name", name);
        HttpUtils.getInstance().postWithParams(this, "rest/project/companys.htm", params, new ProjectPageCallback(this));
    }

    void showProjects(ProjectPageVo data) {
        if (null != data) {
            // The page list is cast to ArrayList; any other List type would throw
            // ClassCastException.
            ArrayList<ProjectSimple> projects = (ArrayList<ProjectSimple>) data.getList();
            projectAdapter.setProjects(projects);
        } else {
            UiHelper.getInstance().showToast(SearchProjectListActivity.this, "数据异常", false);
        }
    }

    @org.androidannotations.annotations.ItemClick(R.id.searchfriend_lv)
    void selectProject(ProjectSimple vo) {
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        // Reuses the starting intent as the result intent and adds the chosen project under
        // "projectVo".
        Intent it = getIntent();
        it.putExtra("projectVo", vo);
        //返回成功标志
        setResult(RESULT_OK, it);
        this.finish();
    }

}

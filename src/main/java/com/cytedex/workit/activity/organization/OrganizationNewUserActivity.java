/*
 * Lists a company's workers fetched by a search request and, when type is "0", lets the user pick
 * workers into the shared SelectedWorkersHolder; with any other type a tap opens a profile popup
 * that can place a phone call. initView sets up the adapters, the two breadcrumb tabs and the
 * listeners, then fires a search with an empty key. The search answer reaches showSearchResult,
 * which flattens the groups into rows, marks rows already picked and refills the list and the
 * letter index. A selection lives in two places, each WorkersBean's select flag and the holder's
 * list, and the tap handler and refreshSelection keep the two in step. The workers list is handed
 * to the list adapter and read by the group decoration and the letter index, so it is refilled in
 * place rather than replaced.
 */
package com.cytedex.workit.activity.organization;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseNotBgActivity;
import com.cytedex.workit.adapter.OrganizationNewUserAdapter;
import com.cytedex.workit.adapter.UserAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.rcprequest.domain.request.SearchRequest;
import com.cytedex.workit.rcprequest.domain.vo.OrganizaSearch;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBeanX;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.GroupItemDecoration;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.UserInfoPopup;
import com.cytedex.workit.view.WordsNavigation;

import com.lzy.okgo.OkGo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加人员页面
 */
@EActivity(R.layout.activity_organiza_user)
public class OrganizationNewUserActivity extends BaseNotBgActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Sent as the search id on every request.
     */
    @Extra("companyId")
    int companyId;
    /**
     * Becomes the second breadcrumb tab and is set on each worker added to the holder.
     */
    @Extra("companyName")
    String companyName;
    /**
     * Only "0" turns on picking and the bottom bar; any other value, null included, makes a tap
     * open the profile popup.
     */
    @Extra("type")
    String type;//0表示添加人，否则查看人
    /**
     * In single mode a pick empties the holder and clears every row flag first, so at most one
     * worker stays picked.
     */
    @Extra("isSingle")
    boolean isSingle;//是否单选
    /**
     * -1 means no limit; otherwise multi mode refuses a new pick once the holder already holds
     * this many workers.
     */
    @Extra("selectSize")
    int selectSize = -1;//最大是人数


    @ViewById(R.id.search_et)
    public EditText searchEt;
    @ViewById(R.id.close_img)
    public ImageView closeImg;
    @ViewById(R.id.showRec)
    public ImageView showRecImg;
    @ViewById(R.id.right_contain)
    public LinearLayout rightContain;
    @ViewById(R.id.bottom_ll)
    public LinearLayout bottomLl;
    @ViewById(R.id.select_number)
    public TextView selectNumber;
    @ViewById(R.id.user_number)
    public TextView userNumber;
    @ViewById(R.id.select_sub)
    public TextView selectSub;
    @ViewById(R.id.wordsindes)
    public WordsNavigation wordsIndex;
    @ViewById(R.id.organization_layout)
    public LinearLayout organizationLayout;
    @ViewById(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewById(R.id.user_recyclerView)
    public RecyclerView userRecyclerView;
    @ViewById(R.id.user_ll)
    public LinearLayout userLl;

    /**
     * Set when the letter index jumps to a row below the visible ones, because scrollToPosition
     * only brings that row into view at the bottom rather than to the top.
     */
    int targetPosition;
    boolean pendingScroll;
    private UserAdapter userAdapter;
    private OrganizationNewUserAdapter organizationUserAdapter;
    List<WorkersBean> workers = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();
    /**
     * The holder's list, fetched only in pick mode; it stays null otherwise, and showSearchResult
     * then skips pre-marking.
     */
    ArrayList<WorkersBean> selectedWorkers;
    LinearLayoutManager linearLayoutManager;
    RotateAnimation arrowAnimation;
    /**
     * Whether the strip of picked workers (userLl) is open; only toggleUserList flips it.
     */
    boolean expanded = false;
    /**
     * Dialled by callPhone and onPermissionsGranted; a null or empty value shows a toast instead
     * of calling.
     */
    String phone;

    @AfterViews
    public void initView() {
        UiHelper.getInstance().setTitle(this, "组织", false);
        setupAdapters();
        // In pick mode, refreshSelection(null) fills the count and the strip from the holder
        // without touching any list row.
        if ("0".equals(type)) {
            bottomLl.setVisibility(View.VISIBLE);
            selectedWorkers = SelectedWorkersHolder.getInstance().getSelectedWorkers();
            refreshSelection(null);
        } else {
            bottomLl.setVisibility(View.GONE);
        }
        // setupTabs reads this.tabs, not its argument, so the list must be filled before the call.
        tabs.clear();
        tabs.add("组织");
        tabs.add(companyName);
        setupTabs(tabs);
        // An empty key lists the whole company.
        searchWorkers(companyId, "");
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests that carry this activity as their tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions hands the result to this activity's onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Changes only the flags of the loaded rows; the holder is not touched.
     */
    private void setAllSelected(boolean isSelect) {
        if (workers != null) {
            for (WorkersBean user : workers) {
                user.setSelect(isSelect);
            }
        }
    }

    private void setupAdapters() {
        // The horizontal strip shows picked workers; a tap on a row's delete icon goes to
        // UserItemChildClickListener.
        userAdapter = new UserAdapter(R.layout.userdelete_item, selectedWorkers);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        userRecyclerView.setAdapter(userAdapter);
        userAdapter.addChildClickViewIds(R.id.delete_img);
        userAdapter.setOnItemChildClickListener(new UserItemChildClickListener(this));

        organizationUserAdapter = new OrganizationNewUserAdapter(this, R.layout.org_user_item, workers, type);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(organizationUserAdapter);
        // The decoration groups rows by TagCode, the group flag set in showSearchResult; an empty
        // list yields "".
        recyclerView.addItemDecoration(new GroupItemDecoration(this, position -> {
            if (workers.size() > 0) {
                return workers.get(position).TagCode;
            } else {
                return "";
            }
        }));
        // Single mode, tapping unpicked A while B is picked: the holder is emptied, every flag is
        // cleared, A is added and flagged, and all rows redraw. Tapping A again empties the holder
        // and leaves A unflagged, so nobody is picked.
        organizationUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("0".equals(type)) {
                WorkersBean user = workers.get(position);
                boolean isSelect = user.isSelect();
                if (isSingle) {
                    SelectedWorkersHolder.getInstance().clear();
                    if (!isSelect) {
                        setAllSelected(false);
                        user.setCompanyName(companyName);
                        SelectedWorkersHolder.getInstance().add(user);
                    }
                    workers.get(position).setSelect(!isSelect);
                    // every row's check may have changed, not only the tapped one
                    adapter.notifyDataSetChanged();
                } else {
                    // With selectSize 3 and three workers in the holder, tapping an unpicked row
                    // shows the toast and stops; tapping a picked row still removes it.
                    if (!isSelect && (selectSize != -1 && SelectedWorkersHolder.getInstance().getSelectedWorkers().size() >= selectSize)) {
                        ToastUtils.showShort("最多选择" + selectSize + "人");
                        return;
                    }
                    workers.get(position).setSelect(!isSelect);
                    if (isSelect) {
                        SelectedWorkersHolder.getInstance().remove(user);
                    } else {
                        user.setCompanyName(companyName);
                        SelectedWorkersHolder.getInstance().add(user);
                    }
                }
                // The tapped row redraws, then the count and the strip are rebuilt from the
                // holder.
                adapter.notifyItemChanged(position);
                refreshSelection(null);
            } else {
                showUserInfo(workers.get(position));
            }
        });
        recyclerView.addOnScrollListener(new UserScrollListener(this));
    }

    private void bindListeners() {
        //搜索人员
        searchEt.setOnEditorActionListener((view, actionId, event) -> {
            KeyboardUtils.hideSoftInput(searchEt);
            searchByKey(view.getText().toString().trim());
            return true;
        });
        searchEt.addTextChangedListener(new UserSearchTextWatcher(this));
        closeImg.setOnClickListener(view -> {
            searchEt.setText("");
            KeyboardUtils.hideSoftInput(searchEt);
        });
        showRecImg.setOnClickListener(new UserListToggleListener(this));
        // Jumps to the first row whose TagCode equals the chosen letter. A row at or above the
        // first visible one is scrolled to directly. A visible row is moved to the top by
        // scrolling by its child view's top; with rows 10 to 20 visible and a target of 14, child
        // 4's top is used. A row below the visible ones is first brought into view and marked
        // pending.
        wordsIndex.setOnWordsChangeListener((word, selected) -> {
            for (int i = 0; i < workers.size(); i++) {
                if (word.equals(workers.get(i).TagCode)) {
                    int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                    targetPosition = i;
                    if (i <= firstItem) {
                        recyclerView.scrollToPosition(i);
                    } else if (i <= lastItem) {
                        int top = recyclerView.getChildAt(i - firstItem).getTop();
                        recyclerView.scrollBy(0, top);
                    } else {
                        recyclerView.scrollToPosition(i);
                        pendingScroll = true;
                    }
                    break;
                }
            }
        });
    }

    @Click(R.id.select_sub)
    public void submitSelection() {
        // An empty holder keeps the screen open; otherwise result code 5 returns only the flag,
        // and the picked workers stay in the holder.
        ArrayList<WorkersBean> users = SelectedWorkersHolder.getInstance().getSelectedWorkers();
        if (users.size() <= 0) {
            ToastUtils.showShort("请选择人员");
            return;
        }
        Intent backIntent = new Intent();
        backIntent.putExtra("select", true);
        setResult(5, backIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Without the permission it asks under request code 10 and returns; once the permission is
     * given, onPermissionsGranted places the call.
     */
    final void callPhone() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            EasyPermissions.requestPermissions(this, "WorkOn需要拨打电话的权限", 10, Manifest.permission.CALL_PHONE);
            // the call is placed in onPermissionsGranted once the permission is given
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("暂无电话号码");
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * Flattens the groups and stamps each worker with its group flag: group "A" with two workers
     * and "B" with one give three rows tagged A, A, B. A row whose id matches a picked worker is
     * flagged so the check survives a new search.
     */
    void showSearchResult(OrganizaSearch organizaSearch) {
        List<WorkersBean> tempWorkers = new ArrayList<>();
        for (WorkersBeanX other : organizaSearch.getWorkers()) {
            for (WorkersBean other2 : other.getWorkers()) {
                other2.TagCode = other.getFlag();
                tempWorkers.add(other2);
            }
        }
        if (selectedWorkers != null && selectedWorkers.size() > 0) {
            for (WorkersBean tempWorker : tempWorkers) {
                for (WorkersBean selectWorker : selectedWorkers) {
                    if (tempWorker.getId() == selectWorker.getId()) {
                        tempWorker.setSelect(true);
                        break;
                    }
                }
            }
        }
        showWorkers(tempWorkers);
        setLetters(organizaSearch.getLetters());
    }

    private void setLetters(String[] letters) {
        wordsIndex.setWords(letters);
    }

    /**
     * An empty result empties the adapter's data and sets the empty layout; otherwise the adapter
     * is handed the refilled list. The count shows the number of rows.
     */
    public void showWorkers(List<WorkersBean> workers) {
        this.workers.clear();
        this.workers.addAll(workers);
        if (this.workers.size() == 0) {
            organizationUserAdapter.getData().clear();
            organizationUserAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empt, null));
            organizationUserAdapter.notifyDataSetChanged();
        } else {
            organizationUserAdapter.setList(this.workers);
        }
        userNumber.setText(this.workers.size() + "人");
    }

    /**
     * The popup's call action goes to CallPhonePopupListener, which is built with this activity.
     */
    private void showUserInfo(WorkersBean worker) {
        com.lxj.xpopup.XPopup.setPrimaryColor(getResources().getColor(R.color.borrow_ci));
        UserInfoPopup baseCenterPopup = new UserInfoPopup(this, worker, companyName);
        new com.lxj.xpopup.XPopup.Builder(this)
                .asCustom(baseCenterPopup).show();
        baseCenterPopup.setOnCallPhone(new CallPhonePopupListener(this));
    }

    /**
     * Every tab after the first gets the arrow drawable on its left with 5dp padding; each tab is
     * tagged with its index, and its clicks go to this activity's onClick.
     */
    private void setupTabs(List<String> tabs) {
        if (tabs != null) {
            organizationLayout.removeAllViews();
            for (int i = 0; i < this.tabs.size(); i++) {
                TextView textView = new LthjTextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                textView.setLayoutParams(params);
                textView.setText(this.tabs.get(i));
                Drawable d = getResources().getDrawable(R.mipmap.tn_right_r);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                if (i != 0) {
                    textView.setPadding(SizeUtils.dp2px(5.0F), 0, 0, 0);
                    textView.setCompoundDrawables(d, null, null, null);
                    textView.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
                }
                textView.setTag(i);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.color_9));
                textView.setOnClickListener(this);
                organizationLayout.addView(textView);
            }
        }
    }

    /**
     * Opening slides the strip up from its own height and turns the arrow from 0 to 180 degrees;
     * closing slides it down and turns the arrow from 180 to 360. fillAfter keeps the arrow at its
     * end angle.
     */
    final void toggleUserList() {
        expanded = !expanded;
        userLl.setVisibility(expanded ? View.VISIBLE : View.GONE);
        TranslateAnimation animation;
        if (userLl.getVisibility() == View.VISIBLE) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        }
        animation.setDuration(300);
        userLl.setAnimation(animation);
        arrowAnimation = new RotateAnimation(expanded ? 0 : 180f, expanded ? 180f : 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowAnimation.setDuration(300);
        arrowAnimation.setFillAfter(true);
        showRecImg.startAnimation(arrowAnimation);
    }

    /**
     * Shows the loading view and posts the SearchRequest as Gson JSON; SearchResultCallback
     * handles the answer.
     */
    public void searchWorkers(int companyId, String key) {
        showLoading();
        SearchRequest data = new SearchRequest();
        data.setId(companyId);
        data.setKey(key);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String requestJson = gson.toJson(data);
        HttpUtils.getInstance().postJson(this, "rest/worker/search2.htm", requestJson, new SearchResultCallback(this));
    }

    private void searchByKey(String key) {
        searchWorkers(companyId, key);
    }

    /**
     * Rebuilds the count and the strip from the holder. Given a worker, it clears the first
     * flagged row with the same id and redraws only that row.
     */
    void refreshSelection(WorkersBean unselectWorker) {
        ArrayList<WorkersBean> users = SelectedWorkersHolder.getInstance().getSelectedWorkers();
        selectNumber.setText("已选择：" + users.size() + "人");
        userAdapter.setList(users);
        if (unselectWorker != null) {
            for (int i = 0; i < workers.size(); i++) {
                WorkersBean worker = workers.get(i);
                if (worker.getId() == unselectWorker.getId() && worker.isSelect()) {
                    worker.setSelect(false);
                    organizationUserAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs the same number check and call as callPhone once the permission is given.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("暂无电话号码");
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showShort("请打开拨打电话的权限");
    }
}

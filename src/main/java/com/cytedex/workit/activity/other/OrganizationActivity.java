/*
 * Browses the organization tree using a breadcrumb bar and one list. The list shows either an
 * organization's children or, when it has none, its workers. initView starts at the user's
 * organization. loadTop fetches a list of organizations in the background, and showPath turns that
 * list into breadcrumbs on the UI thread. showPath then calls loadChildren for the last crumb,
 * which falls back to loadWorkers when there are no children. orgPath is the shared breadcrumb
 * state: a breadcrumb tap trims it, an organization tap appends to it, and both then re-run
 * showPath. A worker tap either opens a swipeable card popup or returns the worker to the caller,
 * depending on fromSource.
 */
package com.cytedex.workit.activity.other;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.rest.api.OrganizationApi;
import com.cytedex.rest.api.WorkApi;
import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.rest.domain.page.WorkerPageVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.OrganizationAdapter;
import com.cytedex.workit.adapter.WorkerCardPagerAdapter;
import com.cytedex.workit.adapter.WorkerMailAdapter;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Iterator;

@EActivity(R.layout.organization)
public class OrganizationActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    /**
     * Holds the name of the opening screen, which onItemClick compares against fixed names. When
     * it is null or matches none of them, a worker tap does nothing.
     */
    @Extra
    String fromSource;

    private OrganizationAdapter orgAdapter;
    private WorkerMailAdapter workerAdapter;
    private PopupWindow popup;
    private WorkerDao workerRepository;

    /**
     * The last element is the organization whose contents the list shows. loadTop sets it, onClick
     * trims it and onItemClick appends to it, and showPath is always given this same list.
     */
    private ArrayList<OrganizationDto> orgPath;
    /**
     * Starting organization, read from AppConfig. When it is null, no load starts and the list
     * stays empty.
     */
    private Integer currentOrgId;
    @ViewById(R.id.organization_scrollView)
    HorizontalScrollView scrollView;
    @ViewById(R.id.organizationListView)
    ListView listView;
    @ViewById(R.id.organization_layout)
    LinearLayout breadcrumbLayout;
    /**
     * Created lazily by hasPermissions and dismissed by every show* method. onClick ignores taps
     * while it is showing, so it also serves as a busy flag.
     */
    ProgressHud progressHud12;

    @Background
    void loadTop(Integer orgId) {
        PageVo orgPage = RpcServiceFactory.createService(OrganizationApi.class).findTop(orgId);
        // On a null page orgPath keeps its previous value, but showPath is still called so the
        // loading hud gets dismissed.
        if (orgPage != null)
            orgPath = (ArrayList<OrganizationDto>) orgPage.getList();
        showPath(orgPath);
    }

    /**
     * Only shows the loading hud, reusing a single instance after the first call. It must have run
     * before any show* method, because those dismiss it unconditionally.
     */
    public void hasPermissions() {
        if (progressHud12 == null) {
            progressHud12 = UiHelper.getInstance().showLoadingHud(this, "请稍后...");
        } else {
            progressHud12.show();
        }

    }

    @UiThread
    void showPath(final ArrayList<OrganizationDto> list) {
        // Dismisses the hud shown before this update. A new one is shown below only when the
        // contents of the last crumb are loaded.
        progressHud12.dismiss();
        if (list != null) {
            // The whole bar is rebuilt from the list each time, so trimming or appending orgPath
            // needs no per-view edits. With an empty list the bar ends up empty and nothing is
            // loaded.
            breadcrumbLayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                TextView orgNameView = new LthjTextView(this);
                Drawable drawable;
                orgNameView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // 40 is raw pixels, while setTextSize(14) below is in sp.
                orgNameView.setPadding(40, 0, 0, 0);
                // Newlines are stripped so each crumb stays on one line.
                orgNameView.setText(list.get(i).getName().replace("\n", ""));
                drawable = getResources().getDrawable(R.drawable.arrow_left_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                orgNameView.setCompoundDrawables(null, null, drawable, null);
                // The tag is the crumb's index in the list, which onClick uses to decide how much
                // of the path to keep.
                orgNameView.setTag(i);
                orgNameView.setTextSize(14);
                orgNameView.setGravity(Gravity.CENTER);
                orgNameView.setTextColor(getResources().getColor(R.color.arg_000000));
                orgNameView.setOnClickListener(this);
                breadcrumbLayout.addView(orgNameView);
                // This runs only after the last crumb is added. For example, a 3-item path loads
                // the contents of the item at index 2.
                if (i == list.size() - 1) {
                    hasPermissions();
                    loadChildren(list.get(list.size() - 1).getId());
                }
            }
        }
    }

    @Background
    void loadChildren(Integer orgId) {
        // A null page, a null list and an empty list all mean "no children". In each case the same
        // organization's workers are loaded instead, and the hud stays up through the fallback.
        OrganizationPageVo orgPage = RpcServiceFactory.createService(OrganizationApi.class).findByPid(orgId);
        if (orgPage != null) {
            if (orgPage.getList() != null) {
                if (orgPage.getList().size() != 0) {
                    showOrgPage(orgPage);
                } else {
                    loadWorkers(orgId);
                }
            } else
                loadWorkers(orgId);
        } else
            loadWorkers(orgId);
    }

    @Background
    void loadWorkers(Integer orgId) {
        // The paging arguments are fixed at 1 and 100, and no further request is made from here.
        WorkerPageVo page = RpcServiceFactory.createService(WorkApi.class).pageByOrg(AppConfig.getUserId(), orgId, 1, 100);
        showWorkers(page);
    }

    @UiThread
    void showWorkers(WorkerPageVo page) {
        progressHud12.dismiss();
        if (page != null) {
            // 0 means success. -2 and -3 each show a toast saying verification is required first.
            // Any other code, or a null page, leaves the list as it was.
            switch (page.getErrorCode()) {
                case 0:
                    ArrayList<WorkerVo> list = (ArrayList<WorkerVo>) page.getList();
                    if (list != null) {
                        // Switching to workerAdapter is what makes onItemClick treat later taps as
                        // worker taps.
                        listView.setAdapter(workerAdapter);
                        // The workers are stored through WorkerDao before they are displayed.
                        workerRepository.saveWorkers(list);
                        workerAdapter.updateItems(list, 1);
                    }
                    break;
                case -2:
                    UiHelper.getInstance().showToast(this, "您尚未认证，不能使用组织通讯录！", false);
                    break;
                case -3:
                    UiHelper.getInstance().showToast(this, "个人认证通过后才能使用组织通讯录哦", false);
                    break;
            }
        }
    }

    @UiThread
    void showOrgPage(OrganizationPageVo orgPage) {
        progressHud12.dismiss();
        ArrayList<OrganizationDto> orgs = (ArrayList<OrganizationDto>) orgPage.getList();
        // Switching back to orgAdapter makes onItemClick treat later taps as drilling into an
        // organization.
        listView.setAdapter(orgAdapter);
        orgAdapter.setOrganizations(orgs);
    }

    @AfterViews
    void initView() {
        // The adapters and WorkerDao must exist before any background result arrives, because the
        // show* methods use them directly.
        workerRepository = new WorkerDao(this);
        UiHelper.getInstance().setTitle(this, "组织架构", false);
        orgAdapter = new OrganizationAdapter(this);
        workerAdapter = new WorkerMailAdapter(this, "OrganizationActivity");
        listView.setAdapter(orgAdapter);
        listView.setOnItemClickListener(this);
        currentOrgId = AppConfig.getOrganizationId();
        if (currentOrgId != null) {
            hasPermissions();
            loadTop(currentOrgId);
        }
    }

    @Override
    public void onClick(View v) {// 点击树顶到树根
        // Breadcrumb taps are ignored while a load is pending, so the path is not edited
        // mid-request.
        if (progressHud12.isShowing())
            return;
        // Removes every entry after the tapped crumb. For example, with path [A,B,C,D] and tag 1,
        // C is removed, then D's indexOf becomes 2, which is greater than 1, so D is removed too,
        // leaving [A,B]. Tapping the last crumb removes nothing and reloads the same organization.
        Integer tag = (Integer) v.getTag();
        Iterator<OrganizationDto> iterator = orgPath.iterator();
        while (iterator.hasNext()) {
            OrganizationDto org = iterator.next();
            Integer index = Integer.valueOf(orgPath.indexOf(org));
            if (index > tag) {
                iterator.remove();
            }
        }
        showPath(orgPath);
    }

    @Override
    public void onDismiss() {// 恢复屏幕显示的方法
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Undoes the 0.4 dimming applied in showPopup.
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The installed adapter decides how a tap is handled.
        if (listView.getAdapter() == workerAdapter) {
            if ("MailFragment".equals(fromSource)) {
                // A popup opens only when none is showing, so repeated taps don't stack popups.
                if (popup == null) {
                    showPopup(position);
                } else {
                    if (!popup.isShowing()) {
                        showPopup(position);
                    }
                }
            }
            // For these callers, the tapped worker is returned as the extra "WorkerVo" with result
            // code 1, and the screen closes.
            if ("NewWorkActivity".equals(fromSource) || "AddTaskActivity".equals(fromSource) || "NewLeaveActivity".equals(fromSource)
                    || "FrozenActivity".equals(fromSource) || "NewWorkSummaryActivity".equals(fromSource) || "AddLevelActivity".equals(fromSource)) {
                Intent intent = new Intent();
                intent.putExtra("WorkerVo", workerAdapter.getItem(position));
                setResult(1, intent);
                finish();
            }
        }
        if (listView.getAdapter() == orgAdapter) {
            if (orgPath != null) {
                if (orgPath.size() > 0) {
                    // The tapped organization is appended only when its id differs from the last
                    // crumb's. showPath then rebuilds the bar and loads its contents.
                    if (orgPath.get(orgPath.size() - 1).getId() != orgAdapter.getItem(position).getId()) {
                        orgPath.add(orgPath.size(), orgAdapter.getItem(position));
                        showPath(orgPath);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a popup still shown from before the activity paused, so it is not up when the
        // screen returns.
        if (popup != null && popup.isShowing())
            popup.dismiss();
    }

    /**
     * Shows a full-screen, focusable popup of worker cards over a window dimmed to 0.4 alpha.
     * Dismissing the popup calls onDismiss, which restores the alpha.
     */
    public void showPopup(Integer position) {
        View transparent = getLayoutInflater().inflate(R.layout.transparent, null);

        popup = new PopupWindow(transparent, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
        popup.setOutsideTouchable(false);
        popup.setAnimationStyle(R.style.popwin_anim_style);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOnDismissListener(this);

        ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.arg_CC000000));
        popup.setBackgroundDrawable(cd);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        // The background is set three times, and this empty BitmapDrawable is the one that stays.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setFocusable(true);
        popup.showAtLocation(transparent, Gravity.BOTTOM, 0, 0);

        ViewPager viewPager = (ViewPager) transparent.findViewById(R.id.transparent_viewpager);
        // The pager receives the adapter's current worker list, the tapped position and the popup
        // itself.
        viewPager.setAdapter(new WorkerCardPagerAdapter(this, workerAdapter.getItems(), viewPager, position, popup));
        // Opens the pager on the tapped worker rather than the first one.
        viewPager.setCurrentItem(position);
    }
}

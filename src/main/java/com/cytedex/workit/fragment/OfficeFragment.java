/*
 * Office home page: a banner carousel sized to the screen width, a two-button header and a grid of
 * function tiles that each open a module screen by name. initViews sizes the title bar and banner,
 * inflates the header and binds its buttons, builds the grid and requests the ad list.
 * AdLoadCallback returns that result to updateAds, which fills the banner or falls back to one
 * local image. Tile and header clicks pass through ClickUtil.isClickEnabled to drop rapid repeat
 * taps. loadSettlementInfo sends a separate request whose answer arrives in onApprovalInfo.
 */
package com.cytedex.workit.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.rest.domain.vo.ApprovalInfoVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.borrow.BorrowActivity_;
import com.cytedex.workit.activity.ecosphere.EcosphereActivity_;
import com.cytedex.workit.activity.function.Sign.SignActivity_;
import com.cytedex.workit.activity.function.calendar.CalendarTwoActivity_;
import com.cytedex.workit.activity.leave.LeaveListActivity_;
import com.cytedex.workit.activity.other.UpdataActivity_;
import com.cytedex.workit.activity.pay.PaySlipActivity_;
import com.cytedex.workit.activity.plan.PlanListActivity_;
import com.cytedex.workit.activity.project.ProjectActivity_;
import com.cytedex.workit.activity.summary.SummaryActivity_;
import com.cytedex.workit.activity.train.VideotapeListActivity_;
import com.cytedex.workit.adapter.OfficeAdapter;
import com.cytedex.workit.model.AdBean;
import com.cytedex.workit.model.LocationBannerBean;
import com.cytedex.workit.model.OfficeBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.CommonUtils;
import com.cytedex.workit.utils.SpacingItemDecoration;
import com.cytedex.workit.utils.UiHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * 办公功能页面
 *
 */
@EFragment(value = R.layout.office)
public class OfficeFragment extends BaseFragment implements View.OnClickListener {

    @ViewById(R.id.top_title)
    TextView topTitle;

    @ViewById(R.id.recycle_office)
    RecyclerView recycleOffice;

    @ViewById(R.id.banner)
    Banner banner;

    /**
     * Header buttons from office_head; both use this fragment as their click listener and are
     * dispatched by id in onClick.
     */
    private ImageView acopImage;
    private ImageView borrowImage;

    /**
     * space is passed to SizeUtils.dp2px in setupGrid. mSize and mSize2 divide the leftover width
     * into the two gaps, and spacing is also the grid column count.
     */
    private int space = 66;
    private int mSize = 4;
    private int mSize2 = 6;
    private int spacing = 3;

    private View headView;
    /**
     * Last ad list received, replaced on each updateAds call that gets a non-null bean.
     */
    List<AdBean.AdListBean> adsList;
    /**
     * Tile data from CommonUtils.getOfficeList; the grid click handler looks up the clicked tile's
     * name by position in this list.
     */
    private List<OfficeBean> officeBeanList;
    private OfficeAdapter adapter;


    /**
     * 根据功能名称打开对应页面
     */
    private void openModule(String name) {
        // Matches the tile's display name exactly, and a name with no case here does nothing. The
        // 设计结算 and 施工结算 tiles only show a 完善中 toast.
        switch (name) {
            case "工作计划":
                PlanListActivity_.builder(this).start();
                break;
            case "工作总结":
                SummaryActivity_.intentBuilder(this).start();
                break;
            case "请假单":
                LeaveListActivity_.builder(this).start();
                break;
            case "签到":
                SignActivity_.intentFor(this).start();
                break;
            case "借阅":
                BorrowActivity_.intentBuilder(this).start();
                break;
            case "生态圈":
                EcosphereActivity_.newBuilder(this).start();
                break;
            case "项目":
                ProjectActivity_.createIntent(this).start();
                break;
            case "日历":
                CalendarTwoActivity_.createBuilder(this).start();
                break;
            case "培训":
                VideotapeListActivity_.with(this).start();
                break;
            case "工资条":
                String idNumber = SPUtils.getInstance().getString("USER_IDNUMBER");
                // A missing stored ID number, or one equal to 0, sends the user to UpdataActivity_
                // with result code 2 instead of the payslip screen.
                if ("0".equals(idNumber) || idNumber == null) {
                    UpdataActivity_.builder(this).setResultCode(2).startForResult(2);
                } else {
                    PaySlipActivity_.intentBuilder(this).start();
                }
                break;
            case "设计结算":
                ToastUtils.showShort("完善中...");
                break;
            case "施工结算":
                ToastUtils.showShort("完善中...");
                break;
        }
    }

    /**
     * Banner width-to-height ratio of 1116:615, about 1.81 to 1, applied to the screen width in
     * initViews.
     */
    private static final int BANNER_RATIO_WIDTH = 1116;
    private static final int BANNER_RATIO_HEIGHT = 615;

    /**
     * 初始化view
     */
    @AfterViews
    void initViews() {
        adjustTitleBarHeight();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Multiplying before dividing truncates only once. With ScreenUtils.getScreenWidth() at
        // 1080, 1080 * 615 / 1116 = 595.
        int heightInt = ScreenUtils.getScreenWidth() * BANNER_RATIO_HEIGHT / BANNER_RATIO_WIDTH;
        layoutParams.height = heightInt;
        banner.setLayoutParams(layoutParams);
        // Inflated with a null parent because the adapter adds it as a grid header. It must exist
        // before bindQuickButtons and setupGrid use it.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.office_head, null);
        bindQuickButtons(headView);
        setupGrid();
        loadAds();
    }

    /**
     * 向服务器发起请求获取广告列表
     */
    private void loadAds() {
        RequestParams aparams = new RequestParams();
        // The empty RequestParams sends no query values; the answer reaches updateAds through
        // AdLoadCallback.
        HttpUtils.getInstance().getWithParams(getContext(),
                "rest/ad/findlist.htm"
                , aparams, new AdLoadCallback(this));
    }

    /**
     * 初始化列表
     */
    private void setupGrid() {
        officeBeanList = CommonUtils.getOfficeList();
        adapter = new OfficeAdapter(R.layout.office_item, officeBeanList);
        recycleOffice.setLayoutManager(new GridLayoutManager(getContext(), spacing));
        // Takes the width left over after three tiles of space dp and splits it into two gap
        // sizes. On a 1080 px screen with dp2px(66) at 198 px, 1080 - 594 = 486, so integer
        // division gives space_pos_1 = 121 and space_pos_2 = 81.
        int space_pos_1 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(space) * spacing) / mSize;
        int space_pos_2 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(space) * spacing) / mSize2;
        // Added before the adapter is attached, so the header shows above the tiles from the first
        // layout.
        adapter.addHeaderView(headView);
        recycleOffice.addItemDecoration(new SpacingItemDecoration(space_pos_1, space_pos_2));
        recycleOffice.setAdapter(adapter);


        adapter.setOnItemClickListener((adapter, view, position) -> {
            // When isClickEnabled returns false, the tap is dropped and only logged, so quick
            // repeat taps do not open a module twice.
            if (ClickUtil.isClickEnabled()) {
                openModule(officeBeanList.get(position).itemName);
            } else {
                Log.e("test", "OfficeFragment,initAdapter: 97:连续点击");
            }
        });

    }


    public void adjustTitleBarHeight() {
        int statusHeight = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topTitle.getLayoutParams();
        // The height grows by statusHeight and the top padding is the same amount, so the text
        // area stays SizeUtils.dp2px(45.0F) tall.
        layoutParams.height = SizeUtils.dp2px(45.0F) + statusHeight;
        topTitle.setLayoutParams(layoutParams);
        topTitle.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.borrow_img:
                if (ClickUtil.isClickEnabled()) {
                    BorrowActivity_.intentBuilder(this).start();
                }
                break;
            case R.id.acop_img:
                if (ClickUtil.isClickEnabled()) {
                    EcosphereActivity_.newBuilder(this).start();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so that returning to this page sets dark status-bar text
        // again.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    private void bindQuickButtons(View view) {
        borrowImage = view.findViewById(R.id.borrow_img);
        acopImage = view.findViewById(R.id.acop_img);
        borrowImage.setOnClickListener(this);
        acopImage.setOnClickListener(this);
    }

    /**
     * Fallback banner: a white background and a one-item list holding the local banner_copy image.
     */
    private void showDefaultBanner() {
        banner.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        List<LocationBannerBean> bannerList = new ArrayList<>();
        bannerList.add(new LocationBannerBean(R.mipmap.banner_copy));

        // addBannerLifecycleObserver lets the carousel follow this fragment's lifecycle.
        banner.setAdapter(new LocationBannerAdapter(this, bannerList))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()));
    }

    void updateAds(AdBean adBean) {
        if (adBean != null) {
            adsList = adBean.getAdList();
            // A non-null bean with an empty ad list gets the same default banner as a failed
            // request.
            if (adsList.size() != 0) {
                banner.setAdapter(new AdBannerAdapter(this, adBean.getAdList()))
                        .addBannerLifecycleObserver(this)
                        .setIndicator(new CircleIndicator(getContext()));
            } else {
                showDefaultBanner();
            }
        } else {
            showDefaultBanner();
        }
    }

    public void loadSettlementInfo(Long wid) {
        RequestParams params = new RequestParams();
        // The worker id is sent as a decimal string, and a null wid becomes the text null.
        params.putString("wid", String.valueOf(wid));
        HttpUtils.getInstance().postWithParams(getContext(), "rest/settlement/info.htm", params, new ApprovalInfoCallback(this));
    }

    void showApprovalInfo(ApprovalInfoVo info) {
        info.getNum();
        info.getOpen();
    }

    @UiThread
    public void onApprovalInfo(ApprovalInfoVo info) {
        // A null response is ignored, and a non-zero error code shows 服务器异常 as a toast.
        if (info == null) {
            return;
        }
        if (info.getErrorCode() == 0) {
            showApprovalInfo(info);
        } else {
            UiHelper.getInstance().showToast((Context) getActivity(), "服务器异常", false);
        }
    }
}

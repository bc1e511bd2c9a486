/*
 * Hosts four fragment tabs in a swipeable pager with an icon tab strip. In initView, after view
 * injection, it loads the user id, the hint flags and the phone-hidden flag, then hasPermissions
 * starts push and wires the adapter, pager and strip together, and finally network details are
 * logged. Selecting a page switches the status bar font colour and, while hints are pending, shows
 * a first-launch hint image. The back key must be pressed twice within 2000 ms before every
 * activity registered in ActivityStack is finished.
 */
package com.cytedex.workit.activity.other;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.blankj.utilcode.util.NetworkUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.fragment.MeFragmentImpl;
import com.cytedex.workit.fragment.OfficeFragment;
import com.cytedex.workit.fragment.OfficeFragmentInjector;
import com.cytedex.workit.fragment.OrganizationFragment;
import com.cytedex.workit.fragment.OrganizationFragment2;
import com.cytedex.workit.fragment.MeFragment;
import com.cytedex.workit.fragment.TaskFragment;
import com.cytedex.workit.fragment.TaskFragmentImpl;
import com.cytedex.workit.utils.ActivityStack;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.utils.WifiMacUtils;
import com.cytedex.workit.view.tab.APSTSViewPager;
import com.cytedex.workit.view.tab.AdvancedPagerSlidingTabStrip;

import org.androidannotations.annotations.ViewById;

@org.androidannotations.annotations.EActivity(R.layout.activity_icon_tab)
public class IconTabActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * The offscreen limit and the adapter's choice per index use literals, not these constants.
     * Keep them equal if the tabs change.
     */
    public static final int TAB_OFFICE = 0;
    public static final int TAB_CONTACT = 1;
    public static final int TAB_APPROVAL = 2;
    public static final int TAB_COUNT = 4;
    public static final int MAX_TABS = 4;

    /**
     * These four public fields are filled lazily by TabPagerAdapter.getItem, so each stays null
     * until the pager first asks for its page.
     */
    public MeFragment meFragment;

    public TaskFragment taskFragment;

    public OrganizationFragment organizationFragment;

    public OfficeFragment officeFragment;
    @ViewById(R.id.tabs)
    AdvancedPagerSlidingTabStrip tabs;
    @ViewById(R.id.vp_main)
    APSTSViewPager vpMain;

    private MeFragment meFragG;
    private SharedPreferences prefs;
    /**
     * Copy of the HIDE preference, taken once in initView.
     */
    private boolean hidden;
    /**
     * Set by updateHintState and read by onPageSelected; it is not recomputed when a hint is shown
     * unless updateHintState is called again.
     */
    private boolean hasHints;
    private WorkerDao workerDao;
    /**
     * Time in ms of the last back press that showed the toast; it starts at 0, so the first press
     * always counts as too old and shows the toast.
     */
    private long backPressedTime;
    private int pageSelectedCount = 0;
    private int pageIndex = 1;

    // 透明状态栏，darkFont 为 true 时状态栏字体为暗色
    private void setStatusBarTransparent(Activity activity, boolean darkFont) {
        // Below API 19 nothing changes; API 19–20 fall back to the translucent-status window flag,
        // and only API 21+ gets a fully transparent bar.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 19) {
            if (sdk >= 21) {
                Window window = activity.getWindow();
                // The layout flags let the content draw under the status bar, and the
                // light-status-bar flag, giving dark icons, is added only when darkFont is true.
                window.getDecorView().setSystemUiVisibility(darkFont
                        ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // setStatusBarColor only takes effect while the window draws the system bar
                // backgrounds, so this flag must come before the colour is set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The content shows through the transparent status bar.
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // OR-ing keeps every flag the window already has and adds translucent status.
                attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Writes diagnostics to the error log under tag "test" and returns nothing; SSID and BSSID are
     * read only while Wi-Fi is enabled, otherwise one fallback line is logged instead.
     */
    private void logNetworkInfo() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String netName = wifiInfo.getSSID();
            String netMac = wifiInfo.getBSSID();
            Log.e("test", "---netName:" + netName);
            Log.e("test", "---netMac:" + netMac);
        } else {
            Log.e("test", "IconTabActivity,getWifiInfo: 195:wifi不行啊");
        }
        String mac1 = WifiMacUtils.getMacAddress();
        String mac = WifiMacUtils.getWifiMacAddress(this);
        Log.e("test", ",initView: 140:WIFI MAC地址：" + mac1);
        Log.e("test", ",initView: 140:WIFI MAC地址：" + mac);
        Log.e("test", ",WIFI是否可用 137:" + NetworkUtils.isWifiAvailable());
        Log.e("test", ",获取 IP 地址 :" + NetworkUtils.getIPAddress(true));
        Log.e("test", ",根据 WiFi 获取网络 IP 地址 :" + NetworkUtils.getIpAddressByWifi());
        Log.e("test", ",根据 WiFi 获取网关 IP 地址:" + NetworkUtils.getGatewayByWifi());
        Log.e("test", ",根据 WiFi 获取子网掩码 IP 地址 :" + NetworkUtils.getNetMaskByWifi());
        Log.e("test", ",据 WiFi 获取服务端 IP 地址 :" + NetworkUtils.getServerAddressByWifi());
    }

    /**
     * Reads four flags from the "WORKITFRIST" store, each defaulting to true, so a store with none
     * of these keys counts as having hints. Updating and hasHints become false only when all four
     * are false. prefs is assigned in initView, so calling this earlier dereferences null.
     */
    public void updateHintState() {
        boolean taskHint = this.prefs.getBoolean("TaskHint", true);
        boolean offcefragment = this.prefs.getBoolean("offcefragment", true);
        boolean mail = this.prefs.getBoolean("MailHint", true);
        boolean prijectHint = this.prefs.getBoolean("PrijectHint", true);
        if (taskHint || offcefragment || mail || prijectHint) {
            AppConfig.setUpdating(true);
            this.hasHints = true;
            return;
        }
        AppConfig.setUpdating(false);
        this.hasHints = false;
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        AppConfig.setUserId(Long.valueOf(com.blankj.utilcode.util.SPUtils.getInstance().getInt("USER_ID")));
        // Must be assigned before updateHintState, which reads from this store.
        this.prefs = getSharedPreferences("WORKITFRIST", MODE_PRIVATE);
        updateHintState();
        // HIDE lives in the separate "WORKIT" store, not the hint store above.
        this.hidden = getSharedPreferences("WORKIT", MODE_PRIVATE).getBoolean("HIDE", false);
        // The phone-hidden flag copies HIDE, which defaults to false.
        AppConfig.setPhoneHidden(this.hidden);
        // Needs the injected tabs and vpMain, which is why it runs from the @AfterViews method and
        // not from onCreate.
        hasPermissions();
        logNetworkInfo();
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with light status bar text; onPageSelected later switches it through
        // ImmersionBar.
        setStatusBarTransparent(this, false);
        // Listed so that the double-back exit (ActivityStack.finishAll) closes this screen too.
        ActivityStack.getInstance().addActivity(new java.lang.ref.WeakReference<>(this));
    }

    /**
     * Starts push and builds the tab UI: the adapter and offscreen limit go on the pager, then the
     * strip is bound to the pager and set up to call this activity's page callbacks, and the pager
     * opens on the office tab.
     */
    public void hasPermissions() {
        PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        PushSettings.enableDebugMode(false);
        // With four pages, a limit of 4 keeps every other page within range of the current one, so
        // switching tabs never destroys a page's fragment view.
        this.vpMain.setOffscreenPageLimit(4);
        this.vpMain.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        this.tabs.setViewPager(this.vpMain);
        this.tabs.setOnPageChangeListener(this);
        this.vpMain.setCurrentItem(TAB_OFFICE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        // Only the office tab gets dark status bar text; the other three get light text.
        if (i == TAB_OFFICE) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
        // Hints are tied to pages 0 and 2 with the keys "MailHint" and "TaskHint"; other pages
        // show none.
        if (this.hasHints && i == 0) {
            UiHelper.getInstance().checkFirstLaunch(this, "MailHint", getSupportFragmentManager(), R.drawable.mail_hint);
        }
        if (this.hasHints && i == 2) {
            UiHelper.getInstance().checkFirstLaunch(this, "TaskHint", getSupportFragmentManager(), R.drawable.task_hint);
        }
        this.pageSelectedCount++;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Badge text for the approval tab: 5 shows "5", 150 shows "99+", and 0 or any negative count
     * hides the badge.
     */
    public void setApprovalNumber(int i) {
        if (i > 0) {
            this.tabs.showBadge(TAB_APPROVAL, i > 99 ? "99+" : i + "");
            return;
        }
        this.tabs.hideBadge(TAB_APPROVAL);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Keys other than back get the default handling.
        if (i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i, keyEvent);
        }
        // Example: a press at time T shows the toast and stores T, and a second press at T+1500
        // finishes all activities. A press at T+2500 would only show the toast again. Both
        // branches return true, so the default back handling never runs.
        if (System.currentTimeMillis() - this.backPressedTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            this.backPressedTime = System.currentTimeMillis();
            return true;
        } else {
            ActivityStack.getInstance().finishAll();
            return true;
        }
    }

    /**
     * Maps indices 0–3 to the office, organization, task and me fragments. Each is created on
     * first request and cached in the activity's fields, so the same instance comes back every
     * time. Titles and icons use the same index order.
     */
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter implements AdvancedPagerSlidingTabStrip.IconTabProvider {
        @Override
        public Fragment getItem(int i) {
            // Indices outside 0–3 get null.
            if (i < 0 || i >= TAB_COUNT) {
                return null;
            }
            if (i == 0) {
                if (IconTabActivity.this.officeFragment == null) {
                    IconTabActivity.this.officeFragment = new OfficeFragmentInjector();
                }
                return IconTabActivity.this.officeFragment;
            } else if (i == 1) {
                if (IconTabActivity.this.organizationFragment == null) {
                    IconTabActivity.this.organizationFragment = new OrganizationFragment2();
                }
                return IconTabActivity.this.organizationFragment;
            } else if (i == 2) {
                if (IconTabActivity.this.taskFragment == null) {
                    IconTabActivity.this.taskFragment = new TaskFragmentImpl();
                }
                return IconTabActivity.this.taskFragment;
            } else {
                if (IconTabActivity.this.meFragment == null) {
                    IconTabActivity.this.meFragment = new MeFragmentImpl();
                }
                return IconTabActivity.this.meFragment;
            }
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        public TabPagerAdapter(FragmentManager fragmentManager) {
            // Only the visible page's fragment is resumed; the others stay at most started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            if (i < 0 || i >= TAB_COUNT) {
                return null;
            }
            // Nested ternary: 0 gives "办公室", 1 gives "通讯录", 2 gives "审批", and 3 gives "我的".
            return i != 0 ? i != 1 ? i != 2 ? "我的" : "审批" : "通讯录" : "办公室";
        }

        @Override
        public Integer getTabIcon(int i) {
            if (i < 0 || i >= TAB_COUNT) {
                // Out-of-range indices get 0 instead of a resource id; the same holds in
                // getTabIconPressed.
                return 0;
            }
            // Unselected icons, in the same order as the titles.
            return i != 0 ? i != 1 ? i != 2 ? Integer.valueOf(R.mipmap.tn_me) : Integer.valueOf(R.mipmap.tn_approlv) : Integer.valueOf(R.mipmap.tn_orag) : Integer.valueOf(R.mipmap.tn_office);
        }

        @Override
        public Integer getTabIconPressed(int i) {
            if (i < 0 || i >= TAB_COUNT) {
                return 0;
            }
            return i != 0 ? i != 1 ? i != 2 ? Integer.valueOf(R.mipmap.tn_me_press) : Integer.valueOf(R.mipmap.tn_approlv_press) : Integer.valueOf(R.mipmap.tn_orag_press) : Integer.valueOf(R.mipmap.tn_office_press);
        }

        @Override
        public Rect getTabBounds(int i) {
            // No tab supplies custom bounds.
            return null;
        }
    }
}

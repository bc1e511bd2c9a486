/*
 * A main screen using a bottom navigation bar instead of a pager. The four fragments are created
 * up front in an ordered list, all added to one container, and shown one at a time by hiding the
 * rest. In initView it stores the user id, builds the fragments with the office tab showing,
 * starts push, connects IM, builds the bar, logs network details and then attaches
 * MainTabSelectedListener, which calls showFragment on each tab change. Back needs two presses
 * within 2000 ms, and the approval badge is updated 100 ms after setBadgeCount is called.
 */
package com.cytedex.workit.activity.other;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.blankj.utilcode.util.NetworkUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.fragment.MeFragment;
import com.cytedex.workit.fragment.MeFragmentImpl;
import com.cytedex.workit.fragment.OfficeFragment;
import com.cytedex.workit.fragment.OfficeFragmentInjector;
import com.cytedex.workit.fragment.OrganizationFragment;
import com.cytedex.workit.fragment.OrganizationFragment2;
import com.cytedex.workit.fragment.TaskFragment;
import com.cytedex.workit.fragment.TaskFragmentBinding;
import com.cytedex.workit.utils.ActivityStack;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.ScreenUtils;
import com.cytedex.workit.utils.WifiMacUtils;
import com.umeng.socialize.UMShareAPI;

import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.activity_main_new)
public class MainActivity
        extends BaseActivity {

    public static final int TAB_APPROVAL = 2;
    public static final int TAB_CONTACT = 1;
    public static final int TAB_COUNT = 4;
    public static final int TAB_OFFICE = 0;

    public OrganizationFragment listBase;
    public TaskFragment approvalBase;
    public OfficeFragment officeBase;
    public MeFragment mineBase;
    /**
     * Concrete tab fragments created in initFragments. They are package-private because
     * MainTabSelectedListener reads them.
     */
    OfficeFragmentInjector officeFragment;
    OrganizationFragment2 contactFragment;
    TaskFragmentBinding approvalFragment;
    MeFragmentImpl mineFragment;
    @ViewById(R.id.conain_frl)
    FrameLayout containerLayout;
    @ViewById(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Time in ms of the last toast-triggering back press; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressed;
    /**
     * Created in hasPermissions; a setBadgeCount call whose delayed task runs before that would
     * dereference null.
     */
    private TextBadgeItem badgeItem;
    /**
     * List order is the tab order 0–3, and showFragment indexes it by bar position.
     */
    private List<Fragment> fragments;

    @org.androidannotations.annotations.AfterViews
    void initView() {
        AppConfig.setUserId(Long.valueOf(com.blankj.utilcode.util.SPUtils.getInstance().getInt("USER_ID")));
        this.initFragments();
        this.hasPermissions();
        this.logNetworkInfo();
        // The listener is attached last, so any selection made while the bar is built happens
        // before it exists; the office fragment is already showing from initFragments.
        this.setupBottomBarListener();
    }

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

    private void initFragments() {
        fragments = new ArrayList<>();
        this.officeFragment = new OfficeFragmentInjector();
        this.contactFragment = new OrganizationFragment2();
        this.approvalFragment = new TaskFragmentBinding();
        this.mineFragment = new MeFragmentImpl();
        fragments.add(this.officeFragment);
        fragments.add(this.contactFragment);
        fragments.add(this.approvalFragment);
        fragments.add(this.mineFragment);
        showFragment(TAB_OFFICE, officeFragment);   // 初始显示第一个目录
    }

    // 切换目录
    void showFragment(int position, Fragment newFrag) {
        // The fragment shown comes from fragments.get(position); the newFrag argument does not
        // change it.
        setStatusBarDark(position);
        FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
        // Each fragment not yet added is added with its index as tag, then every fragment is
        // hidden, all in one transaction. The first call adds all four, and the isAdded check
        // stops later calls from adding one twice.
        for (int i = 0; i < fragments.size(); i++) {
            if (!(fragments.get(i).isAdded())) {
                beginTransaction.add(R.id.conain_frl, fragments.get(i), i + "");
            }
            beginTransaction.hide(fragments.get(i));
        }
        // commitAllowingStateLoss still commits after the state has been saved, but the change may
        // be lost if the activity is restored.
        beginTransaction.show(fragments.get(position)).commitAllowingStateLoss();  // 显示选中的
    }


    private void setupBottomBarListener() {
        bottomNavigationBar.setTabSelectedListener(new MainTabSelectedListener(this));
    }

    private void setStatusBarDark(int m) {
        if (m == TAB_OFFICE) {
            ImmersionBar.with(this)   // 状态栏字体变暗色
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that screens launched by the sharing SDK get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarTransparent(this, false);
        // Listed so that the double-back exit (ActivityStack.finishAll) closes this screen too.
        ActivityStack.getInstance().addActivity(new java.lang.ref.WeakReference<>(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same double-press rule as the 2000 ms check below; the back key is always consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //区别上次点击返回键的时间间隔。若小于2000，退出；
                if (System.currentTimeMillis() - lastBackPressed > 2000) {
                    //Toast提示
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressed = System.currentTimeMillis();
                } else {
                    ActivityStack.getInstance().finishAll();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void hasPermissions() {

        PushManager.startWork(getApplicationContext(),
                0,
                "YOUR_BAIDU_PUSH_API_KEY");   // 推送服务开启
        PushSettings.enableDebugMode(false);
        // The session's IM login, beside the push start: the chat screens need a connected user.
        io.rong.imlib.RongIMClient.connect(com.blankj.utilcode.util.SPUtils.getInstance().getString("USER_TOKEN"), null);

        // Starts hidden and is attached to the approval item at position 2.
        badgeItem = new TextBadgeItem();

        // Items must stay in the same order as the fragments list, because a selected position
        // indexes that list. setFirstSelectedPosition matches the office fragment shown by
        // initFragments.
        bottomNavigationBar   //默认第一个是办公室
                .addItem(new BottomNavigationItem(R.mipmap.tn_office_press, "办公室").setInactiveIconResource(R.mipmap.tn_office))
                .addItem(new BottomNavigationItem(R.mipmap.tn_orag_press, "通讯录").setInactiveIconResource(R.mipmap.tn_orag))
                .addItem(new BottomNavigationItem(R.mipmap.tn_approlv_press, "审批").setInactiveIconResource(R.mipmap.tn_approlv).setBadgeItem(badgeItem.hide()))
                .addItem(new BottomNavigationItem(R.mipmap.tn_me_press, "我的").setInactiveIconResource(R.mipmap.tn_me_))
                .setFirstSelectedPosition(TAB_OFFICE)
                .setMode(BottomNavigationBar.MODE_DEFAULT)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT)
                .initialise();
    }

    /**
     * 设置审批标签的徽章数字
     *
     * @param count
     */
    public void setBadgeCount(int count) {
        // Runs 100 ms later on the calling thread's Looper, so the caller needs a Looper. Example:
        // 120 gives "99+", 7 gives "7", and 0 or less hides the badge.
        new Handler().postDelayed(() -> {
            if (count > 0) {
                badgeItem.setText(count > 99 ? "99+" : ("" + (count))).show();
            } else {
                badgeItem.hide();    // 清除徽章
            }
        }, 100);
    }
}

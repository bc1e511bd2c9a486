package com.cytedex.workit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.utils.UiHelper;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;
import standin.server.WorkerRoutes;

import static org.robolectric.Shadows.shadowOf;

/**
 * A worker signed in as the app keeps a login: in its stored settings, or through the main screen
 * that a login opens.
 */
public final class Accounts {

    private Accounts() {
    }

    /** The server's answer to the worker's login (with a fresh token). */
    public static WorkLoginVo loginVo(Store store, long workerId) {
        return new Gson().fromJson(WorkerRoutes.loginVo(store,
                WorkerRoutes.signIn(store.get(WorkerRoutes.WORKERS, workerId))), WorkLoginVo.class);
    }

    /** A fresh server and the worker signed in, as a login stores it. */
    public static Store signIn(long workerId) {
        Store store = AppServer.fresh().store();
        switchTo(store, workerId);
        return store;
    }

    public static void switchTo(Store store, long workerId) {
        UiHelper.getInstance().saveUserPrefs(loginVo(store, workerId));
    }

    /**
     * The login as the app finishes it (saveLoginState), on a device on a Wi-Fi network (the main
     * screen reads its DHCP addresses): the intent of the main screen it starts.
     */
    public static Intent login(Store store, long workerId) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        WorkLoginVo vo = loginVo(store, workerId);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.getInstance().saveLoginState(false, vo, vo.getName(), vo.getMobile(), "123456", null, login);
        return shadowOf(login).getNextStartedActivity();
    }

    /** What a login keeps, then the program's start, which signs the worker in (Splash -> main screen). */
    public static void startSignedIn(int workerId) throws Exception {
        SPUtils.getInstance().put("HAS_INSTALL", true);
        SPUtils.getInstance().put("IS_LOGIN", true);
        SPUtils.getInstance().put("USER_ID", workerId);
        Activity splash = Launcher.launch();
        Await.until(() -> {
            Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && MainActivity_.class.getName().equals(next.getComponent().getClassName());
        });
        shadowOf(splash).getNextStartedActivity();
    }

    /** The login, then the main screen it starts. */
    public static FragmentActivity openMain(Store store, long workerId) throws Exception {
        return (FragmentActivity) Launcher.start(login(store, workerId));
    }
}

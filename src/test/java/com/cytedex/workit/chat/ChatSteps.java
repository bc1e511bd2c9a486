package com.cytedex.workit.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.workit.Launcher;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.WorkerRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps: a worker's login as the login screens finish it, and the IM user it makes. */
final class ChatSteps {

    private ChatSteps() {
    }

    /**
     * The login of a seed worker as the login screens finish it (UiHelper.saveLoginState with the
     * server's answer) and the main screen it opens, which logs the worker into IM.
     */
    static Activity login(Store store, long workerId) throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        WorkLoginVo vo = new Gson().fromJson(WorkerRoutes.loginVo(store,
                WorkerRoutes.signIn(store.get(WorkerRoutes.WORKERS, workerId))).toString(), WorkLoginVo.class);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.getInstance().saveLoginState(false, vo, vo.getName(), vo.getMobile(), "123456", null, login);
        Intent main = shadowOf(login).getNextStartedActivity();
        return Launcher.start(main);
    }

    /** Another worker's IM login elsewhere (a token the server handed out at its login). */
    static void imLogin(Store store, long workerId) {
        String token = WorkerRoutes.signIn(store.get(WorkerRoutes.WORKERS, workerId)).get("token").getAsString();
        RongIMClient.connect(token, null);
    }

    /** Taps a view as a person would: after the app's guard against double taps has passed. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 20);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view of that class under root, depth first, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

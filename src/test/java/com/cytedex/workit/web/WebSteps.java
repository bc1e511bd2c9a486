package com.cytedex.workit.web;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.webkit.WebView;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.utils.UiHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.Store;
import standin.server.WorkerRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps: a signed-in worker, plain HTTP to the stand-in server, and a page's side of a web view. */
final class WebSteps {

    private WebSteps() {
    }

    /** What a login stores for a seed worker (UiHelper.saveUserPrefs). */
    static void signIn(long workerId) {
        Store store = AppServer.get().store();
        WorkLoginVo vo = new Gson().fromJson(WorkerRoutes.loginVo(store,
                WorkerRoutes.signIn(store.get(WorkerRoutes.WORKERS, workerId))).toString(), WorkLoginVo.class);
        UiHelper.getInstance().saveUserPrefs(vo);
    }

    /** The login of a seed worker as the login screens finish it, and the main screen it starts. */
    static Activity mainScreen(long workerId) throws Exception {
        Store store = AppServer.get().store();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        WorkLoginVo vo = new Gson().fromJson(WorkerRoutes.loginVo(store,
                WorkerRoutes.signIn(store.get(WorkerRoutes.WORKERS, workerId))).toString(), WorkLoginVo.class);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.getInstance().saveLoginState(false, vo, vo.getName(), vo.getMobile(), "123456", null, login);
        return Launcher.start(shadowOf(login).getNextStartedActivity());
    }

    /** The body of a request to the stand-in server (a form when given, else a GET). */
    static String http(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.get().baseUrl() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    /** The system web view under an X5 web view (the host has no X5 core). */
    static ShadowWebView shadow(com.tencent.smtt.sdk.WebView x5) {
        return shadowOf((WebView) x5.getView());
    }

    /** The web view has finished loading its page (the host loads none): its clients are told. */
    static void pageLoaded(com.tencent.smtt.sdk.WebView x5) {
        WebView system = (WebView) x5.getView();
        shadowOf(system).getWebChromeClient().onProgressChanged(system, 100);
        shadowOf(system).getWebViewClient().onPageFinished(system, system.getUrl());
    }

    /** What the page's bridge script does: hands the app a queue of messages through its hidden frame. */
    static void pageSends(com.tencent.smtt.sdk.WebView x5, JsonObject... messages) {
        JsonArray queue = new JsonArray();
        for (JsonObject m : messages) {
            queue.add(m);
        }
        WebView system = (WebView) x5.getView();
        shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system,
                "yy://__QUEUE_MESSAGE__/" + Uri.encode(queue.toString()));
    }

    /** A bridge message from the page: its fields as name, value pairs. */
    static JsonObject message(String... fields) {
        JsonObject m = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            m.addProperty(fields[i], fields[i + 1]);
        }
        return m;
    }
}

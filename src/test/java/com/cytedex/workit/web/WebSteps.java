package com.cytedex.workit.web;

import android.net.Uri;
import android.webkit.WebView;

import com.cytedex.workit.AppServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps: plain HTTP to the stand-in server, and a page's side of a web view. */
final class WebSteps {

    private WebSteps() {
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

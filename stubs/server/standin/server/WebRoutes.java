/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: settlements and their web page,
 * the app's new version and its download, and the push channel of a worker.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Settlements: "settlements" {id, kind (design|construction), title, amount, applicant, wid (the
 * approver), status (0 waiting, 1 approved, 2 sent back), opinion}. rest/settlement/info.htm
 * (wid) answers the approver's ApprovalInfoVo {num (waiting), open (1 when the worker approves
 * settlements), url}; the url is the approver's settlement page, written into the served files at
 * that moment from the waiting settlements. The page talks to the app through its JS bridge and
 * sends the decision to rest/settlement/approve.htm (id, wid, result 1|2, opinion).
 * <p>
 * New version: "appversions" {id, packageName, versionCode, versionName, note, updates, file (a
 * small file beside the seed)}. rest/app/update.htm (packagename) answers the newest AppVo, whose
 * downUrl is that file, served under download/.
 * <p>
 * Push: rest/worker/updatechannel.htm (id, channel) keeps the push channel on the worker.
 */
public class WebRoutes implements Routes.Area {

    public static final String SETTLEMENTS = "settlements";
    public static final String APP_VERSIONS = "appversions";
    /** The address the server gives out for its own pages, as the app names its server. */
    public static final String PUBLIC_ADDRESS = "https://www.app-host.example/";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.rest("rest/settlement/info.htm", this::settlementInfo);
        routes.rest("rest/settlement/approve.htm", this::approve);
        routes.rest("rest/app/update.htm", this::appUpdate);
        routes.rest("rest/worker/updatechannel.htm", this::updateChannel);
    }

    /** wid -> {num, open, url} of that approver. */
    private JsonObject settlementInfo(Request request) {
        long wid = request.requiredLong("wid");
        WorkerRoutes.worker(store, wid);
        List<JsonObject> mine = store.findAll(SETTLEMENTS, "wid", wid);
        List<JsonObject> waiting = store.find(SETTLEMENTS, s -> Store.matches(s, "wid", wid) && Store.matches(s, "status", 0));
        String path = "settlement/page/" + wid + ".html";
        store.putFile(path, page(wid, waiting).getBytes(StandardCharsets.UTF_8));
        JsonObject info = new JsonObject();
        info.addProperty("num", waiting.size());
        info.addProperty("open", mine.isEmpty() ? 0 : 1);
        info.addProperty("url", PUBLIC_ADDRESS + path);
        return Replies.ok(info);
    }

    /** id, wid, result (1 approve, 2 send back), opinion -> the settlement decided. */
    private JsonObject approve(Request request) {
        JsonObject settlement = store.get(SETTLEMENTS, request.requiredLong("id"));
        if (settlement == null) {
            throw new Fault(1, "no such settlement");
        }
        if (!Store.matches(settlement, "wid", request.requiredLong("wid"))) {
            throw new Fault(1, "not the approver of this settlement");
        }
        if (!Store.matches(settlement, "status", 0)) {
            throw new Fault(1, "settlement already decided");
        }
        int result = request.intParam("result", 1);
        if (result != 1 && result != 2) {
            throw new Fault(400, "result must be 1 or 2");
        }
        settlement.addProperty("status", result);
        settlement.addProperty("opinion", request.param("opinion", ""));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", result);
        return Replies.ok(reply);
    }

    /** packagename -> the newest version of that app (AppVo), its file put up for download. */
    private JsonObject appUpdate(Request request) {
        String packageName = request.required("packagename");
        JsonObject newest = null;
        for (JsonObject v : store.findAll(APP_VERSIONS, "packageName", packageName)) {
            if (newest == null || Store.number(v, "versionCode") > Store.number(newest, "versionCode")) {
                newest = v;
            }
        }
        if (newest == null) {
            throw new Fault(1, "no version of " + packageName);
        }
        String file = Store.text(newest, "file");
        String path = "download/" + Path.of(file).getFileName();
        if (store.file(path) == null) {
            try {
                store.putFile(path, Files.readAllBytes(store.seed().resolveSibling(file)));
            } catch (IOException e) {
                throw new Fault(500, "cannot read " + file);
            }
        }
        JsonObject vo = new JsonObject();
        for (String field : new String[] {"packageName", "versionCode", "versionName", "note", "updates"}) {
            vo.add(field, newest.get(field));
        }
        vo.addProperty("downUrl", PUBLIC_ADDRESS + path);
        return Replies.ok(vo);
    }

    /** id, channel -> the worker's push channel kept. */
    private JsonObject updateChannel(Request request) {
        JsonObject worker = WorkerRoutes.worker(store, request.requiredLong("id"));
        worker.addProperty("channel", request.required("channel"));
        return Replies.ok();
    }

    /** The approver's settlement page: the waiting settlements and the bridge calls. */
    private static String page(long wid, List<JsonObject> waiting) {
        StringBuilder rows = new StringBuilder();
        for (JsonObject s : waiting) {
            rows.append("<li data-id='").append(Store.number(s, "id")).append("'>")
                    .append(escape(Store.text(s, "title"))).append(" ")
                    .append(escape(Store.text(s, "amount"))).append("</li>");
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>settlement</title></head><body>"
                + "<ul id='list'>" + rows + "</ul>"
                + "<textarea id='opinion'></textarea>"
                + "<script>"
                + "var wid=" + wid + ";"
                + "function ready(b){"
                + "b.callHandler('setTitle','" + (waiting.isEmpty() ? "结算审批" : "结算审批(" + waiting.size() + ")") + "');"
                + "b.callHandler('submitBtn'," + (waiting.isEmpty() ? "'hide'" : "'show'") + ");"
                + "b.callHandler('getItem','opinion',function(v){if(v){document.getElementById('opinion').value=v;}});"
                + "document.getElementById('opinion').onchange=function(){"
                + "b.callHandler('setItem',JSON.stringify({key:'opinion',value:this.value}));};"
                + "b.registerHandler('back',function(d,reply){history.back();reply('back');});"
                + "b.registerHandler('submit',function(d,reply){"
                + "var li=document.querySelector('#list li');if(!li){reply('none');return;}"
                + "var x=new XMLHttpRequest();x.open('POST','/rest/settlement/approve.htm');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){b.callHandler('removeItem','opinion');b.callHandler('toast','已提交');reply(x.responseText);};"
                + "x.send('id='+li.getAttribute('data-id')+'&wid='+wid+'&result=1&opinion='"
                + "+encodeURIComponent(document.getElementById('opinion').value));});}"
                + "if(window.WebViewJavascriptBridge){ready(WebViewJavascriptBridge);}"
                + "else{document.addEventListener('WebViewJavascriptBridgeReady',function(){ready(WebViewJavascriptBridge);});}"
                + "</script></body></html>";
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

/*
 * Runs a settlement review through the JS bridge against a fresh test server. open switches the
 * account, fetches that worker's approval info and launches the page with it. web finds the bridge
 * web view, and toPage decodes the app's last message to the page. The first test acts as the
 * page's script: it sets the title, stores and reads an opinion, submits the approval to the
 * server and exits. The second test covers a page that failed to load and the server's refusals to
 * decide a settlement.
 */
package com.cytedex.workit.web;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedex.rest.domain.vo.ApprovalInfoVo;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.Settlement.SettlementNActivity_;
import com.cytedex.workit.utils.SharedPrefUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import standin.server.Store;

import static com.cytedex.workit.Accounts.switchTo;
import static com.cytedex.workit.web.WebSteps.http;
import static com.cytedex.workit.web.WebSteps.message;
import static com.cytedex.workit.web.WebSteps.pageLoaded;
import static com.cytedex.workit.web.WebSteps.pageSends;
import static com.cytedex.workit.web.WebSteps.shadow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A settlement reviewed in the server's web page through the JS bridge, and submitted. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    /**
     * Switches the account first, so that the screen and later bridge answers such as getWid
     * belong to this worker.
     */
    private static Activity open(long wid) throws Exception {
        switchTo(AppServer.get().store(), wid);
        ApprovalInfoVo info = new Gson().fromJson(http("rest/settlement/info.htm", "wid=" + wid), ApprovalInfoVo.class);
        return Launcher.start(SettlementNActivity_.builder(RuntimeEnvironment.getApplication()).withApprovalInfo(info).get());
    }

    /**
     * The bridge web view is the first child of the wrapper layout.
     */
    private static TbsBridgeWebView web(Activity page) {
        return (TbsBridgeWebView) ((ViewGroup) page.findViewById(R.id.rl_webview_wrapper)).getChildAt(0);
    }

    /** The message the app last handed the page (javascript:WebViewJavascriptBridge._handleMessageFromNative("..")). */
    private static JsonObject toPage(ShadowWebView web) throws Exception {
        String url = web.getLastLoadedUrl();
        // Guards the two parses below: a URL that is not a bridge message fails here and shows the
        // URL.
        assertTrue(url, url.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        String quoted = url.substring(url.indexOf('(') + 1, url.lastIndexOf(')'));
        return new JsonParser().parse(new JsonParser().parse(quoted).getAsString()).getAsJsonObject();
    }

    @Test
    public void thePageLoadsFromTheServerAndItsCallsReachTheHandlersAndSubmitReachesTheServer() throws Exception {
        Store store = AppServer.fresh().store();
        Activity page = open(1);
        TbsBridgeWebView web = web(page);
        String url = AppServer.get().baseUrl() + "settlement/page/1.html";
        assertEquals(url, web.getUrl());
        String html = http("settlement/page/1.html", null);
        assertTrue(html.contains("Office block design settlement") && html.contains("Phase one construction settlement"));

        pageLoaded(web);
        // setItem carries a JSON key/value whose value goes into SharedPrefUtil under key opinion;
        // setTitle replaces the screen title.
        pageSends(web, message("handlerName", "setTitle", "data", "结算审批(2)", "callbackId", "cb_1"),
                message("handlerName", "setItem", "data", "{\"key\":\"opinion\",\"value\":\"同意\"}"));
        assertEquals("结算审批(2)", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("同意", SharedPrefUtil.getInstance().getString("opinion"));
        // getItem reads that stored value back and answers with it under the request's callbackId,
        // cb_2.
        pageSends(web, message("handlerName", "getItem", "data", "opinion", "callbackId", "cb_2"));
        JsonObject answer = toPage(shadow(web));
        assertEquals("cb_2", answer.get("responseId").getAsString());
        assertEquals("同意", answer.get("responseData").getAsString());
        pageSends(web, message("handlerName", "getWid", "data", "", "callbackId", "cb_3"));
        assertEquals("1", toPage(shadow(web)).get("responseData").getAsString());

        // Tapping submit does not post anything itself; it sends a submit message to the page and
        // waits for the page's callback.
        page.findViewById(R.id.submit_tv).performClick();
        JsonObject submit = toPage(shadow(web));
        assertEquals("submit", submit.get("handlerName").getAsString());
        // The page's submit handler: its form goes to the server, then it answers the app and drops its draft.
        String reply = http("rest/settlement/approve.htm", "id=1&wid=1&result=1&opinion=" + "%E5%90%8C%E6%84%8F");
        pageSends(web, message("responseId", submit.get("callbackId").getAsString(), "responseData", reply),
                message("handlerName", "removeItem", "data", "opinion"));
        assertEquals(1, Store.number(store.get("settlements", 1), "status").intValue());
        assertEquals("同意", Store.text(store.get("settlements", 1), "opinion"));
        // After removeItem, getString returns an empty string, not null.
        assertEquals("", SharedPrefUtil.getInstance().getString("opinion"));
        // getNum for worker 1 now reads 1; for worker 2, before any decision, it reads 0.
        assertEquals(1, new Gson().fromJson(http("rest/settlement/info.htm", "wid=1"), ApprovalInfoVo.class).getNum().intValue());

        pageSends(web, message("handlerName", "exitApp", "data", ""));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageThatFailsToLoadIsLeftByBackAndADecidedSettlementIsNotDecidedAgain() throws Exception {
        AppServer.fresh();
        Activity page = open(2);
        assertEquals(0, new Gson().fromJson(http("rest/settlement/info.htm", "wid=2"), ApprovalInfoVo.class).getNum().intValue());
        TbsBridgeWebView web = web(page);
        ShadowWebView shadow = shadow(web);
        // Reports a load error to the page's WebViewClient; after that, the title arrow finishes
        // the screen instead of going back in the page.
        shadow.getWebViewClient().onReceivedError((android.webkit.WebView) web.getView(), -2, "offline", web.getUrl());
        page.findViewById(R.id.title_iv).performClick();
        assertTrue(page.isFinishing());

        // Settlement 3 is already decided, and worker 2 is not settlement 1's approver, so both
        // are refused. Worker 1 rejecting settlement 2 does not get errorCode 1.
        assertTrue(http("rest/settlement/approve.htm", "id=3&wid=2&result=2").contains("already decided"));
        assertTrue(http("rest/settlement/approve.htm", "id=1&wid=2&result=1").contains("not the approver"));
        assertFalse(http("rest/settlement/approve.htm", "id=2&wid=1&result=2").contains("errorCode\":1"));
    }
}

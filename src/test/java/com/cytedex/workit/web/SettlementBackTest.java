/*
 * Opens the settlement page for worker 1 with that worker's info from the server. Bridge messages
 * then toggle the submit button and show a toast. After that, two history entries are pushed onto
 * the shadow web view. While the page can still go back, both the title arrow and the back key are
 * sent to the page as a back message and do not finish the screen. Only after the page answers and
 * goes back to its first entry does the arrow finish the screen.
 */
package com.cytedex.workit.web;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cytedex.rest.domain.vo.ApprovalInfoVo;
import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.Settlement.SettlementNActivity_;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.web.WebSteps.http;
import static com.cytedex.workit.web.WebSteps.message;
import static com.cytedex.workit.web.WebSteps.pageLoaded;
import static com.cytedex.workit.web.WebSteps.pageSends;
import static com.cytedex.workit.web.WebSteps.shadow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settlement page's own calls (toast, submitBtn) and back within the page before leaving it. */
@RunWith(RobolectricTestRunner.class)
public class SettlementBackTest {

    @Test
    public void thePageShowsToastsHidesSubmitAndTakesBackUntilItsFirstPage() throws Exception {
        Accounts.signIn(1);
        // The activity is built from the same approval info the server returns for wid 1.
        ApprovalInfoVo info = new Gson().fromJson(http("rest/settlement/info.htm", "wid=1"), ApprovalInfoVo.class);
        Activity page = Launcher.start(SettlementNActivity_.builder(RuntimeEnvironment.getApplication()).withApprovalInfo(info).get());
        TbsBridgeWebView web = (TbsBridgeWebView) ((ViewGroup) page.findViewById(R.id.rl_webview_wrapper)).getChildAt(0);
        pageLoaded(web);

        // Both messages go in one call: submitBtn with hide sets the button to GONE, and the toast
        // text shows as is.
        pageSends(web, message("handlerName", "submitBtn", "data", "hide"), message("handlerName", "toast", "data", "请先填写意见"));
        assertEquals(View.GONE, page.findViewById(R.id.submit_tv).getVisibility());
        assertEquals("请先填写意见", toast());
        pageSends(web, message("handlerName", "submitBtn", "data", "show"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.submit_tv).getVisibility());

        // The page opens one of its settlements: back (the title's arrow or the back key) goes to the page.
        ShadowWebView system = shadow(web);
        // Two entries, the page and one of its settlements, give the web view a page to go back
        // to.
        system.pushEntryToHistory(web.getUrl());
        system.pushEntryToHistory(web.getUrl() + "#settlement-1");
        page.findViewById(R.id.title_iv).performClick();
        assertFalse(page.isFinishing());
        assertEquals("back", toPage(system).get("handlerName").getAsString());
        // True means the key was consumed: the back key is handed to the page as a back message
        // carrying a callbackId, just as the arrow was.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());
        JsonObject back = toPage(system);
        assertEquals("back", back.get("data").getAsString());
        // The page's answer uses that callbackId as its responseId, so the pending back callback
        // is closed before the history moves.
        pageSends(web, message("responseId", back.get("callbackId").getAsString(), "responseData", ""));
        // With only the first entry left, the web view cannot go back, so the arrow now finishes
        // the screen.
        web.goBack();
        page.findViewById(R.id.title_iv).performClick();
        assertTrue(page.isFinishing());
    }

    /** The message the app last handed the page (javascript:WebViewJavascriptBridge._handleMessageFromNative("..")). */
    private static JsonObject toPage(ShadowWebView web) {
        String url = web.getLastLoadedUrl();
        String quoted = url.substring(url.indexOf('(') + 1, url.lastIndexOf(')'));
        return new JsonParser().parse(new JsonParser().parse(quoted).getAsString()).getAsJsonObject();
    }
}

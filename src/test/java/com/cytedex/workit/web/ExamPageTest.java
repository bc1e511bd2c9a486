/*
 * Plays the exam flow: the video screen, once its start label appears, opens the exam screen for a
 * result, and that screen's bridge web view loads the exam page from the test server. The test
 * then acts as the page's script by sending bridge messages, and reads the app's replies from the
 * last javascript: URL loaded, through toPage. The exam's result is finally handed back to the
 * video screen, whose label must then show the score the server gave.
 */
package com.cytedex.workit.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.VideoPlayActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.web.WebSteps.http;
import static com.cytedex.workit.web.WebSteps.message;
import static com.cytedex.workit.web.WebSteps.pageLoaded;
import static com.cytedex.workit.web.WebSteps.pageSends;
import static com.cytedex.workit.web.WebSteps.shadow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The training's exam page at the server, opened from the video screen, its script's calls to the app, and the score after it. */
@RunWith(RobolectricTestRunner.class)
public class ExamPageTest {

    @Test
    public void theExamPagesCallsSetTheTitleToastToggleTheLoadingAndGoBackToTheScore() throws Exception {
        Accounts.signIn(3);
        // Id 1 selects the training whose exam page, exam/train/1.htm, the exam screen is expected
        // to load.
        Activity video = Launcher.start(VideoPlayActivity_.builder(RuntimeEnvironment.getApplication())
                .setVideoUrl("http://127.0.0.1/video/fire.mp4").setId(1L).get());
        // Polled rather than checked once, because the label is set only after the video screen
        // finishes loading; a click before that is not tested.
        Await.until(() -> "开始考试".equals(text(video.getWindow().getDecorView(), R.id.startTrainTextView)));
        video.findViewById(R.id.startTrainTextView).performClick();
        // The exam is started for a result, and this intent is kept so that receiveResult can
        // later match the result to that request.
        Intent examIntent = shadowOf(video).getNextStartedActivityForResult().intent;
        Activity exam = Launcher.start(examIntent);
        TbsBridgeWebView web = (TbsBridgeWebView) ((ViewGroup) exam.findViewById(R.id.rl_webview_wrapper)).getChildAt(0);
        assertEquals(AppServer.get().baseUrl() + "exam/train/1.htm", web.getUrl());
        String page = http("exam/train/1.htm", null);
        assertTrue(page.contains("Which extinguisher is for electrical fires?"));
        assertTrue(page.contains("'/rest/train/exam.htm'"));
        assertEquals("考试", text(exam, R.id.title_tv));
        // The latest dialog is the loading dialog, which stays shown from launch until pageLoaded
        // reports the page as finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        pageLoaded(web);
        assertFalse(loading.isShowing());
        pageSends(web, message("handlerName", "showLoading", "data", ""));
        assertTrue(loading.isShowing());
        // Two messages go in one call: hideLoading closes the dialog, and setTitle carries a
        // callbackId, so the app answers it with a reply whose responseId is cb_1.
        pageSends(web, message("handlerName", "hideLoading", "data", ""),
                message("handlerName", "setTitle", "data", "消防安全考试", "callbackId", "cb_1"));
        assertFalse(loading.isShowing());
        assertEquals("消防安全考试", text(exam, R.id.title_tv));
        assertEquals("cb_1", toPage(web).get("responseId").getAsString());
        pageSends(web, message("handlerName", "getWid", "data", "", "callbackId", "cb_2"));
        assertEquals("3", toPage(web).get("responseData").getAsString());
        // The page sends the chosen options with that worker id, as its script does: the server scores them.
        assertEquals(75, new JsonParser().parse(http("rest/train/exam.htm", "train=1&worker=3&answers=1,0,2,-1"))
                .getAsJsonObject().get("score").getAsInt());
        pageSends(web, message("handlerName", "toast", "data", "交卷成功，得分75"));
        assertEquals("交卷成功，得分75", toast());

        // goBack finishes the exam with result code MAX_LEVEL and UPDATE_KEY set; given that
        // result, the video screen shows 75 in its label.
        pageSends(web, message("handlerName", "goBack", "data", ""));
        assertTrue(exam.isFinishing());
        assertEquals(AppConfig.MAX_LEVEL, shadowOf(exam).getResultCode());
        Intent result = shadowOf(exam).getResultIntent();
        assertTrue(result.getBooleanExtra(AppConfig.UPDATE_KEY, false));
        shadowOf(video).receiveResult(examIntent, shadowOf(exam).getResultCode(), result);
        Await.until(() -> "上次考试75分，重新考试".equals(text(video.getWindow().getDecorView(), R.id.startTrainTextView)));
    }

    /** The message the app last handed the page (javascript:WebViewJavascriptBridge._handleMessageFromNative("..")). */
    private static JsonObject toPage(TbsBridgeWebView web) {
        String url = shadow(web).getLastLoadedUrl();
        // The text between the first '(' and the last ')' is a quoted JSON string, and that
        // string's content is also JSON, so it is parsed twice: ("{\"responseId\":\"cb_1\"}")
        // gives the string {"responseId":"cb_1"}, and then the object.
        String quoted = url.substring(url.indexOf('(') + 1, url.lastIndexOf(')'));
        return new JsonParser().parse(new JsonParser().parse(quoted).getAsString()).getAsJsonObject();
    }
}

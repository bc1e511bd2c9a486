/*
 * Tests two web screens under Robolectric: the web form, opened with a URL and a title, and the
 * document preview page, opened with a file path and a file type. Each test builds the screen's
 * intent with its generated builder, starts it through Launcher and then checks views found by id.
 * On the host no page really loads, so pageLoaded from WebSteps tells the web view's clients that
 * loading has finished.
 */
package com.cytedex.workit.web;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.webactivity.JDYWebActivity_;
import com.cytedex.workit.activity.webactivity.X5TbsFileServicePage_;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.cytedex.workit.web.WebSteps.pageLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The embedded web form and a document's preview. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void theWebFormShowsItsPageUnderItsTitle() throws Exception {
        String url = AppServer.fresh().baseUrl() + "form/leave.html";
        Activity form = Launcher.start(JDYWebActivity_.intent(RuntimeEnvironment.getApplication()).setUrl(url).setTitle("请假表单").get());
        assertEquals("请假表单", ((TextView) form.findViewById(R.id.title_tv)).getText().toString());
        WebView web = form.findViewById(R.id.tc_webview);
        assertEquals(url, web.getUrl());
        // This must come before the progress-bar check, because it is what reports progress 100
        // and the page finishing to the screen.
        pageLoaded(web);
        assertEquals(View.GONE, form.findViewById(R.id.progressBar).getVisibility());
        // A tap on the title image is expected to close the form, which shows as isFinishing.
        form.findViewById(R.id.title_iv).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aDocumentOpensInThePageAndAMissingOneIsTold() throws Exception {
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.docx");
        // Only a few bytes are written, just enough for the file to exist at the path the page is
        // given.
        Files.write(doc.toPath(), new byte[] {'P', 'K', 3, 4});
        Activity page = Launcher.start(X5TbsFileServicePage_.intent(RuntimeEnvironment.getApplication())
                .setFilePath(doc.getPath()).setFileType("docx").get());
        // The document view is taken as the second child of the content frame; the WebView cast
        // fails if that order changes.
        View shown = ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals("file://" + doc.getPath(), ((WebView) shown).getUrl());

        // The ".gone" suffix names a path where no file was written, so the page should show a
        // toast and finish.
        Activity missing = Launcher.start(X5TbsFileServicePage_.intent(RuntimeEnvironment.getApplication())
                .setFilePath(doc.getPath() + ".gone").setFileType("docx").get());
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());
    }
}

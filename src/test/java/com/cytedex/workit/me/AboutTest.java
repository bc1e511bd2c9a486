/*
 * Checks that the about screen's two entries each open a WebActivity_ with the right title. Each
 * page must load a URL under android_asset, and the file it names must exist in the app's assets
 * and not be empty.
 */
package com.cytedex.workit.me;

import android.app.Activity;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.webactivity.WebActivity_;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.meTab;
import static com.cytedex.workit.me.MeSteps.open;
import static com.cytedex.workit.me.MeSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The about screen's agreement and privacy pages, from the app's own files. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void theAgreementAndPrivacyPagesOpenFromTheAppsFiles() throws Exception {
        Activity about = open(meTab(main(1)), R.id.me_about_layout);
        // Each pair holds the expected title and asset file name. It is matched by index with the
        // entry in entries.
        String[][] pages = {{"用户协议", "userRule.html"}, {"隐私政策", "privateRule.html"}};
        int[] entries = {R.id.yhxy_ll, R.id.yszc_ll};
        for (int i = 0; i < entries.length; i++) {
            tap(about.findViewById(entries[i]));
            Activity page = MeSteps.next(about);
            assertTrue(page instanceof WebActivity_);
            assertEquals(pages[i][0], text(page, R.id.title_tv));
            // The web view's URL is checked first, then the asset itself is opened. available()
            // above zero shows the file has content.
            assertEquals("file:///android_asset/" + pages[i][1], ((WebView) page.findViewById(R.id.tc_webview)).getUrl());
            try (InputStream html = RuntimeEnvironment.getApplication().getAssets().open(pages[i][1])) {
                assertTrue(html.available() > 0);
            }
        }
    }
}

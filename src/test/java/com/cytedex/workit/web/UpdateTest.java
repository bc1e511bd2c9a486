/*
 * Asks the test server for the app's newest version, then starts the update service with that
 * version's download address. It polls until the service's notification carries an install intent.
 * It then checks that only one notification was posted and that the downloaded file matches the
 * server's APK byte for byte.
 */
package com.cytedex.workit.web;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.cytedex.rest.domain.vo.AppVo;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.server.UpdateApp;
import com.cytedex.workit.utils.ServerAddress;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.cytedex.workit.web.WebSteps.http;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The new version's APK downloaded by the update service, then its install intent. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void theServiceDownloadsTheNewVersionAndOffersItsInstall() throws Exception {
        AppServer.fresh();
        // Makes the service's external-storage check find the storage mounted, so the download can
        // be written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        AppVo version = new Gson().fromJson(http("rest/app/update.htm", "packagename=" + app.getPackageName()), AppVo.class);
        assertEquals(42, version.getVersionCode().intValue());

        // The server returns a relative download URL; ServerAddress.of makes it a full address on
        // the test server.
        Intent start = new Intent(app, UpdateApp.class).putExtra("url", ServerAddress.of(version.getDownUrl()));
        // Runs onStartCommand with flags 0 and start id 1, which starts the download.
        Robolectric.buildService(UpdateApp.class, start).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the tag and id 0 notification's content intent has become a VIEW intent,
        // which marks the finished download, not the progress.
        Await.until(() -> {
            Notification n = shadowOf(notifications).getNotification("NORTHWIND", 0);
            return n != null && n.contentIntent != null
                    && Intent.ACTION_VIEW.equals(shadowOf(n.contentIntent).getSavedIntent().getAction());
        });
        // The progress and the install offer update the one notification the service posted.
        assertEquals(1, shadowOf(notifications).size());
        Intent install = shadowOf(shadowOf(notifications).getNotification("NORTHWIND", 0).contentIntent).getSavedIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data path is the downloaded file on the device.
        File apk = new File(install.getData().getPath());
        assertArrayEquals(AppServer.get().store().file("download/workon.apk"), Files.readAllBytes(apk.toPath()));
    }
}

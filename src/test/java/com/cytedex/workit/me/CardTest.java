/*
 * Checks the business card and real-name verification. Worker 4 is unverified: submitting without
 * a photo shows an error toast. After an album photo is picked and submitted, the screen finishes
 * and the server stores the photo and the new authentication value. Worker 1 is already verified:
 * tapping the same label only shows a toast and starts no screen.
 */
package com.cytedex.workit.me;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.me.AuthenticationActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.meTab;
import static com.cytedex.workit.me.MeSteps.open;
import static com.cytedex.workit.me.MeSteps.tap;
import static com.cytedex.workit.me.MeSteps.worker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business card and real-name verification with an ID photo. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Test
    public void anIdPhotoIsUploadedAndTheWorkerWaitsForVerification() throws Exception {
        Fragment me = meTab(main(4));
        // The test waits until the me tab shows the worker's name before it opens the card.
        Await.until(() -> "Chen Jie".equals(((TextView) me.requireView().findViewById(R.id.me_userName)).getText().toString()));
        Activity card = open(me, R.id.me_meCard_layout);
        assertEquals("Chen Jie", text(card, R.id.user_name));
        assertEquals("Engineer", text(card, R.id.user_status));
        assertEquals("未认证", text(card, R.id.zr_tx));

        tap(card.findViewById(R.id.zr_tx));
        Activity auth = MeSteps.next(card);
        assertTrue(auth instanceof AuthenticationActivity_);
        // Submitting before any photo has been chosen shows the picture error toast and keeps the
        // screen open.
        tap(auth.findViewById(R.id.authentication_submit));
        assertEquals("选择图片异常，请重试！", toast());

        // The photo comes from the album.
        tap(auth.findViewById(R.id.authentication_iv));
        // The photo tap starts a PICK intent for a result. Robolectric records it so the test can
        // answer it.
        ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals("android.intent.action.PICK", pick.intent.getAction());
        File photo = MeSteps.picture("id-card.jpg");
        // The recorded pick is answered with RESULT_OK and data that points to the test's picture
        // file, as if the album had returned it.
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, MeSteps.picked(photo));
        tap(auth.findViewById(R.id.authentication_submit));

        // The screen finishes only after the upload succeeds, so the toast and server checks below
        // come after it.
        Await.until(auth::isFinishing);
        assertEquals("提交成功，等待认证！", toast());
        // The server's worker record now holds authentication 2 and an idPhoto reference. The
        // stored file behind that reference must not be empty.
        assertEquals(2, worker(4).get("authentication").getAsInt());
        assertTrue(AppServer.get().store().file(worker(4).get("idPhoto").getAsString()).length > 0);
    }

    @Test
    public void aVerifiedWorkerIsNotSentToVerifyAgain() throws Exception {
        Fragment me = meTab(main(1));
        Await.until(() -> "Zhang Wei".equals(((TextView) me.requireView().findViewById(R.id.me_userName)).getText().toString()));
        Activity card = open(me, R.id.me_meCard_layout);
        // For a verified worker, the verification label shows the verified state. Tapping it only
        // shows a toast and starts no activity.
        assertEquals("已认证", text(card, R.id.zr_tx));
        tap(card.findViewById(R.id.zr_tx));
        assertEquals("您已经认证过了！", toast());
        assertNull(shadowOf(card).getNextStartedActivity());
    }
}

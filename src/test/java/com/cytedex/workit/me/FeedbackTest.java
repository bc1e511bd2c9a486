/*
 * Drives the feedback screen of seed worker 2 twice: first with a whitespace-only entry, then with
 * real text. Each time it checks the toast and what the test server's feedback store holds.
 */
package com.cytedex.workit.me;

import android.app.Activity;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.MeRoutes;

import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.meTab;
import static com.cytedex.workit.me.MeSteps.open;
import static com.cytedex.workit.me.MeSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sending feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackIsKeptByTheServerAndBlankFeedbackIsNotSent() throws Exception {
        // main(2) signs in worker 2 on a fresh server, so the feedback store starts empty and the
        // later checks see only this test's submits.
        Activity feedback = open(meTab(main(2)), R.id.me_feedback_layout);
        MeSteps.type(feedback, R.id.feedback_ed, "   ");
        tap(feedback.findViewById(R.id.feedback_tv));
        assertEquals("请输入意见", toast());
        // The blank entry is refused before anything is kept, so the store has no record of
        // spaces.
        assertTrue(AppServer.get().store().all(MeRoutes.FEEDBACK).isEmpty());

        MeSteps.type(feedback, R.id.feedback_ed, "The calendar could show holidays.");
        tap(feedback.findViewById(R.id.feedback_tv));
        // The screen finishes only after a successful submit, so waiting for isFinishing is the
        // cue that the answer has come back.
        Await.until(feedback::isFinishing);
        assertEquals("提交成功", toast());
        List<JsonObject> kept = AppServer.get().store().all(MeRoutes.FEEDBACK);
        assertEquals(1, kept.size());
        // The kept record carries the signed-in worker's id, name and a non-null time beside the
        // typed contents.
        assertEquals(2, kept.get(0).get("uid").getAsLong());
        assertEquals("Li Na", kept.get(0).get("name").getAsString());
        assertEquals("The calendar could show holidays.", kept.get(0).get("contents").getAsString());
        assertFalse(kept.get(0).get("time").isJsonNull());
    }
}

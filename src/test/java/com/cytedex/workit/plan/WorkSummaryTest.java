/*
 * Robolectric tests for the summary screens, run the same way as WorkPlanTest: a fresh AppServer,
 * a signed-in worker, screens started from recorded intents and results handed back through
 * PlanSteps. Summaries are stored as "jobs" and each reader gets a catalog 5 task. writeSummary is
 * the shared path from the list through a one-day summary to submission; the last test writes a
 * plan with WorkPlanTest.writePlan first so the older flow has plan days to fill the summary from.
 */
package com.cytedex.workit.plan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.activity.summary.AddSummaryActivity_;
import com.cytedex.workit.activity.summary.SummaryActivity_;
import com.cytedex.workit.activity.summary.SummaryDetailActivity_;
import com.cytedex.workit.activity.work.NewWorkSummaryActivity_;
import com.cytedex.workit.activity.work.NewWorkSummaryDetailsActivity_;
import com.cytedex.workit.activity.work.TaskSummaryDetailsActivity;
import com.cytedex.workit.activity.work.WorkSummaryDetailsActivity_;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The summary list, writing a summary over a period, and its reader's comment. */
@RunWith(RobolectricTestRunner.class)
public class WorkSummaryTest {

    /** The office grid's 工作总结 entry starts the list as OfficeFragment does. */
    static Activity summaryList() throws Exception {
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), SummaryActivity_.class));
    }

    /** Worker 1's summaries on the server. */
    static List<JsonObject> mySummaries() {
        // Queries worker 1's jobs whoever is signed in, so the writer's summary is found after
        // switching to the reader.
        return AppServer.get().store().findAll("jobs", "worker", 1);
    }

    /** From the list: add, today as start and end, today's note, the reader, submit; back on the list. */
    static void writeSummary(Activity list, String note, int reader) throws Exception {
        // Today as both start and end leaves one day, so the rows are fixed: dates at 0, today's
        // note at 1, the reader at 2.
        PlanSteps.tap(list.findViewById(R.id.add_bill_btn));
        Activity add = PlanSteps.next(list, AddSummaryActivity_.class);
        RecyclerView rows = add.findViewById(R.id.recyclerView);
        PlanSteps.row(rows, 0).findViewById(R.id.start_time).performClick();
        PlanSteps.confirmPicker(add);
        PlanSteps.row(rows, 0).findViewById(R.id.end_time).performClick();
        PlanSteps.confirmPicker(add);
        // The rows are touched only after the picker dialog has closed.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        EditText today = PlanSteps.row(rows, 1).findViewById(R.id.edit_plan);
        today.requestFocus();
        today.setText(note);
        PlanSteps.tap(PlanSteps.row(rows, 2).findViewById(R.id.add_selectuse_img));
        // One reader, answered through the people picker like a plan's approvers.
        PlanSteps.pickPeople(add, reader);
        add.findViewById(R.id.plan_submit).performClick();
        Await.until(add::isFinishing);
        PlanSteps.returnResult(add, list);
    }

    @Test
    public void writesTodaysSummaryThatTheListShows() throws Exception {
        AppServer.fresh();
        Accounts.startSignedIn(1);
        Activity list = summaryList();
        Await.until(() -> PlanSteps.shows(list, "暂无数据"));

        writeSummary(list, "fixed the login page", 2);

        Await.until(() -> PlanSteps.shows(list, "fixed the login page"));
        JsonObject job = mySummaries().get(0);
        assertEquals("fixed the login page", job.getAsJsonArray("days").get(0).getAsJsonObject().get("note").getAsString());
        // Exactly one catalog 5 task, addressed to the reader, worker 2.
        assertEquals(1, AppServer.get().store().find("tasks", t -> Store.matches(t, "catalog", 5)
                && Store.matches(t, "oid", job.get("id").getAsLong()) && Store.matches(t, "uid", 2)).size());
    }

    @Test
    public void theReaderCommentsFromTheInboxAndTheWriterSeesItRead() throws Exception {
        AppServer.fresh();
        Accounts.startSignedIn(1);
        writeSummary(summaryList(), "fixed the login page", 2);
        long jobId = mySummaries().get(0).get("id").getAsLong();

        Accounts.startSignedIn(2);
        Activity detail = Launcher.start(WorkSummaryDetailsActivity_.builder(RuntimeEnvironment.getApplication())
                .setOId(jobId).setId(0).setFrom("TaskFragment").get());
        // The reader's detail first shows the summary unread, 未阅.
        Await.until(() -> PlanSteps.shows(detail, "fixed the login page") && PlanSteps.shows(detail, "未阅"));
        // Tapping 已阅 opens a comment screen whose result is handed back to the detail.
        PlanSteps.texts(detail.getWindow().getDecorView(), "已阅").get(0).performClick();
        Activity comment = PlanSteps.next(detail, ApprovalActivity_.class);
        ((EditText) comment.findViewById(R.id.approval_activity_ed)).setText("good work");
        comment.findViewById(R.id.approval_activity_submit).performClick();
        Await.until(comment::isFinishing);
        PlanSteps.returnResult(comment, detail);
        Await.until(() -> PlanSteps.shows(detail, "good work"));

        Accounts.startSignedIn(1);
        Activity list = summaryList();
        Await.until(() -> PlanSteps.shows(list, "fixed the login page"));
        // Row 0 is the writer's only summary.
        PlanSteps.tap(PlanSteps.row(list.findViewById(R.id.leaveRecyclerView), 0));
        Activity mine = PlanSteps.next(list, SummaryDetailActivity_.class);
        Await.until(() -> PlanSteps.shows(mine, "good work"));
        // The writer's detail shows the reader's comment and the read mark.
        assertTrue(PlanSteps.shows(mine, "已阅"));
    }

    @Test
    public void theOlderFlowShowsThePeriodsPlanDaysInTheSummary() throws Exception {
        AppServer.fresh();
        Accounts.startSignedIn(1);
        // A one-day plan gives the period chosen below plan days to show.
        WorkPlanTest.writePlan(WorkPlanTest.planList(), true, 2);

        Activity period = Launcher.start(NewWorkSummaryActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        period.findViewById(R.id.worksummary_timeBigin).performClick();
        PlanSteps.confirmPopupPicker();
        period.findViewById(R.id.worksummary_timeEnd).performClick();
        PlanSteps.confirmPopupPicker();
        // The add button opens the people picker, answered with reader 2.
        period.findViewById(R.id.worksummary_add).performClick();
        PlanSteps.pickPeople(period, 2);
        period.findViewById(R.id.worksummary_next).performClick();
        // The days screen starts only after a server reply, so the test waits for its intent.
        Await.until(() -> shadowOf(period).peekNextStartedActivity() != null);
        Activity days = PlanSteps.next(period, NewWorkSummaryDetailsActivity_.class);

        Await.until(() -> PlanSteps.shows(days, "day 1 work"));
        // An earlier summary holding the first day: the server refuses, and the button takes another try.
        JsonObject earlier = new JsonObject();
        // Stores a job for worker 1 holding the same dayDate as the first day shown, so the first
        // submit is refused.
        earlier.addProperty("worker", 1);
        JsonObject day = new JsonObject();
        day.addProperty("dayDate", ((TaskSummaryDetailsActivity) days).dayList.get(0).getDayDate());
        JsonArray earlierDays = new JsonArray();
        earlierDays.add(day);
        earlier.add("days", earlierDays);
        long earlierId = AppServer.get().store().add("jobs", earlier).get("id").getAsLong();
        View submit = days.findViewById(R.id.newtasksummarydetails_submit);
        submit.performClick();
        // After the refusal the button comes back enabled, and the second try succeeds once the
        // earlier job is removed.
        Await.until(submit::isEnabled);
        AppServer.get().store().remove("jobs", earlierId);
        submit.performClick();
        Await.until(days::isFinishing);
        JsonObject job = mySummaries().get(0);
        // With the earlier job removed, the only job left is the new one, carrying the plan day's
        // note.
        assertEquals("day 1 work", job.getAsJsonArray("days").get(0).getAsJsonObject().get("note").getAsString());
    }
}

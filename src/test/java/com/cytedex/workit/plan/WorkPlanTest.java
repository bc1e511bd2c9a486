/*
 * Robolectric tests that drive the weekly plan screens against the in-process AppServer and check
 * both what the screens show and the JSON records left in its store. Every test starts with
 * AppServer.fresh(), signs a worker in through Accounts and starts screens with Launcher. Each
 * screen a tap asks for is started by hand from its recorded intent via PlanSteps.next, and
 * results are handed back with PlanSteps.returnResult, because the shadows only record started
 * intents. The static helpers are shared: WorkSummaryTest calls planList and writePlan to put a
 * plan on the server before summarising it.
 */
package com.cytedex.workit.plan;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.plan.NewWorkPlanAddActivity_;
import com.cytedex.workit.activity.plan.PlanDetailActivity_;
import com.cytedex.workit.activity.plan.PlanListActivity_;
import com.cytedex.workit.activity.work.NewWorkActivity_;
import com.cytedex.workit.activity.work.NewWorkSummaryActivity_;
import com.cytedex.workit.activity.work.WorkActivity_;
import com.cytedex.workit.activity.work.WorkDetailsActivity_;
import com.cytedex.workit.activity.work.WorkSummaryActivity_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weekly plan list, writing a plan, and its approval. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanTest {

    /** The office grid's 工作计划 entry starts the list as OfficeFragment does. */
    static Activity planList() throws Exception {
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PlanListActivity_.class));
    }

    /** The approval inbox's plan item (catalog 2, pending tab) opens the plan as TaskItemClickListener does. */
    static Activity inboxPlan(long planId) throws Exception {
        // The builder takes an int, so the long store id is cast; an id past Integer.MAX_VALUE
        // would wrap to a negative number.
        return Launcher.start(PlanDetailActivity_.builder(RuntimeEnvironment.getApplication())
                .withId((int) planId).withFrom("TaskFragment").withTag(0).get());
    }

    /** Worker 1's plan on the server. */
    static JsonObject myPlan() {
        // Always queries workerid 1, whoever is signed in, so it still finds the writer's plan
        // after switching to the approver; it throws if worker 1 has no plan and takes the first
        // if there are several.
        return AppServer.get().store().findAll("plans", "workerid", 1).get(0);
    }

    /** The server's tasks of that plan in that state (0 pending, 1 handled). */
    static List<JsonObject> planTasks(long planId, int state) {
        // Catalog 2 is the approval inbox's plan kind, as inboxPlan's item uses; one task per
        // approver, so a plan sent to approvers 2 and 3 yields two state-0 tasks.
        return AppServer.get().store().find("tasks", t -> Store.matches(t, "catalog", 2)
                && Store.matches(t, "oid", planId) && Store.matches(t, "state", state));
    }

    /**
     * From the list: add, (today only: today as start and end from the pickers), a note a day,
     * the approvers from the picker, submit; back on the list. Returns the days.
     */
    static int writePlan(Activity list, boolean todayOnly, int... approvers) throws Exception {
        // The add screen ignores fast repeat taps, so tap waits out ClickUtil's interval first.
        PlanSteps.tap(list.findViewById(R.id.add_bill_btn));
        Activity add = PlanSteps.next(list, NewWorkPlanAddActivity_.class);
        RecyclerView rows = add.findViewById(R.id.recyclerView);
        // Row 0 holds the start and end fields; each click opens a picker that confirmPicker
        // accepts with its offered date.
        if (todayOnly) {
            PlanSteps.row(rows, 0).findViewById(R.id.start_time).performClick();
            PlanSteps.confirmPicker(add);
            PlanSteps.row(rows, 0).findViewById(R.id.end_time).performClick();
            PlanSteps.confirmPicker(add);
        }
        // Rows are laid out as dates, then one row per day, then the approver row: with 9 rows,
        // rows 1..7 get "day 1 work" to "day 7 work" and 7 is returned.
        int count = rows.getAdapter().getItemCount();
        for (int i = 1; i < count - 1; i++) {
            EditText note = PlanSteps.row(rows, i).findViewById(R.id.edit_plan);
            // The note is focused before its text is set, as typing into it would be.
            note.requestFocus();
            note.setText("day " + i + " work");
        }
        // The last row's add image opens the people picker, which pickPeople answers at once with
        // the given workers.
        PlanSteps.tap(PlanSteps.row(rows, count - 1).findViewById(R.id.add_selectuse_img));
        PlanSteps.pickPeople(add, approvers);
        add.findViewById(R.id.plan_submit).performClick();
        // Submitting goes to the server first; the screen finishes only after that reply.
        Await.until(add::isFinishing);
        // Passes the add screen's result to the list so it reloads.
        PlanSteps.returnResult(add, list);
        return count - 2;
    }

    @Test
    public void writesAWeeksPlanThatListsAsAwaitingApproval() throws Exception {
        AppServer.fresh();
        Accounts.startSignedIn(1);
        Activity list = planList();
        // The fresh server has no plans for worker 1, so the list first shows its empty text.
        Await.until(() -> PlanSteps.shows(list, "暂无数据"));

        int days = writePlan(list, false, 2, 3);

        Await.until(() -> PlanSteps.shows(list, "待审批"));
        Store store = AppServer.get().store();
        JsonObject plan = myPlan();
        // One stored day per note row, and the first day carries the first row's note.
        assertEquals(days, plan.getAsJsonArray("days").size());
        assertEquals("day 1 work", plan.getAsJsonArray("days").get(0).getAsJsonObject().get("note").getAsString());
        // Two approvers picked, so two pending tasks.
        assertEquals(2, planTasks(plan.get("id").getAsLong(), 0).size());
        assertTrue(PlanSteps.shows(list, "第"));
    }

    @Test
    public void twoApproversPickedAfterTwoReplaceThemAndThePlanIsSent() throws Exception {
        AppServer.fresh();
        // Copies worker 4 without its id so the store assigns a new one, giving a fifth worker to
        // pick.
        JsonObject colleague = AppServer.get().store().get("workers", 4).deepCopy();
        colleague.remove("id");
        colleague.addProperty("name", "Zhao Lei");
        colleague.addProperty("phone", "13800000005");
        long fifth = AppServer.get().store().add("workers", colleague).get("id").getAsLong();
        colleague.addProperty("uid", fifth);
        Accounts.startSignedIn(1);
        Activity list = planList();
        Await.until(() -> PlanSteps.shows(list, "暂无数据"));
        PlanSteps.tap(list.findViewById(R.id.add_bill_btn));
        Activity add = PlanSteps.next(list, NewWorkPlanAddActivity_.class);
        RecyclerView rows = add.findViewById(R.id.recyclerView);
        int count = rows.getAdapter().getItemCount();
        for (int i = 1; i < count - 1; i++) {
            EditText note = PlanSteps.row(rows, i).findViewById(R.id.edit_plan);
            note.requestFocus();
            note.setText("day " + i + " work");
        }
        PlanSteps.tap(PlanSteps.row(rows, count - 1).findViewById(R.id.add_selectuse_img));
        // Both picker answers go to the same row; pickPeople clears the holder before adding, so
        // the second answer replaces 2 and 3 with 4 and the new worker.
        PlanSteps.pickPeople(add, 2, 3);
        PlanSteps.tap(PlanSteps.row(rows, count - 1).findViewById(R.id.add_selectuse_img));
        PlanSteps.pickPeople(add, 4, (int) fifth);
        add.findViewById(R.id.plan_submit).performClick();
        Await.until(add::isFinishing);

        JsonObject plan = myPlan();
        // Only the last pick is kept, in picking order: worker 4 first, then the new worker.
        assertEquals(2, plan.getAsJsonArray("approvers").size());
        assertEquals(4, plan.getAsJsonArray("approvers").get(0).getAsJsonObject().get("uid").getAsLong());
        assertEquals(fifth, plan.getAsJsonArray("approvers").get(1).getAsJsonObject().get("uid").getAsLong());
    }

    @Test
    public void approverAgreesFromTheInboxAndTheWorkerSeesThePlanDone() throws Exception {
        AppServer.fresh();
        Accounts.startSignedIn(1);
        // A single approver, worker 2, so the detail's count reads 0/1 and then 1/1.
        writePlan(planList(), false, 2);

        // myPlan still finds worker 1's plan after this switch because it queries by workerid, not
        // by the signed-in user.
        Accounts.startSignedIn(2);
        long planId = myPlan().get("id").getAsLong();
        Activity detail = inboxPlan(planId);
        Await.until(() -> PlanSteps.shows(detail, "day 1 work") && PlanSteps.shows(detail, "审批 0/1"));
        // The agree/refuse bar is visible only while this approver's task is pending.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.appro_ll).getVisibility());
        detail.findViewById(R.id.agree).performClick();
        Await.until(() -> PlanSteps.shows(detail, "审批 1/1"));
        assertEquals(View.GONE, detail.findViewById(R.id.appro_ll).getVisibility());
        // Agreeing moves the task to state 1 with answer 1.
        assertEquals(1, planTasks(planId, 1).get(0).get("answer").getAsInt());

        Accounts.startSignedIn(1);
        Activity list = planList();
        // With the only approver agreed, the writer's list marks the plan done.
        Await.until(() -> PlanSteps.shows(list, "已完成"));
    }

    @Test
    public void aRefusedPlanIsSentAgainFromItsDetail() throws Exception {
        AppServer.fresh();
        Accounts.startSignedIn(1);
        writePlan(planList(), false, 2);
        long planId = myPlan().get("id").getAsLong();
        Accounts.startSignedIn(2);
        Activity detail = inboxPlan(planId);
        Await.until(() -> PlanSteps.shows(detail, "审批 0/1"));
        // Refusing opens an input for the reason; its fields are looked up from the decor view.
        detail.findViewById(R.id.cancel).performClick();
        ((EditText) detail.getWindow().getDecorView().findViewById(R.id.et_input)).setText("too vague");
        detail.getWindow().getDecorView().findViewById(R.id.comment_tx).performClick();
        Await.until(() -> PlanSteps.shows(detail, "too vague"));

        Accounts.startSignedIn(1);
        Activity list = planList();
        // A refused plan lists as 未完成 for its writer.
        Await.until(() -> PlanSteps.shows(list, "未完成"));
        // The first row is the refused plan, the only one worker 1 has.
        PlanSteps.tap(PlanSteps.row(list.findViewById(R.id.leaveRecyclerView), 0));
        Activity mine = PlanSteps.next(list, PlanDetailActivity_.class);
        Await.until(() -> mine.findViewById(R.id.re_submit).isShown());
        mine.findViewById(R.id.re_submit).performClick();
        // Sending again opens the add screen filled from the stored plan, which the next assertion
        // checks.
        Activity again = PlanSteps.next(mine, NewWorkPlanAddActivity_.class);
        RecyclerView rows = again.findViewById(R.id.recyclerView);
        EditText first = PlanSteps.row(rows, 1).findViewById(R.id.edit_plan);
        assertEquals("day 1 work", first.getText().toString());
        first.requestFocus();
        first.setText("day 1 work, in detail");
        again.findViewById(R.id.plan_submit).performClick();
        Await.until(again::isFinishing);
        // The add screen's result reaches the detail, which finishes itself in answer; its own
        // result then goes on to the list.
        PlanSteps.returnResult(again, mine);
        assertTrue(mine.isFinishing());
        PlanSteps.returnResult(mine, list);

        Await.until(() -> PlanSteps.shows(list, "待审批"));
        Store store = AppServer.get().store();
        // Sending again updates the refused plan in place rather than adding a second one.
        assertEquals(1, store.findAll("plans", "workerid", 1).size());
        assertEquals("day 1 work, in detail", store.get("plans", planId).getAsJsonArray("days")
                .get(0).getAsJsonObject().get("note").getAsString());
        // The resubmitted plan has one new pending task for its single approver.
        assertEquals(1, planTasks(planId, 0).size());
    }

    @Test
    public void aNoteTypedInTheOlderFlowIsKeptAsADraftUntilThePlanIsSent() throws Exception {
        AppServer.fresh();
        Accounts.startSignedIn(1);
        // The older plan flow: the approver is chosen first, then the day notes on a second
        // screen.
        Activity newWork = Launcher.start(NewWorkActivity_.createBuilder(RuntimeEnvironment.getApplication()).get());
        newWork.findViewById(R.id.newwork_add).performClick();
        Intent picker = shadowOf(newWork).getNextStartedActivity();
        WorkerVo approver = new Gson().fromJson(AppServer.get().store().get("workers", 2), WorkerVo.class);
        // The older picker answers with result code 1 and the chosen worker as a WorkerVo extra,
        // unlike pickPeople's holder.
        shadowOf(newWork).receiveResult(picker, 1, new Intent().putExtra("WorkerVo", approver));
        newWork.findViewById(R.id.newwork_next).performClick();
        // The next screen starts only after a server reply, so the test waits for the intent.
        Await.until(() -> shadowOf(newWork).peekNextStartedActivity() != null);
        Intent daysIntent = shadowOf(newWork).getNextStartedActivity();

        Activity days = Launcher.start(daysIntent);
        typeNote(days, 0, "visit the client");
        // Leaving by back and starting the same intent again checks that the first note survives
        // as a draft.
        days.onBackPressed();
        Activity again = Launcher.start(daysIntent);
        List<TextView> notes = PlanSteps.all(again.getWindow().getDecorView(), R.id.newworkdetails_item_content);
        assertEquals("visit the client", notes.get(0).getText().toString());

        for (int i = 1; i < notes.size(); i++) {
            // The remaining rows get "day 2", "day 3" and so on, so every day has a note before
            // submitting.
            typeNote(again, i, "day " + (i + 1));
        }
        again.findViewById(R.id.newworkdetails_Submit).performClick();
        Await.until(again::isFinishing);
        JsonObject plan = myPlan();
        // Plans sent from the older flow are stored with catalog 1.
        assertEquals(1, plan.get("catalog").getAsInt());
        assertEquals(notes.size(), plan.getAsJsonArray("days").size());
        assertEquals("visit the client", plan.getAsJsonArray("days").get(0).getAsJsonObject().get("note").getAsString());
        assertEquals(1, planTasks(plan.get("id").getAsLong(), 0).size());
    }

    @Test
    public void theOlderScreensListPlansOpenAPlansDaysAndOfferAFirstSummary() throws Exception {
        AppServer.fresh();
        // Worker 3's seeded plans are what the older list shows.
        Accounts.startSignedIn(3);
        Activity plans = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), WorkActivity_.class));
        Await.until(() -> PlanSteps.shows(plans, "Monthly accounts and the audit") && PlanSteps.shows(plans, "待审批"));
        ListView rows = ((PullToRefreshListView) plans.findViewById(R.id.work_listView)).getRefreshableView();
        View row = PlanSteps.texts(rows, "Monthly accounts").get(0);
        // Climbs from the matched TextView to the list's direct child, since performItemClick and
        // getPositionForView need the row itself.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Activity plan = PlanSteps.next(plans, WorkDetailsActivity_.class);
        Await.until(() -> PlanSteps.shows(plan, "Close February's accounts") && PlanSteps.shows(plan, "周报（第10周）"));

        Activity summaries = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), WorkSummaryActivity_.class));
        // The older summary screen opens with a dialog; its positive button leads to writing a
        // first summary.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewWorkSummaryActivity_.class.getName(),
                shadowOf(summaries).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a day's note, types into the note dialog and confirms it. */
    private static void typeNote(Activity days, int row, String text) {
        // row counts note views in layout order; the click opens the input dialog, and idling lets
        // it show before ShadowDialog reads it.
        PlanSteps.all(days.getWindow().getDecorView(), R.id.newworkdetails_item_content).get(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputdialog_ed)).setText(text);
        dialog.findViewById(R.id.inputdialog_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

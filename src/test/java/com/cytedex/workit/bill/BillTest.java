/*
 * Drives the bill forms end to end under Robolectric against the local server's Store. Each test
 * signs a worker in with signIn, starts the real activities with Launcher.start and hands each
 * screen's result back with receiveResult, as the system's onActivityResult would. It then checks
 * both the screens and the records the server kept. To approve a form, the test switches the saved
 * login to the approver with switchTo or openMain, and then reads the form's state through
 * Approvals. The shared helpers below each take the activity's next started intent, so they must
 * be called in the same order the screens start activities.
 */
package com.cytedex.workit.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.billapply.AddGooutActivity_;
import com.cytedex.workit.activity.billapply.AddOverTimeActivity_;
import com.cytedex.workit.activity.billapply.BillListActivity;
import com.cytedex.workit.activity.billapply.BillListActivity_;
import com.cytedex.workit.activity.billapply.EvectionDetailActivity_;
import com.cytedex.workit.activity.billapply.GoOutDetailActivity_;
import com.cytedex.workit.activity.billapply.RemotePositionActivity_;
import com.cytedex.workit.adapter.NewTaskAdapter;
import com.cytedex.workit.model.TasksBean;
import com.cytedex.workit.view.WLQQTimePicker;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.Approvals;
import standin.server.BillRoutes;
import standin.server.ProjectRoutes;
import standin.server.Store;

import static com.cytedex.workit.Accounts.openMain;
import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Accounts.switchTo;
import static com.cytedex.workit.Views.layOut;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.organization.OrgSteps.pickPeople;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bill list, the overtime, trip and go-out forms, their details and approval. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    /**
     * 3600 * 1000L = 3,600,000 ms. The long literal keeps later products such as 4 * HOUR and (i +
     * 1) * HOUR in long arithmetic.
     */
    static final long HOUR = 3600 * 1000L;

    /**
     * An overtime for a project, started from the bill list's dialog, is listed;
     * its approver opens it from the approval tab and agrees.
     */
    @Test
    public void overtimeIsListedAndGrantedFromTheApprovalTab() throws Exception {
        // Worker 2 is the applicant, on a server that was just reset.
        Store store = signIn(2);
        long project = project(store, "城东仓库改造");
        Activity list = Launcher.start(BillListActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        // The intent is kept because receiveResult must be given the same intent to deliver the
        // form's result to the list.
        Intent addIntent = fromDialog(list, R.id.overtime_btn);
        Activity add = Launcher.start(addIntent);
        // The form loads the applicant's approver from the server. Waiting until exactly one entry
        // with that name is shown means the form has loaded before the test fills it in.
        awaitApprovers(add, "Zhang Wei");
        // This tap starts the project search, which chooseProject picks up as the next started
        // intent.
        add.findViewById(R.id.relproject_tv).performClick();
        chooseProject(add, "城东");
        ((EditText) add.findViewById(R.id.overtime_content_et)).setText("盘点库存");
        // The second overtime-type radio button. The Store check below expects its value in the
        // form's catalog field.
        add.findViewById(R.id.overtime_type_rb2).performClick();
        times(add, R.id.overtime_timeBigin, R.id.overtime_timeEnd);
        add.findViewById(R.id.submit_tv).performClick();
        // The form finishes only after the server answers. Await keeps running the looper so that
        // the answer is delivered.
        Await.until(add::isFinishing);
        // Delivering the form's result makes the list reload, so the new form can appear.
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // There are 3 rows: worker 2's seeded leave and overtime forms, plus this one at row 0.
        View row = firstRow(list, 3);
        assertEquals("加班申请", text(row, R.id.billTypeTextView));
        assertEquals("Zhang Wei", text(row, R.id.bill_item_persion_one));
        JsonObject form = store.findFirst(BillRoutes.OVERTIMES, "note", "盘点库存");
        assertEquals("应急性", form.get("catalog").getAsString());
        assertEquals("有", form.get("ticketState").getAsString());
        assertEquals(project, form.get("project").getAsLong());

        // openMain logs in worker 1, the approver, and opens the main screen that the login
        // starts.
        FragmentActivity main = openMain(store, 1);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar).findViewById(
                com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        // Tag "2" is the third tab's fragment, which the click above opened.
        RecyclerView inbox = main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.leaveRecyclerView);
        long formId = form.get("id").getAsLong();
        // The task is matched by catalog 1002 and the form's id. Approvals.ofForm uses the same
        // pair below.
        Await.until(() -> position(inbox, 1002, formId) >= 0);
        // Without a layout pass the RecyclerView makes no view holders, and
        // findViewHolderForAdapterPosition returns null.
        layOut(inbox);
        inbox.findViewHolderForAdapterPosition(position(inbox, 1002, formId)).itemView.performClick();
        Activity detail = Launcher.start(shadowOf(main).getNextStartedActivity());
        // The approval buttons exist only after the detail screen has loaded the form.
        Await.until(() -> detail.findViewById(R.id.approval_ok) != null);
        assertEquals("城东仓库改造", text(detail, R.id.overtime_project_tv));
        assertEquals("应急性", text(detail, R.id.overtime_type_tv));
        approve(detail, R.id.approval_ok, "辛苦");
        // The form's approval record in the Store now shows it granted.
        assertEquals(Approvals.FORM_GRANTED, Approvals.formState(Approvals.ofForm(store, 1002, formId)));
    }

    /**
     * A trip with its place from the map, expenses and an approver changed in the
     * people picker; the approver sees it, its place on a map, and refuses it.
     */
    @Test
    public void tripWithAnotherApproverIsShownOnTheMapAndRefused() throws Exception {
        Store store = signIn(2);
        project(store, "南港码头");
        Activity list = Launcher.start(BillListActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        Intent addIntent = fromDialog(list, R.id.evection_btn);
        Activity add = Launcher.start(addIntent);
        awaitApprovers(add, "Zhang Wei");
        ((ListView) add.findViewById(R.id.approval_lv)).performItemClick(null, 0, 0);
        // Worker 3 is picked, and the wait below confirms that worker 3 replaced the approver.
        pickPeople(add, shadowOf(add).getNextStartedActivity(), 3);
        awaitApprovers(add, "Wang Fang");
        add.findViewById(R.id.relproject_tv).performClick();
        // With an empty search, chooseProject searches nothing and takes the one listed project.
        chooseProject(add, "");
        ((EditText) add.findViewById(R.id.evection_content_et)).setText("验收码头");
        // The address that comes back from the map result is later compared with both the Store
        // record and the detail screen.
        String place = pickPlace(add, R.id.evection_address_tv);
        times(add, R.id.evection_timeBigin, R.id.evection_timeEnd);
        ((EditText) add.findViewById(R.id.evection_traffic_et)).setText("120");
        ((EditText) add.findViewById(R.id.evection_stay_et)).setText("300");
        add.findViewById(R.id.submit_tv).performClick();
        Await.until(add::isFinishing);
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("出差申请", text(firstRow(list, 3), R.id.billTypeTextView));
        JsonObject trip = store.findFirst(BillRoutes.TRAVELS, "worker", 2);
        assertEquals(place, trip.get("address").getAsString());
        // Expenses are stored under exts, keyed by expense name. The traffic amount entered as
        // "120" comes back as a string.
        assertEquals("120", trip.getAsJsonObject("exts").get("交通费").getAsString());
        // The stored approver is worker 3, the one chosen in the picker, not the default approver.
        assertEquals(3, trip.getAsJsonArray("approvers").get(0).getAsJsonObject().get("uid").getAsLong());

        // Saves worker 3's login, so the detail screen below acts as the approver.
        switchTo(store, 3);
        long tripId = trip.get("id").getAsLong();
        // Started as the approval tab would start it: with the bill id, worker 3's task id for
        // catalog 1003 and the "TaskFragment" origin.
        Activity detail = Launcher.start(EvectionDetailActivity_.intentFor(RuntimeEnvironment.getApplication()).setBid(tripId)
                .setTaskId(Approvals.ofApprover(store, 1003, tripId, 3).get("id").getAsLong()).setFrom("TaskFragment").get());
        Await.until(() -> detail.findViewById(R.id.approval_no) != null);
        assertEquals("120", text(detail, R.id.evection_traffic_tv));
        assertEquals(place, text(detail, R.id.evection_address_tv));
        // The map icon starts the position screen with the trip's coordinates as extras.
        detail.findViewById(R.id.remote_position_iv).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(RemotePositionActivity_.class.getName(), map.getComponent().getClassName());
        // The default 0 is used only if the latitude extra is missing. The 1e-9 delta absorbs the
        // double round trip through the intent.
        assertEquals(trip.get("latitude").getAsDouble(), map.getDoubleExtra("latitude", 0), 1e-9);
        // Builds the map screen from the intent, which runs its full setup with those extras.
        Launcher.start(map);
        approve(detail, R.id.approval_no, "预算超了");
        assertEquals(Approvals.FORM_REFUSED, Approvals.formState(Approvals.ofForm(store, 1003, tripId)));
    }

    /**
     * A worker without approvers is refused as the screen checks; a go-out with
     * its approver is sent, listed and opened from the list, and its approver agrees.
     */
    @Test
    public void goOutWithoutApproverIsRefusedAndOneWithApproverIsListed() throws Exception {
        // Worker 1 has no approver, so the form gets the server's error when it loads.
        Store store = signIn(1);
        Activity lone = Launcher.start(AddGooutActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        Await.until(() -> "no approver found for Zhang Wei".equals(toast()));
        fillGoOut(lone, "拜访客户");
        // The missing approver is caught on the screen, so the toast can be read at once without
        // waiting.
        lone.findViewById(R.id.submit_tv).performClick();
        assertEquals("请选择相关审批人", toast());
        // The store still holds one go-out form, the seeded one, so nothing was sent.
        assertEquals(1, store.size(BillRoutes.EGRESSES));

        // Worker 2 has an approver, so this go-out can be submitted.
        switchTo(store, 2);
        Activity list = Launcher.start(BillListActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        Intent addIntent = fromDialog(list, R.id.goout_btn);
        Activity add = Launcher.start(addIntent);
        awaitApprovers(add, "Zhang Wei");
        fillGoOut(add, "拜访客户");
        add.findViewById(R.id.submit_tv).performClick();
        Await.until(add::isFinishing);
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("外出申请", text(firstRow(list, 3), R.id.billTypeTextView));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.bill_listView)).getRefreshableView();
        // ListView positions count header views first, so the first data row is at
        // getHeaderViewsCount().
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(GoOutDetailActivity_.class.getName(), open.getComponent().getClassName());
        Activity mine = Launcher.start(open);
        Await.until(() -> "拜访客户".equals(text(mine, R.id.goout_reason_tv)));
        // When the applicant opens their own form, the approval area is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.workdateils_approval).getVisibility());

        // Back to worker 1, who approves worker 2's go-out.
        switchTo(store, 1);
        // Only worker 2's go-out is looked up, found by its worker field.
        long goOut = store.findFirst(BillRoutes.EGRESSES, "worker", 2).get("id").getAsLong();
        Activity detail = Launcher.start(GoOutDetailActivity_.intentFor(RuntimeEnvironment.getApplication()).setBid(goOut)
                .setTaskId(Approvals.ofApprover(store, 1001, goOut, 1).get("id").getAsLong()).setFrom("TaskFragment").get());
        Await.until(() -> detail.findViewById(R.id.approval_ok) != null);
        approve(detail, R.id.approval_ok, "同意");
        assertEquals(Approvals.FORM_GRANTED, Approvals.formState(Approvals.ofForm(store, 1001, goOut)));
    }

    /**
     * Overtime form rules: the approval flow note; the form asks for a project and a start not after the
     * end; the server refuses a form whose applicant is their own approver.
     */
    @Test
    public void overtimeFormChecksProjectTimesAndOwnApproval() throws Exception {
        Store store = signIn(2);
        project(store, "城东仓库改造");
        Activity add = Launcher.start(AddOverTimeActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        awaitApprovers(add, "Zhang Wei");
        // Opens the approval-flow dialog. It is found below by the empty tag it is shown with.
        add.findViewById(R.id.approval_process_lin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment flow = (DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("");
        assertEquals("加班申请审批流程", text(flow.requireView(), R.id.appval_proname_tv));
        flow.requireView().findViewById(R.id.approval_iknow_tv).performClick();
        ((EditText) add.findViewById(R.id.overtime_content_et)).setText("值班");
        // The project check runs on the screen, so the toast is read right after the tap.
        add.findViewById(R.id.submit_tv).performClick();
        assertEquals("请选择关联项目", toast());
        add.findViewById(R.id.relproject_tv).performClick();
        chooseProject(add, "");
        // The ids are swapped: the end field gets the time one hour ahead and the begin field the
        // time four hours ahead, so the start is three hours after the end.
        times(add, R.id.overtime_timeEnd, R.id.overtime_timeBigin);
        add.findViewById(R.id.submit_tv).performClick();
        assertEquals("结束时间不能先于开始时间", toast());
        times(add, R.id.overtime_timeBigin, R.id.overtime_timeEnd);
        ((ListView) add.findViewById(R.id.approval_lv)).performItemClick(null, 0, 0);
        // The applicant, worker 2, is picked as their own approver. The screen accepts this, and
        // the server refuses it.
        pickPeople(add, shadowOf(add).getNextStartedActivity(), 2);
        add.findViewById(R.id.submit_tv).performClick();
        Await.until(() -> "an applicant cannot approve their own form".equals(toast()));
        // The store still holds one overtime form, the seeded one, so the refused form was not
        // stored.
        assertEquals(1, store.size(BillRoutes.OVERTIMES));
    }

    /** Bill list paging: ten forms a page; a pull up loads the next page, one past the last loads nothing. */
    @Test
    public void billListLoadsTheNextPageOnPullUp() throws Exception {
        Store store = signIn(2);
        for (int i = 0; i < 10; i++) {
            // Copies seeded overtime 1. Removing the id lets the Store give the copy a new one.
            JsonObject form = store.get(BillRoutes.OVERTIMES, 1).deepCopy();
            form.remove("id");
            // For i = 0 the date is one HOUR before the fixed time, and for i = 9 it is ten hours
            // before. This gives every copy a distinct, earlier date.
            form.addProperty("date", 1740680400000L - (i + 1) * HOUR);
            store.add(BillRoutes.OVERTIMES, form);
        }
        BillListActivity list = (BillListActivity) Launcher.start(BillListActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        PullToRefreshListView rows = list.findViewById(R.id.bill_listView);
        // The first page shows ten of the twelve forms: the seeded leave, the seeded overtime and
        // the ten copies.
        firstRow(list, 10);
        list.onPullUpToRefresh(rows);
        // Pulling up appends the other two forms, for 12 in all.
        firstRow(list, 12);
        // A pull past the last page: after the looper drains, the count must still be 12.
        list.onPullUpToRefresh(rows);
        shadowOf(Looper.getMainLooper()).idle();
        // The wrapped adapter counts only data rows, without the list's header and footer views.
        assertEquals(12, ((HeaderViewListAdapter) rows.getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
    }

    // Shared steps.

    /** A project of the company sponsored by worker 1, as the projects screens keep it. */
    static long project(Store store, String name) {
        // Only these fields are set. The id is assigned by the Store and read back from the stored
        // record.
        JsonObject project = new JsonObject();
        project.addProperty("note", name);
        project.addProperty("workerid", 1);
        project.addProperty("startDate", System.currentTimeMillis());
        return store.add(ProjectRoutes.PROJECTS, project).get("id").getAsLong();
    }

    /** The bill list's add button, then a form's button in the dialog: the intent it starts. */
    static Intent fromDialog(Activity list, int button) {
        list.findViewById(R.id.add_bill_btn).performClick();
        // Drains the looper so the dialog fragment has its view before its button is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by the empty tag it is shown with.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("");
        dialog.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent started by the dialog's form button, and consumes it.
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Waits until the approver list holds exactly one worker with that name. A second approver, or
     * a different name, makes the wait time out.
     */
    static void awaitApprovers(Activity add, String first) {
        ListView approvers = add.findViewById(R.id.approval_lv);
        Await.until(() -> approvers.getAdapter().getCount() == 1
                && first.equals(((WorkerSimple) approvers.getAdapter().getItem(0)).getName()));
    }

    /** SearchProjectListActivity_ as the form starts it: search, take the first project. */
    static void chooseProject(Activity add, String search) throws Exception {
        // The pick intent is kept so receiveResult can deliver the project back to the form.
        Intent pick = shadowOf(add).getNextStartedActivity();
        Activity projects = Launcher.start(pick);
        ListView rows = projects.findViewById(R.id.searchfriend_lv);
        // An empty search types nothing, so the test expects exactly one project to be listed.
        if (!search.isEmpty()) {
            ((EditText) projects.findViewById(R.id.edit_text_search)).setText(search);
            // After the text is set, the clearSearch view is tapped, and then the list must narrow
            // to one row.
            projects.findViewById(R.id.clearSearch).performClick();
        }
        // The wait requires exactly one row. With more matches it times out.
        Await.until(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        // Hands the project screen's result to the form, as onActivityResult would.
        shadowOf(add).receiveResult(pick, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
    }

    /** The map as the form opens it: the first place nearby, confirmed; returns its address. */
    static String pickPlace(Activity add, int addressView) throws Exception {
        add.findViewById(addressView).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        Activity map = Launcher.start(pick);
        RecyclerView places = map.findViewById(R.id.recycle);
        // First waits for nearby places to arrive, then moves the looper clock 100 ms to run
        // delayed posts, then waits for row 0's view holder.
        Await.until(() -> places.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Await.until(() -> places.findViewHolderForAdapterPosition(0) != null);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        map.findViewById(R.id.tx_ok).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The address extra of the map's result is the value the form received.
        return shadowOf(map).getResultIntent().getStringExtra("address");
    }

    static void fillGoOut(Activity add, String reason) throws Exception {
        ((EditText) add.findViewById(R.id.goout_content_et)).setText(reason);
        pickPlace(add, R.id.goout_address_tv);
        times(add, R.id.goout_timeBigin, R.id.goout_timeEnd);
    }

    /** From an hour ahead to four hours ahead, in the date pickers. */
    static void times(Activity add, int begin, int end) {
        add.findViewById(begin).performClick();
        // Each tap opens the picker popup, which pickDate reads as the latest popup window.
        pickDate(System.currentTimeMillis() + HOUR);
        add.findViewById(end).performClick();
        pickDate(System.currentTimeMillis() + 4 * HOUR);
    }

    static void pickDate(long millis) {
        // Uses the application's latest popup window, so it must be called right after the tap
        // that opens it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WLQQTimePicker picker = popup.findViewById(R.id.timepicker);
        // After setDate, idling lets the picker refresh before its buttons are searched.
        picker.setDate(millis);
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> texts = new ArrayList<>();
        collect(picker, texts);
        for (TextView t : texts) {
            // Clicks the first TextView whose text equals that literal and is shown. Hidden copies
            // are skipped.
            if ("确定".contentEquals(t.getText()) && t.isShown()) {
                t.performClick();
                return;
            }
        }
        // Reached only when no such text view is shown.
        throw new AssertionError("no picker shown");
    }

    /**
     * Collects depth first, adding the view itself before its children. For a view that is not a
     * ViewGroup the loop runs zero times.
     */
    static void collect(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The detail's agree or refuse button, then ApprovalActivity_ with a note, its result back. */
    static void approve(Activity detail, int button, String note) throws Exception {
        detail.findViewById(button).performClick();
        // The agree or refuse tap starts the approval screen, and the intent is kept for
        // receiveResult.
        Intent approveIntent = shadowOf(detail).getNextStartedActivity();
        Activity approve = Launcher.start(approveIntent);
        ((EditText) approve.findViewById(R.id.approval_activity_ed)).setText(note);
        approve.findViewById(R.id.approval_activity_submit).performClick();
        Await.until(approve::isFinishing);
        shadowOf(detail).receiveResult(approveIntent, shadowOf(approve).getResultCode(), shadowOf(approve).getResultIntent());
        // Once the result is in, the detail hides its approval area, which marks the decision as
        // done.
        Await.until(() -> detail.findViewById(R.id.workdateils_approval).getVisibility() == View.GONE);
    }

    static int position(RecyclerView inbox, int catalog, long formId) {
        // A null adapter counts as an empty list, so the result stays -1 until the tab's data has
        // arrived.
        List<TasksBean> tasks = inbox.getAdapter() == null ? new ArrayList<>() : ((NewTaskAdapter) inbox.getAdapter()).getData();
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).getCatalog() == catalog && tasks.get(i).getOid() == formId) {
                return i;
            }
        }
        return -1;
    }

    /** The bill list's first row, once it shows that many (worker 2 has a leave and an overtime form already). */
    static View firstRow(Activity list, int count) {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.bill_listView)).getRefreshableView();
        // The adapter's count includes the header and footer views, so the wait needs exactly
        // count data rows. Fewer or more makes it time out.
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == count + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        // Builds a new view for data row 0 from the wrapped adapter, not the one shown on screen.
        return adapter.getWrappedAdapter().getView(0, null, rows);
    }
}

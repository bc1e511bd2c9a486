/*
 * Robolectric tests of the leave screens. They cover two forms and lists that talk to the app
 * server, the bill form with its approval dialog, and the RPC-based LeaveActivity_ path. Tests
 * fill forms through the real pickers and popups. They pass results between activities by hand
 * with receiveResult or handBack, and they check both the screens and the Store. Catalog 1000
 * marks leave tasks on the server paths, and catalog 1 the RPC path. The helpers below find
 * NumberPickers and confirm buttons by walking the view tree. They turn wheels through the private
 * setter so change listeners fire, which is how fill sets types and dates.
 */
package com.cytedex.workit.leave;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rest.domain.vo.LeaveSimple;
import com.cytedex.rest.domain.vo.LeaveVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.billapply.AddLevelActivity_;
import com.cytedex.workit.activity.billapply.LeaveDetailActivity_;
import com.cytedex.workit.activity.function.leave.LeaveActivity;
import com.cytedex.workit.activity.function.leave.LeaveActivity_;
import com.cytedex.workit.activity.function.leave.LeaveDateilsActivity_;
import com.cytedex.workit.activity.function.leave.NewLeaveActivity_;
import com.cytedex.workit.activity.leave.AddLevelNewActivity_;
import com.cytedex.workit.activity.leave.LeaveListActivity_;
import com.cytedex.workit.adapter.NewTaskAdapter;
import com.cytedex.workit.adapter.WorkLeaveAdapter;
import com.cytedex.workit.model.TasksBean;
import com.cytedex.workit.model.leave.LeavePeopleBean;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.WLQQTimePicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import standin.server.Approvals;
import standin.server.Store;
import standin.server.WorkerRoutes;

import static com.cytedex.workit.Accounts.openMain;
import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Accounts.switchTo;
import static com.cytedex.workit.Views.layOut;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.organization.OrgSteps.pickPeople;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Apply for leave, list my leaves, view a leave and approve or refuse it. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /**
     * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000, computed as a long.
     */
    static final long DAY = 24 * 3600 * 1000L;

    /**
     * The form, the list and the details (LeaveDateils): two days off asked for with an approver and
     * listed; the approver opens it from the approval tab and agrees; the list shows it granted.
     */
    @Test
    public void leaveIsAskedForListedAndGrantedFromTheApprovalTab() throws Exception {
        Store store = signIn(4);
        // The list opens without extras, as its callers start it.
        Activity list = start(LeaveListActivity_.class);
        list.findViewById(R.id.add_bill_btn).performClick();
        // The intent is kept so the form's result can later be delivered back against it.
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        Activity add = Launcher.start(addIntent);
        // Two days apart, reason text, approver worker 1.
        fill(add, 2, "看病", 1L);
        add.findViewById(R.id.leave_submit).performClick();
        Await.until(add::isFinishing);
        // Delivering the form's result to the list makes it reload and show the new leave.
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("待审核", firstRow(list, R.id.user_status));
        assertEquals("病假", firstRow(list, R.id.type));
        JsonObject leave = store.findFirst("leaves", "worker", 4);
        // The span must be two days to within one minute (60,000 ms), since the start and end come
        // from pickers set at slightly different times.
        assertEquals(2 * DAY, leave.get("end").getAsLong() - leave.get("start").getAsLong(), 60000);

        // Worker 1, the approver, signs in and opens the main screen.
        FragmentActivity main = openMain(store, 1);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar).findViewById(
                com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        // The tab's fragment is tagged "2", after its position.
        View tab = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView inbox = tab.findViewById(R.id.leaveRecyclerView);
        long leaveId = leave.get("id").getAsLong();
        // The inbox loads asynchronously; position returns -1 until the leave's task is in it.
        Await.until(() -> position(inbox, leaveId) >= 0);
        // Laying out the RecyclerView creates the view holders, without which
        // findViewHolderForAdapterPosition returns null.
        layOut(inbox);
        inbox.findViewHolderForAdapterPosition(position(inbox, leaveId)).itemView.performClick();
        Activity detail = Launcher.start(shadowOf(main).getNextStartedActivity());
        // The counter reads answered over total approvers; 0/1 means the details have loaded with
        // one approver still pending.
        Await.until(() -> "审批0/1".equals(text(detail, R.id.appro_num)));
        assertEquals("看病", text(detail, R.id.leave_reason));
        detail.findViewById(R.id.agree).performClick();
        // After agreeing, the counter reaches 1/1, and the approval panel is hidden.
        Await.until(() -> "审批1/1".equals(text(detail, R.id.appro_num)));
        assertEquals(View.GONE, detail.findViewById(R.id.appro_ll).getVisibility());

        // Back as the applicant, a fresh list shows the leave completed.
        switchTo(store, 4);
        assertEquals("已完成", firstRow(start(LeaveListActivity_.class), R.id.user_status));
    }

    /** Leave form rules: the form refuses a leave without a reason, without an approver or ending before it starts. */
    @Test
    public void formRefusesMissingReasonMissingApproverAndEndBeforeStart() throws Exception {
        Store store = signIn(4);
        Activity add = start(AddLevelNewActivity_.class);
        // An empty reason, and approver 0, which fill takes as "pick none".
        fill(add, 1, "", 0);
        add.findViewById(R.id.leave_submit).performClick();
        // The reason is checked first, then the approver, then the dates.
        assertEquals(add.getString(R.string.leave_reason), toast());
        ((EditText) add.findViewById(R.id.leaveRes)).setText("搬家");
        add.findViewById(R.id.leave_submit).performClick();
        assertEquals(add.getString(R.string.choose_appro), toast());
        // Pushing the start year one ahead puts the start after the end picked by fill, one day
        // into this year.
        add.findViewById(R.id.startTime).performClick();
        NumberPicker year = pickers(add).get(0);
        scroll(year, year.getValue() + 1);
        confirmPicker(add);
        add.findViewById(R.id.leave_submit).performClick();
        assertEquals(add.getString(R.string.end_large_star), toast());
        // None of the three refused submits stored a leave.
        assertEquals(0, store.findAll("leaves", "worker", 4).size());
    }

    /**
     * Reject flow (LeaveDateils): the first of two approvers refuses with a reason; the leave
     * is refused, the other approver's task closed and his late answer turned down.
     */
    @Test
    public void aRefusalEndsTheFlow() throws Exception {
        Store store = signIn(4);
        Activity add = start(AddLevelNewActivity_.class);
        // Worker 2 is the first approver and worker 1 the second.
        fill(add, 1, "回老家", 2L, 1L);
        add.findViewById(R.id.leave_submit).performClick();
        Await.until(add::isFinishing);
        long leaveId = store.findFirst("leaves", "worker", 4).get("id").getAsLong();

        switchTo(store, 2);
        Activity detail = openDetail(leaveId);
        // The sleep lets CLICK_INTERVAL pass since the last click before the refuse button is
        // tapped.
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 1);
        detail.findViewById(R.id.cancel).performClick();
        ((EditText) detail.getWindow().getDecorView().findViewById(R.id.et_input)).setText("人手不够");
        // Sending the comment submits the refusal.
        detail.getWindow().getDecorView().findViewById(R.id.comment_tx).performClick();
        // One of the two approvers has answered, so the counter reads 1/2.
        Await.until(() -> "审批1/2".equals(text(detail, R.id.appro_num)));
        // Catalog 1000 is the leave task catalog; worker 1's task is closed with no answer
        // recorded.
        JsonObject other = Approvals.ofApprover(store, 1000, leaveId, 1);
        assertEquals(Approvals.HANDLED, other.get("state").getAsInt());
        assertEquals(Approvals.NO_ANSWER, other.get("answer").getAsInt());

        switchTo(store, 1);
        // The late agree is sent to the server, which rejects it; only its toast text shows this.
        openDetail(leaveId).findViewById(R.id.agree).performClick();
        Await.until(() -> "this task was handled already".equals(toast()));
        switchTo(store, 4);
        // The applicant's list shows the leave refused.
        assertEquals("未通过", firstRow(start(LeaveListActivity_.class), R.id.user_status));
    }

    /**
     * The form from the bill dialog (AddLevelActivity_: approvers from the org, a handover person)
     * and the approval in the bill's detail (LeaveDetailActivity_, then ApprovalActivity_): the
     * approver agrees.
     */
    @Test
    public void billFormLeaveWithHandoverIsGrantedInTheBillDetail() throws Exception {
        Store store = signIn(4);
        Activity add = start(AddLevelActivity_.class);
        ListView approvers = add.findViewById(R.id.approval_lv);
        // The approver list is loaded from the organization; one approver arrives.
        Await.until(() -> approvers.getAdapter().getCount() == 1);
        assertEquals("Zhang Wei", ((LeavePeopleBean.PeopleBean) approvers.getAdapter().getItem(0)).getName());
        add.findViewById(R.id.approval_process_lin).performClick();
        // Idling the main looper lets the flow dialog's fragment transaction run before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is added under the empty tag.
        DialogFragment flow = (DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("");
        assertEquals("请假单审批流程", text(flow.requireView(), R.id.appval_proname_tv));
        // Dismissing the flow dialog gives the form back its clicks.
        flow.requireView().findViewById(R.id.approval_iknow_tv).performClick();
        add.findViewById(R.id.submit_tv).performClick();
        // Submitting with no leave type is refused with a toast.
        assertEquals("请选择请假类别", toast());
        add.findViewById(R.id.levelTypeTextView).performClick();
        ((GridView) latestPopup().findViewById(R.id.gridView)).performItemClick(null, 3, 3);
        add.findViewById(R.id.level_timeBigin).performClick();
        // Start now and end two days on, each set in the date popup and confirmed.
        pickDate(System.currentTimeMillis());
        add.findViewById(R.id.level_timeEnd).performClick();
        pickDate(System.currentTimeMillis() + 2 * DAY);
        ((EditText) add.findViewById(R.id.levelReasonEditText)).setText("奔丧");
        add.findViewById(R.id.selReceiveRel).performClick();
        // Worker 3 is picked as the handover person through the people picker.
        pickPeople(add, shadowOf(add).getNextStartedActivity(), 3L);
        add.findViewById(R.id.submit_tv).performClick();
        Await.until(add::isFinishing);
        JsonObject leave = store.findFirst("leaves", "worker", 4);
        // The handover person is stored as the leave's receiver.
        assertEquals(3, leave.get("receiver").getAsInt());

        switchTo(store, 1);
        long leaveId = leave.get("id").getAsLong();
        // The detail screen needs the approver's task id as well as the leave id.
        long taskId = Approvals.ofApprover(store, 1000, leaveId, 1).get("id").getAsLong();
        Activity detail = Launcher.start(LeaveDetailActivity_.intentBuilder(add).setBid(leaveId)
                .setTaskId(taskId).setFrom("TaskFragment").get());
        Await.until(() -> detail.findViewById(R.id.approval_ok) != null);
        // The detail shows the handover person's name and the type's label.
        assertEquals("Wang Fang", text(detail, R.id.receive_name_tv));
        assertEquals("丧假: ", text(detail, R.id.level_type_tv));
        detail.findViewById(R.id.approval_ok).performClick();
        // Agreeing starts the approval screen, whose intent is kept to hand its result back.
        Intent approveIntent = shadowOf(detail).getNextStartedActivity();
        Activity approve = Launcher.start(approveIntent);
        ((EditText) approve.findViewById(R.id.approval_activity_ed)).setText("同意，注意交接");
        approve.findViewById(R.id.approval_activity_submit).performClick();
        Await.until(approve::isFinishing);
        // Delivering the approval result makes the detail hide its approval area.
        shadowOf(detail).receiveResult(approveIntent, shadowOf(approve).getResultCode(), shadowOf(approve).getResultIntent());
        Await.until(() -> detail.findViewById(R.id.workdateils_approval).getVisibility() == View.GONE);
        // The single approver agreed, so the whole form is granted.
        assertEquals(Approvals.FORM_GRANTED, Approvals.formState(Approvals.ofForm(store, 1000, leaveId)));
    }

    /**
     * The form and the list through LeaveApi (LeaveActivity_, NewLeaveActivity_): a leave is sent and listed;
     * once refused, the applicant sends it again changed, and it waits for its approver anew.
     */
    @Test
    public void rpcLeaveIsListedAndARefusedOneSentAgain() throws Exception {
        Store store = signIn(4);
        Activity list = start(LeaveActivity_.class);
        list.findViewById(R.id.add_his).performClick();
        Intent newIntent = shadowOf(list).getNextStartedActivity();
        Activity form = Launcher.start(newIntent);
        ((EditText) form.findViewById(R.id.newleave_ed)).setText("体检");
        form.findViewById(R.id.newleave_begin).performClick();
        // The start is an hour ahead and the end two days ahead, so the span is valid.
        pickDate(System.currentTimeMillis() + 3600 * 1000L);
        form.findViewById(R.id.newleave_end).performClick();
        pickDate(System.currentTimeMillis() + 2 * DAY);
        form.findViewById(R.id.newleave_approver_add).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The approver picker is started with the form's name in "from", which is how it knows
        // where to return.
        assertEquals("NewLeaveActivity", pick.getStringExtra("from"));
        // The picker screen is not run: its result code 1 and a WorkerVo for worker 2, built from
        // the login view, are delivered straight to the form.
        shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("WorkerVo",
                new Gson().fromJson(WorkerRoutes.loginVo(store, store.get(WorkerRoutes.WORKERS, 2)), WorkerVo.class)));
        form.findViewById(R.id.newleave_submit).performClick();
        Await.until(form::isFinishing);
        shadowOf(list).receiveResult(newIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lenve_listview)).getRefreshableView();
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter; unwrapping it
        // reaches the leave adapter.
        WorkLeaveAdapter leaves = (WorkLeaveAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        Await.until(() -> leaves.getCount() == 1);
        assertEquals("待审批", text(leaves.getView(0, null, rows), R.id.work_item_state));
        LeaveSimple shown = leaves.getItem(0);
        long leaveId = shown.getId();
        // Catalog 1 holds tasks of this path; worker 2's task is the one refused below.
        long taskId = Approvals.ofApprover(store, 1, leaveId, 2).get("id").getAsLong();

        // The refusal is written directly into the store as worker 2's answer.
        Approvals.decide(store, taskId, 2L, Approvals.REFUSED, "改个时间");
        // The edit screen is given a LeaveVo built from the stored start and end (the field is
        // named "star") and the approvals listed on the row.
        JsonObject vo = new JsonObject();
        vo.add("star", store.get("leaves", leaveId).get("start"));
        vo.add("end", store.get("leaves", leaveId).get("end"));
        vo.add("approvals", new Gson().toJsonTree(shown.getApprovals()));
        // Passing leaveId makes the form update that leave rather than create one.
        Activity edit = Launcher.start(NewLeaveActivity_.createBuilder(list)
                .leaveVo(new Gson().fromJson(vo, LeaveVo.class)).leaveId(leaveId).get());
        ((EditText) edit.findViewById(R.id.newleave_ed)).setText("体检，改到下周");
        edit.findViewById(R.id.newleave_submit).performClick();
        Await.until(edit::isFinishing);
        // The new reason is saved as the same leave's note.
        assertEquals("体检，改到下周", store.get("leaves", leaveId).get("note").getAsString());
        JsonObject again = Approvals.ofApprover(store, 1, leaveId, 2);
        assertEquals(Approvals.PENDING, again.get("state").getAsInt());
        // Sending again opened a new pending task for worker 2, with a new id.
        assertNotEquals(taskId, again.get("id").getAsLong());
    }

    /** Leave list paging: ten leaves a page; a pull up loads the last page. */
    @Test
    public void rpcLeaveListLoadsTheLastPageOnPullUp() throws Exception {
        Store store = signIn(2);
        // Worker 2 already has one leave; eleven copies make twelve, so a ten-row page leaves two
        // for the second page.
        copyFirstLeave(store, 11);
        LeaveActivity list = (LeaveActivity) start(LeaveActivity_.class);
        PullToRefreshListView pull = list.findViewById(R.id.lenve_listview);
        WorkLeaveAdapter leaves = (WorkLeaveAdapter) ((HeaderViewListAdapter) pull.getRefreshableView().getAdapter()).getWrappedAdapter();
        Await.until(() -> leaves.getCount() == 10);
        // The pull-up handler is called directly, without a gesture.
        list.onPullUpToRefresh(pull);
        // Ten from the first page plus the remaining two give twelve.
        Await.until(() -> leaves.getCount() == 12);
    }

    /** My leave list: twenty a page; a load-more that fails is asked for again by the next pull up. */
    @Test
    public void leaveListAsksForAFailedPageAgain() throws Exception {
        Store store = signIn(2);
        // One leave plus 21 copies makes 22, one more full page of 20 and two left over.
        copyFirstLeave(store, 21);
        Activity list = start(LeaveListActivity_.class);
        RecyclerView rows = list.findViewById(R.id.leaveRecyclerView);
        Await.until(() -> rows.getAdapter().getItemCount() == 20);
        SmartRefreshLayout pull = list.findViewById(R.id.smartRefresh);
        // The first load-more runs while the server is unreachable, so it fails.
        AppServer.unreachable(pull::autoLoadMore);
        // The next load-more must fetch the page that failed; on success the count reaches 22.
        pull.autoLoadMore();
        Await.until(() -> rows.getAdapter().getItemCount() == 22);
    }

    // Shared steps.

    /** A screen started as its callers start it, without extras. */
    static Activity start(Class<? extends Activity> screen) throws Exception {
        // No extras are added: the screen must work from its defaults.
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Adds count copies of worker 2's first leave, each asked for a day before the one before it. */
    static void copyFirstLeave(Store store, int count) {
        for (int i = 0; i < count; i++) {
            // A deep copy keeps the original leave unchanged when the copy is edited.
            JsonObject leave = store.get("leaves", 1).deepCopy();
            // Dropping the id lets each copy be added as a new record.
            leave.remove("id");
            // Copy i is dated (i + 1) days before the original: the first one day earlier, the
            // eleventh eleven days earlier.
            leave.addProperty("date", store.get("leaves", 1).get("date").getAsLong() - (i + 1) * DAY);
            store.add("leaves", leave);
        }
    }

    /** LeaveDateils as the approval tab opens a pending leave item. */
    static Activity openDetail(long leaveId) throws Exception {
        Activity detail = Launcher.start(LeaveDateilsActivity_.createBuilder(RuntimeEnvironment.getApplication())
                .oId(leaveId).from("TaskFragment").tag(0).get());
        // The counter text matches only once the leave and its approvals have loaded, so callers
        // get a ready screen.
        Await.until(() -> text(detail, R.id.appro_num).matches("审批\\d+/\\d+"));
        return detail;
    }

    /** The inbox position of the leave's task, or -1. */
    static int position(RecyclerView inbox, long leaveId) {
        // Before the first load the RecyclerView has no adapter; that counts as an empty inbox.
        List<TasksBean> tasks = inbox.getAdapter() == null ? new ArrayList<>() : ((NewTaskAdapter) inbox.getAdapter()).getData();
        for (int i = 0; i < tasks.size(); i++) {
            // A row matches only if it is a leave task (catalog 1000) for that leave id.
            if (tasks.get(i).getCatalog() == 1000 && tasks.get(i).getOid() == leaveId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fills AddLevelNewActivity_: the second type, days apart within this month (from today, or
     * up to today late in the month), the reason and the approvers picked in the people picker.
     */
    static void fill(Activity add, int days, String reason, long... approvers) throws Exception {
        // The type row is clicked again until a picker shows, since it may not open one before the
        // screen has loaded.
        Await.until(() -> {
            add.findViewById(R.id.typeSelect_ll).performClick();
            return !pickers(add).isEmpty();
        });
        // Value 1 selects the second leave type.
        pickers(add).get(0).setValue(1);
        confirmPicker(add);
        add.findViewById(R.id.startTime).performClick();
        // The third wheel is the day; the first is the year, as the form rules test relies on.
        NumberPicker day = pickers(add).get(2);
        // Late means today plus days runs past the month's last day. For example, on day 29 with 2
        // days and 30 days in the month, 31 > 30, so the start moves back to day 27 and the end
        // stays on today.
        boolean late = day.getValue() + days > day.getMaxValue();
        if (late) {
            scroll(day, day.getValue() - days);
        }
        confirmPicker(add);
        add.findViewById(R.id.endTime).performClick();
        // Otherwise the start stays on today and the end wheel moves forward by days.
        if (!late) {
            scroll(pickers(add).get(2), pickers(add).get(2).getValue() + days);
        }
        confirmPicker(add);
        ((EditText) add.findViewById(R.id.leaveRes)).setText(reason);
        // Approvers are picked only when the first one given is above 0; passing 0 leaves the form
        // without an approver.
        if (approvers.length > 0 && approvers[0] > 0) {
            // The wait clears CLICK_INTERVAL after the earlier picker clicks, before the
            // add-approver image is tapped.
            Thread.sleep(ClickUtil.CLICK_INTERVAL + 1);
            add.findViewById(R.id.add_selectuse_img).performClick();
            pickPeople(add, shadowOf(add).getNextStartedActivity(), approvers);
        }
    }

    static View latestPopup() {
        // Date and type popups are PopupWindows, found through the application shadow instead of
        // the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Sets the shown date picker (UiHelper.showDatePicker) to that time and confirms it. */
    static void pickDate(long millis) {
        WLQQTimePicker picker = latestPopup().findViewById(R.id.timepicker);
        picker.setDate(millis);
        // Idling the main looper lets the date change settle before the confirm text is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        confirm(picker);
    }

    /**
     * Pickers are listed in view-tree order (depth first), which gives the year, month, day
     * indexes used above.
     */
    static List<NumberPicker> pickers(Activity activity) {
        List<NumberPicker> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), NumberPicker.class, found);
        return found;
    }

    /** Turns a wheel as a finger would, so its listener hears of it. */
    static void scroll(NumberPicker picker, int value) throws Exception {
        // setValue does not notify listeners. The private setValueInternal called with true does,
        // so the screen reacts as it would to a finger.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, value, true);
    }

    static void confirmPicker(Activity activity) {
        confirm(activity.getWindow().getDecorView());
    }

    /**
     * Clicks the first shown text equal to the confirm label, searched depth first; hidden copies
     * are skipped.
     */
    static void confirm(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText()) && t.isShown()) {
                t.performClick();
                return;
            }
        }
        // No visible confirm text means no picker is open, and the test fails here.
        throw new AssertionError("no picker shown");
    }

    /**
     * Pre-order walk: a view is added before its children, and only ViewGroups are descended into.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** A text of the first row of LeaveListActivity_, once it shows one. */
    static String firstRow(Activity list, int id) {
        // The row is looked up again on each wait, since it exists only after the list has loaded
        // and been laid out.
        RecyclerView rows = list.findViewById(R.id.leaveRecyclerView);
        // A one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals.
        View[] row = new View[1];
        Await.until(() -> {
            layOut(rows);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
            row[0] = holder == null ? null : holder.itemView.findViewById(id);
            return row[0] != null;
        });
        return ((TextView) row[0]).getText().toString();
    }
}

/*
 * Robolectric tests that drive the mailbox screens the way a user would. Each test types into
 * fields, taps views and checks the toasts. It then reads back what the server side kept in the
 * in-memory Store. Every test calls signIn first, because that returns the seeded Store the rest
 * of the test reads and changes. switchTo changes which worker is signed in. The helpers at the
 * bottom are reused by FreezeRefusalTest: hub and open start screens, request sends a freeze
 * request through the app's own RPC client, and inboxItem opens a request as the approval tab
 * does.
 */
package com.cytedex.workit.email;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cytedex.rest.api.EmailFrozenApi;
import com.cytedex.rest.domain.dto.EmailFrozenDto;
import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.email.EmailActivity_;
import com.cytedex.workit.activity.email.FrozenActivity_;
import com.cytedex.workit.activity.email.FrozenDetailsActivity_;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.Approvals;
import standin.server.EmailRoutes;
import standin.server.Store;
import standin.server.WorkerRoutes;

import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Accounts.switchTo;
import static com.cytedex.workit.Views.tap;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.organization.OrgSteps.handBack;
import static com.cytedex.workit.organization.OrgSteps.pickInTree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Mailbox affairs from their hub EmailActivity_ and the approver's inbox item. */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {

    /** A worker without a mailbox applies for one in a department of the company. */
    @Test
    public void applyForAMailboxInADepartment() throws Exception {
        // Worker 3 is the signed-in worker here; the store returned is the one every later lookup
        // reads.
        Store store = signIn(3);
        // Dropping the email field turns worker 3 into a worker with no mailbox; this happens
        // before switchTo so the worker is signed in again in that state.
        store.get(WorkerRoutes.WORKERS, 3).remove("email");
        switchTo(store, 3);
        Activity apply = open(hub(), R.id.email_apply);
        tap(apply.findViewById(R.id.applyemail_submit));
        // A submit with nothing filled in is refused with a toast, and the screen stays open.
        assertEquals("请输入职务", toast());
        ((EditText) apply.findViewById(R.id.applyemail_name)).setText("wang.fang");
        ((EditText) apply.findViewById(R.id.applyemail_job)).setText("Accountant");
        tap(apply.findViewById(R.id.applyemail_department_layout));
        // The department screen is started asynchronously, so the test waits until its intent
        // exists before taking it.
        Await.until(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the next call sees the one after it.
        Activity depart = Launcher.start(shadowOf(apply).getNextStartedActivity());
        ListView departments = depart.findViewById(R.id.depart_listview);
        // The list fills from the server; four departments must arrive before a row can be picked.
        Await.until(() -> departments.getAdapter().getCount() == 4);
        // Position 2 is the third row. The assertions below show that its label is "Finance" and
        // that the organization id stored for it is 4, so the id sent is the department's own id,
        // not the row position.
        departments.performItemClick(departments.getAdapter().getView(2, null, departments), 2, 2);
        Await.until(depart::isFinishing);
        // Hands the picker's result back to the apply screen, which fills in the department label
        // from it.
        handBack(depart, apply);
        assertEquals("Finance", text(apply, R.id.applyemail_department));

        // The second submit has name, job and department, so it goes through and the screen
        // finishes.
        tap(apply.findViewById(R.id.applyemail_submit));
        Await.until(apply::isFinishing);
        assertEquals("申请已提交", toast());
        // Applications are kept under APPLIES, and findFirst matches on the worker field.
        JsonObject kept = store.findFirst(EmailRoutes.APPLIES, "worker", 3);
        assertEquals("wang.fang", kept.get("name").getAsString());
        assertEquals(4, kept.get("organization").getAsInt());
    }

    /** A freeze request with approvers picked in the organisation tree, each in order, none twice. */
    @Test
    public void freezeRequestGoesToTheApproversPickedInTheTree() throws Exception {
        // Worker 1 is the applicant; workers 2 and 3 end up as the approvers picked below.
        Store store = signIn(1);
        Activity hub = hub();
        assertEquals("我的邮箱", text(hub, R.id.email_title));
        Activity frozen = open(hub, R.id.email_frozen);
        ((EditText) frozen.findViewById(R.id.frozen_name)).setText("zhang.wei@example.com");
        ((EditText) frozen.findViewById(R.id.frozen_content)).setText("离职");
        tap(frozen.findViewById(R.id.frozen_submit));
        // The request is refused with a toast while no approver has been picked.
        assertEquals("请选择审批人", toast());
        // Three picks, where the second Sales pick repeats the first: it is turned away with a
        // toast, and only two approvers stay in the list.
        for (String department : new String[]{"Sales", "Sales", "Finance"}) {
            tap(frozen.findViewById(R.id.frozen_add));
            pickInTree(frozen, department);
        }
        assertEquals("审批人重复", toast());
        assertEquals(2, ((ListView) frozen.findViewById(R.id.frozen_lv)).getAdapter().getCount());

        tap(frozen.findViewById(R.id.frozen_submit));
        Await.until(frozen::isFinishing);
        // The request is stored under FROZENS with the content field saved as its reason.
        JsonObject request = store.findFirst(EmailRoutes.FROZENS, "worker", 1);
        assertEquals("离职", request.get("reason").getAsString());
        long id = request.get("id").getAsLong();
        // Approvers are ranked by pick order: the Sales pick, worker 2, gets hierarchy 1, and the
        // Finance pick, worker 3, gets hierarchy 2.
        assertEquals(1, Approvals.ofApprover(store, EmailRoutes.CATALOG, id, 2).get("hierarchy").getAsInt());
        assertEquals(2, Approvals.ofApprover(store, EmailRoutes.CATALOG, id, 3).get("hierarchy").getAsInt());
    }

    /** A password reset for the worker's own mailbox, with a reason. */
    @Test
    public void passwordResetIsRequestedWithAReason() throws Exception {
        Store store = signIn(2);
        Activity reset = open(hub(), R.id.email_reset_ps);
        // The name and mailbox fields come from signed-in worker 2; nothing is typed into them.
        assertEquals("Li Na", text(reset, R.id.resetemailps_name));
        assertEquals("li.na@example.com", text(reset, R.id.resetemailps_email));
        tap(reset.findViewById(R.id.resetemailps_submit));
        // The reason is required; an empty one only brings a toast.
        assertEquals("请输入变更原因", toast());
        ((EditText) reset.findViewById(R.id.resetemailps_content)).setText("忘记密码");
        tap(reset.findViewById(R.id.resetemailps_submit));
        Await.until(reset::isFinishing);
        assertEquals("提交成功", toast());
        // The reset is kept under RESETS with the worker's current mailbox and the typed reason.
        JsonObject kept = store.findFirst(EmailRoutes.RESETS, "worker", 2);
        assertEquals("li.na@example.com", kept.get("email").getAsString());
        assertEquals("忘记密码", kept.get("reason").getAsString());
    }

    /** The approver opens the request from the inbox, agrees, and the record shows it. */
    @Test
    public void approverAgreesFromTheInboxAndTheRecordShows() throws Exception {
        Store store = signIn(1);
        // Worker 1 sends the request with worker 2 at hierarchy 1 and worker 3 at hierarchy 2.
        long id = request(store, 1, 2, 3);
        // The approver must be the signed-in worker before the details screen loads.
        switchTo(store, 2);
        Activity details = inboxItem(store, id, 2);
        // Details load from the server, so the decision layout shows only once the request and
        // task have arrived.
        Await.until(() -> details.findViewById(R.id.frozendetails_layout).getVisibility() == View.VISIBLE);
        assertEquals("Zhang Wei", text(details, R.id.task_item_type));
        assertEquals("离职", text(details, R.id.frozendetails_why));
        // Agreeing does not decide on the spot; it starts the approval screen, where the comment
        // is typed.
        tap(details.findViewById(R.id.approval_ok));
        Activity approval = Launcher.start(shadowOf(details).getNextStartedActivity());
        ((EditText) approval.findViewById(R.id.approval_activity_ed)).setText("同意冻结");
        tap(approval.findViewById(R.id.approval_activity_submit));
        Await.until(approval::isFinishing);
        // Passing the approval screen's result back makes the details screen reload its records.
        handBack(approval, details);

        ListView records = details.findViewById(R.id.frozendetails_lv);
        // Row 0 of the records is worker 2's entry; the test waits until it shows the approved
        // state.
        Await.until(() -> "已审批".equals(text(records.getAdapter().getView(0, null, records), R.id.leavedateils_item_state)));
        // The decision layout is hidden once the approver has answered.
        assertEquals(View.GONE, details.findViewById(R.id.frozendetails_layout).getVisibility());
        assertEquals("同意冻结", text(records.getAdapter().getView(0, null, records), R.id.leavedateils_item_noto));
        // Worker 3 has not answered yet, so the form as a whole is still under way.
        assertEquals(Approvals.FORM_UNDER_WAY, Approvals.formState(Approvals.ofForm(store, EmailRoutes.CATALOG, id)));
    }

    /** A refused request is edited by its applicant (an id above 127) and sent again under the same id. */
    @Test
    public void aRefusedRequestIsEditedUnderItsId() throws Exception {
        Store store = signIn(1);
        // The copy is deep, so worker 1's own record stays unchanged when the copy gets its new
        // ids.
        JsonObject applicant = store.get(WorkerRoutes.WORKERS, 1).deepCopy();
        applicant.addProperty("id", 300);
        applicant.addProperty("uid", 300);
        store.add(WorkerRoutes.WORKERS, applicant);
        switchTo(store, 300);
        // One approver only, worker 2, at hierarchy 1.
        long id = request(store, 300, 2);
        // The refusal is written straight into the store as worker 2 would answer, so no screen is
        // needed for it.
        long refused = Approvals.ofApprover(store, EmailRoutes.CATALOG, id, 2).get("id").getAsLong();
        Approvals.decide(store, refused, 2L, Approvals.REFUSED, "邮箱写错了");
        Activity details = inboxItem(store, id, 2);
        // The edit button shows only once the details have loaded and the request is found
        // refused.
        Await.until(() -> details.findViewById(R.id.frozendetails_edit).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.frozendetails_edit));
        Intent edit = shadowOf(details).getNextStartedActivity();
        // Editing reopens the freeze form rather than a separate edit screen.
        assertEquals(FrozenActivity_.class.getName(), edit.getComponent().getClassName());
        Activity frozen = Launcher.start(edit);
        EditText email = frozen.findViewById(R.id.frozen_name);
        // The form is filled in from the stored request: its mailbox and its single approver.
        assertEquals("zhang.wei@example.com", email.getText().toString());
        assertEquals(1, ((ListView) frozen.findViewById(R.id.frozen_lv)).getAdapter().getCount());
        email.setText("zhang.wei@example.org");
        tap(frozen.findViewById(R.id.frozen_submit));
        Await.until(frozen::isFinishing);
        assertEquals("修改成功", toast());

        // Still one request: the edit changed the existing record instead of adding another.
        assertEquals(1, store.size(EmailRoutes.FROZENS));
        assertEquals("zhang.wei@example.org", store.get(EmailRoutes.FROZENS, id).get("email").getAsString());
        JsonObject again = Approvals.ofApprover(store, EmailRoutes.CATALOG, id, 2);
        // Sending again replaced the refused task with a new pending task for the same approver,
        // so the old task id is gone.
        assertNotEquals(refused, again.get("id").getAsLong());
        assertEquals(Approvals.PENDING, again.get("state").getAsInt());
    }

    // Shared steps.

    /** The hub (nothing in the program starts it: started as the system would). */
    static Activity hub() throws Exception {
        // The intent targets the hub class directly from the application context, with no extras.
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EmailActivity_.class));
    }

    /** Taps an entry of a screen and starts the screen it opens. */
    static Activity open(Activity screen, int entry) throws Exception {
        // The tap must start an activity; getNextStartedActivity returns null otherwise, and
        // Launcher.start then has nothing to start.
        tap(screen.findViewById(entry));
        return Launcher.start(shadowOf(screen).getNextStartedActivity());
    }

    /** A freeze request of the applicant (with worker 1's mailbox) through the app's RPC client: approvers in that order. */
    static long request(Store store, long applicant, long... approvers) {
        // The request is built as the freeze form would send it, but skips the screen.
        EmailFrozenDto dto = new EmailFrozenDto();
        dto.setWorker(applicant);
        dto.setEmail("zhang.wei@example.com");
        dto.setReason("离职");
        List<ApproverVo> list = new ArrayList<>();
        for (long uid : approvers) {
            ApproverVo approver = new ApproverVo();
            approver.setUid(uid);
            // Hierarchy is 1-based and follows argument order: approvers (2, 3) get hierarchies 1
            // and 2.
            approver.setHierarchy(list.size() + 1);
            list.add(approver);
        }
        dto.setApprovers(list);
        // An error code of 0 is the only outcome accepted; any other code fails the test here.
        assertEquals(0, RpcServiceFactory.createService(EmailFrozenApi.class).add(dto).getErrorCode());
        // findFirst returns the first request of that worker, so each test sends one request per
        // applicant.
        return store.findFirst(EmailRoutes.FROZENS, "worker", applicant).get("id").getAsLong();
    }

    /** FrozenDetails as the approval tab opens the request's task of that approver. */
    static Activity inboxItem(Store store, long id, long approver) throws Exception {
        // The approver's own task id is needed besides the request id: the details screen gets
        // both.
        long task = Approvals.ofApprover(store, EmailRoutes.CATALOG, id, approver).get("id").getAsLong();
        // The request id goes in as oId, the task id as id, and "TaskFragment" as the origin,
        // matching how the approval tab opens an item.
        return Launcher.start(FrozenDetailsActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .withOId(id).withId(task).withFrom("TaskFragment").get());
    }
}

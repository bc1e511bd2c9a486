/*
 * Robolectric test of refusing a freeze request from the approver's side. It starts from the main
 * screen's inbox row rather than a hand-built intent. It reuses EmailTest.request to seed the
 * request, then opens the row and refuses through the approval screen. It checks the details
 * screen, the approver's answer, the form's state and the other approver's task in the Store.
 */
package com.cytedex.workit.email;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cytedex.workit.Await;
import com.cytedex.workit.Inbox;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.email.FrozenDetailsActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Approvals;
import standin.server.EmailRoutes;
import standin.server.Store;

import static com.cytedex.workit.Accounts.openMain;
import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Views.tap;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.organization.OrgSteps.handBack;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From the approver's inbox: the freeze request's row opens it, and the approver refuses it. */
@RunWith(RobolectricTestRunner.class)
public class FreezeRefusalTest {

    /**
     * Worker 1 applies with approvers 2 then 3, and worker 2 refuses. The refusal closes the form,
     * and worker 3's task is marked handled even though he never answered.
     */
    @Test
    public void approverRefusesTheRequestTappedInTheInbox() throws Exception {
        Store store = signIn(1);
        long id = EmailTest.request(store, 1, 2, 3);
        // openMain signs worker 2 in and starts the main screen, whose inbox lists that worker's
        // tasks.
        FragmentActivity main = openMain(store, 2);
        // The row is found by catalog and request id, not by its position in the inbox.
        View row = Inbox.row(main, EmailRoutes.CATALOG, id);
        // The row title joins the applicant's name with a fixed text, and the second line shows
        // the mailbox to be frozen.
        assertEquals("Zhang Wei申请冻结邮箱", text(row, R.id.user_status));
        assertEquals("zhang.wei@example.com", text(row, R.id.contain));
        row.performClick();
        // Clicking the row must start the freeze details screen; the class name check catches a
        // row that opens another screen.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FrozenDetailsActivity_.class.getName(), open.getComponent().getClassName());
        Activity details = Launcher.start(open);
        // The decision buttons exist only once the details have loaded.
        Await.until(() -> details.findViewById(R.id.approval_no) != null);
        assertEquals("zhang.wei@example.com", text(details, R.id.frozendetails_email));

        // Refusing also goes through the approval screen, where the comment is typed.
        tap(details.findViewById(R.id.approval_no));
        Activity approval = Launcher.start(shadowOf(details).getNextStartedActivity());
        ((EditText) approval.findViewById(R.id.approval_activity_ed)).setText("还在用");
        tap(approval.findViewById(R.id.approval_activity_submit));
        Await.until(approval::isFinishing);
        // Handing the result back makes the details screen reload its records.
        handBack(approval, details);

        ListView records = details.findViewById(R.id.frozendetails_lv);
        // Row 0 is worker 2's record, which turns to the refused state once it reloads.
        Await.until(() -> "未通过".equals(text(records.getAdapter().getView(0, null, records), R.id.leavedateils_item_state)));
        assertEquals("还在用", text(records.getAdapter().getView(0, null, records), R.id.leavedateils_item_noto));
        assertEquals(View.GONE, details.findViewById(R.id.frozendetails_layout).getVisibility());
        // Both the decision layout and the edit button are hidden: the signed-in worker is the
        // approver, not the applicant.
        assertEquals(View.GONE, details.findViewById(R.id.frozendetails_edit).getVisibility());
        JsonObject refused = Approvals.ofApprover(store, EmailRoutes.CATALOG, id, 2);
        assertEquals(Approvals.REFUSED, refused.get("answer").getAsInt());
        assertEquals(Approvals.FORM_REFUSED, Approvals.formState(Approvals.ofForm(store, EmailRoutes.CATALOG, id)));
        // Worker 3's pending task is closed as handled by the refusal, so he can no longer answer.
        assertEquals(Approvals.HANDLED, Approvals.ofApprover(store, EmailRoutes.CATALOG, id, 3).get("state").getAsInt());
    }
}

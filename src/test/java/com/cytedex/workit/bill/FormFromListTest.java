/*
 * Robolectric tests that sign in as worker 2, tap a row on a list screen and follow the intent it
 * records into a detail activity. The first test scans the bill list adapter for the overtime
 * form, starts OverTimeDetailActivity_ with Launcher.start and checks the loaded fields and the
 * first approval record. The second test taps the go-out row in the approval inbox, agrees in
 * GoOutDetailActivity_ and then reads the form state and the approver's remark back from the Store
 * that signIn returned.
 */
package com.cytedex.workit.bill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cytedex.rest.domain.simple.FormDataSimple;
import com.cytedex.workit.Await;
import com.cytedex.workit.Inbox;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.billapply.BillListActivity_;
import com.cytedex.workit.activity.billapply.GoOutDetailActivity_;
import com.cytedex.workit.activity.billapply.OverTimeDetailActivity_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Approvals;
import standin.server.BillRoutes;
import standin.server.Store;

import static com.cytedex.workit.Accounts.openMain;
import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Forms opened from the applicant's bill list and from the approver's approval tab. */
@RunWith(RobolectricTestRunner.class)
public class FormFromListTest {

    /** The applicant taps the overtime row of the bill list; its detail shows the form and its record. */
    @Test
    public void overtimeRowOpensItsDetailWithTheApproversRecord() throws Exception {
        signIn(2);
        Activity list = Launcher.start(BillListActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.bill_listView)).getRefreshableView();
        BillTest.firstRow(list, 2);
        ListAdapter adapter = rows.getAdapter();
        // ListView positions count header views, so the scan starts past the pull-to-refresh
        // list's headers and the found index can go straight to performItemClick.
        int row = rows.getHeaderViewsCount();
        while (!"加班申请".equals(((FormDataSimple) adapter.getItem(row)).getFormType())) {
            row++;
        }
        rows.performItemClick(null, row, 0);
        // Robolectric records the started intent instead of showing the screen, so only its target
        // class is checked here and Launcher.start opens it next.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(OverTimeDetailActivity_.class.getName(), open.getComponent().getClassName());
        Activity detail = Launcher.start(open);
        // The detail fills its fields once its form has loaded, so the test waits on the reason
        // before asserting the other fields.
        Await.until(() -> "Quarter-end closing".equals(text(detail, R.id.overtime_reason_tv)));
        assertEquals("计划性", text(detail, R.id.overtime_type_tv));
        assertEquals("无", text(detail, R.id.overtime_ticket_tv));
        ListView records = detail.findViewById(R.id.billdetails_footview_lv);
        // The first record's row is built straight from the adapter, so no layout pass is needed.
        View record = records.getAdapter().getView(0, null, records);
        assertEquals("已审批", text(record, R.id.billdetails_item_state));
        assertEquals("Agreed", text(record, R.id.billdetails_item_noto));
        // The approval bar is hidden when the applicant views their own form.
        assertEquals(View.GONE, detail.findViewById(R.id.workdateils_approval).getVisibility());
    }

    /** The approver taps the go-out's row in the approval tab, sees the form and agrees. */
    @Test
    public void goOutTappedInTheApprovalTabIsGranted() throws Exception {
        Store store = signIn(2);
        FragmentActivity main = openMain(store, 2);
        // Inbox.row picks the go-out catalog's row for form 1 in the approval tab of the main
        // screen.
        Inbox.row(main, BillRoutes.EGRESS_CATALOG, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(GoOutDetailActivity_.class.getName(), open.getComponent().getClassName());
        Activity detail = Launcher.start(open);
        // The agree button appears only after the detail has loaded, so the field checks wait for
        // it.
        Await.until(() -> detail.findViewById(R.id.approval_ok) != null);
        assertEquals("Customer visit in the afternoon", text(detail, R.id.goout_reason_tv));
        assertEquals("People's Square, Huangpu", text(detail, R.id.goout_address_tv));
        BillTest.approve(detail, R.id.approval_ok, "可以");
        // The outcome is read from the store rather than the screen: the form counts as granted,
        // and approver 2's record keeps the remark typed at 79.
        assertEquals(Approvals.FORM_GRANTED, Approvals.formState(Approvals.ofForm(store, BillRoutes.EGRESS_CATALOG, 1)));
        assertEquals("可以", Approvals.ofApprover(store, BillRoutes.EGRESS_CATALOG, 1, 2).get("remark").getAsString());
    }
}

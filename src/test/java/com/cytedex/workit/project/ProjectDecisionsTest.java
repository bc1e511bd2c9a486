/*
 * Drives the project details screen through three decision branches, building on the project
 * fixtures and steps imported from ProjectTest. The first branch is a task reported failed and
 * then agreed. The second is a sub-task added over the RPC route and then refused. The third is
 * the approval reached by tapping the project's row in the main screen's approval tab. Each test
 * signs in, seeds the server's store, acts through real activities and dialogs, and then checks
 * both the rendered views and the stored records. The position helper lets the third test wait
 * until the inbox list holds the project's row before tapping it.
 */
package com.cytedex.workit.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.project.ProjectDetailsActivity_;
import com.cytedex.workit.adapter.NewTaskAdapter;
import com.cytedex.workit.model.TasksBean;
import com.cytedex.workit.view.CustomPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.Approvals;
import standin.server.ProjectRoutes;
import standin.server.RpcCall;
import standin.server.Store;
import standin.server.TaskRoutes;

import static com.cytedex.workit.Accounts.openMain;
import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Accounts.switchTo;
import static com.cytedex.workit.Views.layOut;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.project.ProjectTest.DAY;
import static com.cytedex.workit.project.ProjectTest.approve;
import static com.cytedex.workit.project.ProjectTest.createProject;
import static com.cytedex.workit.project.ProjectTest.decide;
import static com.cytedex.workit.project.ProjectTest.item;
import static com.cytedex.workit.project.ProjectTest.openProject;
import static com.cytedex.workit.project.ProjectTest.runningProject;
import static com.cytedex.workit.project.ProjectTest.taskPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Branches the project details page offers: a failed task, a refused new task, and the approval from the inbox tab. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDecisionsTest {

    /** Wang Fang reports her task failed, Li Na agrees; the page shows it failed with both records. */
    @Test
    public void aTaskReportedFailedAndAgreedShowsAsFailed() throws Exception {
        // Account 3 is the worker of the fixture's Pack task in createProject, so the report
        // button appears on that task's page.
        Store store = signIn(3);
        long projectId = runningProject(store);
        // The report alone does not settle the task: the page shows the pending label, and the
        // stored catalog is expected to be 2.
        decide(projectId, "Pack", "任务失败", "Supplier gone");
        assertEquals("任务失败申请中", text(taskPage(openProject(projectId), "Pack"), R.id.viewpager_item_state));
        JsonObject item = store.findFirst(TaskRoutes.PROJECT_ITEMS, "name", "Pack");
        assertEquals(2, item.get("catalog").getAsInt());

        // Account 2 is the project's creator (workerid 2 in createProject), and the test expects
        // the task's final state only after this agreement.
        switchTo(store, 2);
        decide(projectId, "Pack", "确定", "Understood");
        Activity detail = openProject(projectId);
        assertEquals("任务失败", text(taskPage(detail, "Pack"), R.id.viewpager_item_state));
        ListView records = detail.findViewById(R.id.viewpager_item_lv);
        // The records are read in order: index 0 is the report and index 1 is the agreement, which
        // also carries the note typed into ApprovalActivity.
        assertEquals(2, records.getAdapter().getCount());
        assertEquals("申请任务失败", text(records.getAdapter().getView(0, null, records), R.id.projectitemrecord_content));
        View agreed = records.getAdapter().getView(1, null, records);
        assertEquals("同意任务失败", text(agreed, R.id.projectitemrecord_content));
        assertEquals("Understood", text(agreed, R.id.projectitemrecord_note));
        // The item is read again by its id after the agreement, and its state is now expected to
        // be 2.
        assertEquals(2, store.get(TaskRoutes.PROJECT_ITEMS, item.get("id").getAsLong()).get("state").getAsInt());
    }

    /** The sponsor refuses a sub-task waiting on the page; it is turned down and offered again for editing. */
    @Test
    public void aNewTaskRejectedOnThePageIsTurnedDown() throws Exception {
        // Signed in as account 2, the project's creator, who is also the creator set on the new
        // item below.
        Store store = signIn(2);
        long projectId = runningProject(store);
        // The current time is floored to a whole day: with DAY at 86,400,000, a time of
        // 1,000,000,000 gives 11 × 86,400,000 = 950,400,000.
        JsonObject sent = new JsonParser().parse(item("Label boxes", "Label every box", 3, 20,
                System.currentTimeMillis() / DAY * DAY)).getAsJsonObject();
        // item builds only the task's own fields, so the owning project and the creator are added
        // before the object is wrapped as the single RPC parameter.
        sent.addProperty("projectid", projectId);
        sent.addProperty("creater", 2);
        JsonArray params = new JsonArray();
        params.add(sent);
        // Calls the ProjectApi.addItem handler directly instead of using the add screen, so the
        // item is stored waiting for a decision.
        AppServer.get().routes().rpcHandler("ProjectApi.addItem", 1).handle(new RpcCall(null, "ProjectApi.addItem", params));
        assertEquals("待审核", text(taskPage(openProject(projectId), "Label boxes"), R.id.viewpager_item_state));

        // The refusal is a button on the new task's own page, and afterwards the stored catalog is
        // expected to be -2.
        decide(projectId, "Label boxes", "拒绝添加此任务", "Not needed");
        long itemId = store.findFirst(TaskRoutes.PROJECT_ITEMS, "name", "Label boxes").get("id").getAsLong();
        assertEquals(-2, store.get(TaskRoutes.PROJECT_ITEMS, itemId).get("catalog").getAsInt());
        // The screen is opened again so it loads the refused item from the server.
        Activity detail = openProject(projectId);
        View page = taskPage(detail, "Label boxes");
        CustomPager pager = detail.findViewById(R.id.projectdetails_viewpager);
        // Selects the third page and drains the main looper so the fragment's labels and records
        // are bound before they are read.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("任务创建失败", text(page, R.id.viewpager_item_state));
        assertEquals("重新编辑", text(page, R.id.approval_tv));
        ListView records = detail.findViewById(R.id.viewpager_item_lv);
        assertEquals("拒绝添加此任务", text(records.getAdapter().getView(0, null, records), R.id.projectitemrecord_content));
    }

    /** From the main screen: the approver taps the project's row in the approval tab and agrees. */
    @Test
    public void theApproverOpensTheProjectFromTheApprovalTabRow() throws Exception {
        // createProject leaves the project waiting for approver 1, which gives the approval tab a
        // row to show.
        Store store = signIn(2);
        long projectId = createProject(store);
        // The main screen opens as account 1, the approver listed in createProject.
        FragmentActivity main = openMain(store, 1);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar).findViewById(
                com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        // The third tab of the bottom bar was clicked just above, and its fragment is looked up by
        // the tag "2".
        RecyclerView inbox = main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.leaveRecyclerView);
        // The inbox fills later, so the test first waits for the row. layOut is then needed so
        // findViewHolderForAdapterPosition returns a holder and not null.
        Await.until(() -> position(inbox, projectId) >= 0);
        layOut(inbox);
        inbox.findViewHolderForAdapterPosition(position(inbox, projectId)).itemView.performClick();
        // The row's click only records the started intent. The test checks its target and then
        // launches the screen itself.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity_.class.getName(), open.getComponent().getClassName());
        Activity detail = Launcher.start(open);
        Await.until(() -> detail.findViewById(R.id.approval_ok) != null);
        assertEquals("Li Na", text(detail.getWindow().getDecorView(), R.id.projectdetails_name));

        // approval_ok leads to ApprovalActivity. Its result is handed back by hand, after which
        // the details screen finishes and the project's form is expected to be granted.
        detail.findViewById(R.id.approval_ok).performClick();
        Intent approve = shadowOf(detail).getNextStartedActivity();
        Activity approval = approve(approve, "Go ahead");
        shadowOf(detail).receiveResult(approve, shadowOf(approval).getResultCode(), shadowOf(approval).getResultIntent());
        assertTrue(detail.isFinishing());
        assertEquals(Approvals.FORM_GRANTED, Approvals.formState(Approvals.ofForm(store, ProjectRoutes.CATALOG_PROJECT, projectId)));
    }

    /** The inbox position of the project's task (catalog 3), or -1. */
    static int position(RecyclerView inbox, long projectId) {
        List<TasksBean> tasks = inbox.getAdapter() == null ? null : ((NewTaskAdapter) inbox.getAdapter()).getData();
        for (int i = 0; tasks != null && i < tasks.size(); i++) {
            if (tasks.get(i).getCatalog() == 3 && tasks.get(i).getOid() == projectId) {
                return i;
            }
        }
        return -1;
    }
}

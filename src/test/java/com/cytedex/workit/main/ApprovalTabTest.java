/*
 * Robolectric tests of the main screen's approval tab and of the approval screen opened on a task.
 * Each test logs in through MainScreen.login, sometimes passing a callback that adds rows to the
 * store first, then opens the tab or starts ApprovalActivity_. It waits with Await.until for the
 * list adapter's count or for the screen to finish, then asserts on rows, started intents and the
 * store's task rows. approvalScreen fills in the note and submits, as the detail screens' approve
 * and refuse actions do.
 */
package com.cytedex.workit.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.function.leave.LeaveDateilsActivity_;
import com.cytedex.workit.activity.other.ApprovalActivity_;
import com.cytedex.workit.activity.plan.PlanDetailActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Approvals;
import standin.server.Store;
import standin.server.TaskRoutes;

import static com.cytedex.workit.main.MainScreen.APPROVAL;
import static com.cytedex.workit.main.MainScreen.badge;
import static com.cytedex.workit.main.MainScreen.login;
import static com.cytedex.workit.main.MainScreen.openTab;
import static com.cytedex.workit.main.MainScreen.row;
import static com.cytedex.workit.main.MainScreen.settle;
import static com.cytedex.workit.main.MainScreen.started;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.main.MainScreen.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The approval tab, and approving or refusing an item in ApprovalActivity. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTabTest {

    @Test
    public void pendingItemsShowNewestDayFirstAndOpenTheScreenOfTheirCatalog() throws Exception {
        FragmentActivity main = login(1);
        Fragment approval = openTab(main, APPROVAL);
        RecyclerView list = view(approval, R.id.leaveRecyclerView);
        // The seed data gives this worker three pending items.
        Await.until(() -> list.getAdapter().getItemCount() == 3);

        View summary = row(list, 0);
        assertEquals("Chen Jie", text(summary, R.id.userName));
        assertEquals("工作总结", text(summary, R.id.user_status));
        assertEquals("Server migration done", text(summary, R.id.contain));
        // Rows are ordered newest day first, so the summary comes before the plan.
        assertEquals("工作计划丨第10周", text(row(list, 1), R.id.user_status));

        // Each catalog opens its own screen: the leave item opens leave details with its oid as a
        // long, and the plan opens plan details with an int id.
        row(list, 2).performClick();
        Intent leave = started(main);
        assertEquals(LeaveDateilsActivity_.class.getName(), leave.getComponent().getClassName());
        assertEquals(1L, leave.getSerializableExtra(LeaveDateilsActivity_.EXTRA_OID));
        row(list, 1).performClick();
        Intent plan = started(main);
        assertEquals(PlanDetailActivity_.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, plan.getIntExtra(PlanDetailActivity_.EXTRA_ID, 0));
    }

    @Test
    public void catalogFilterHandledTabAndPagingBackByDay() throws Exception {
        FragmentActivity main = login(1, store -> {
            // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
            long day = 24L * 60 * 60 * 1000;
            for (int i = 1; i <= 30; i++) {
                JsonObject task = Approvals.open(store, 1000, 100 + i, 1, 1, 2, "请假单", "old leave " + i);
                // Each added leave is dated i days before a fixed instant, so all 30 sort after
                // the three seeded items and can be paged back by day.
                task.addProperty("addDate", 1735689600000L - i * day);
            }
        });
        Fragment approval = openTab(main, APPROVAL);
        RecyclerView list = view(approval, R.id.leaveRecyclerView);
        // The first page shows 20 rows; loading more reaches 33, the 3 seeded items plus the 30
        // added ones.
        Await.until(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(((SmartRefreshLayout) view(approval, R.id.smartRefresh)).autoLoadMore());
        Await.until(() -> list.getAdapter().getItemCount() == 33);

        view(approval, R.id.fab).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The floating button's popup filters the list by catalog, which leaves a single row from
        // another worker.
        menu.findViewById(R.id.task_pop_work).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Wang Fang", text(row(list, 0), R.id.userName));

        CommonTabLayout states = view(approval, R.id.mSlidingTabLayout);
        ((ViewGroup) states.getChildAt(0)).getChildAt(1).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 1 && "加班单".equals(text(row(list, 0), R.id.user_status)));
    }

    /** ApprovalActivity_ as the detail screens start it for the inbox task: id, type (1 agree, 0 refuse). */
    static Activity approvalScreen(Activity caller, long taskId, int type, String note) throws Exception {
        // type 1 means agree and 0 means refuse; the note is typed before submitting because a
        // blank note is refused.
        Activity screen = Launcher.start(ApprovalActivity_.builder(caller).id(taskId).type(type).get());
        ((EditText) screen.findViewById(R.id.approval_activity_ed)).setText(note);
        screen.findViewById(R.id.approval_activity_submit).performClick();
        return screen;
    }

    @Test
    public void approvingAnItemMovesItFromPendingToHandled() throws Exception {
        FragmentActivity main = login(1);
        Fragment approval = openTab(main, APPROVAL);
        RecyclerView list = view(approval, R.id.leaveRecyclerView);
        Await.until(() -> list.getAdapter().getItemCount() == 3);

        Activity screen = approvalScreen(main, 1, 1, "Fine with me");
        // The title follows the type, so type 1 shows the agree title.
        assertEquals("同意", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        Await.until(screen::isFinishing);
        // A successful decision finishes the screen with AppConfig.MAX_LEVEL as its result code.
        assertEquals(AppConfig.MAX_LEVEL, shadowOf(screen).getResultCode());
        JsonObject task = AppServer.get().store().get(Approvals.TASKS, 1);
        assertEquals(Approvals.HANDLED, task.get("state").getAsInt());
        assertEquals(Approvals.AGREED, task.get("answer").getAsInt());
        assertEquals("Fine with me", task.get("remark").getAsString());

        // A refresh reloads the tab: the decided item drops out of the pending list and the badge
        // shows the new count of 2.
        assertTrue(((SmartRefreshLayout) view(approval, R.id.smartRefresh)).autoRefresh());
        Await.until(() -> list.getAdapter().getItemCount() == 2 && "2".equals(badge(main)));
    }

    @Test
    public void refusingNeedsANoteAndAnItemIsDecidedOnlyOnce() throws Exception {
        FragmentActivity main = login(1);
        // A note of spaces only counts as empty, so the screen shows a toast and stays open.
        Activity empty = approvalScreen(main, 2, 0, "  ");
        assertEquals("请输入内容！", toast());
        assertFalse(empty.isFinishing());

        Activity refuse = approvalScreen(main, 2, 0, "Please add the audit dates");
        assertEquals("不同意", ((TextView) refuse.findViewById(R.id.title_tv)).getText().toString());
        Await.until(refuse::isFinishing);
        assertEquals(Approvals.REFUSED, AppServer.get().store().get(Approvals.TASKS, 2).get("answer").getAsInt());

        // A second decision on an already refused task fails on the server; the screen stays open
        // with submit clickable again, and the stored answer does not change.
        Activity again = approvalScreen(main, 2, 1, "Agreed after all");
        Await.until(() -> "审批提交失败".equals(toast()));
        assertFalse(again.isFinishing());
        assertTrue(again.findViewById(R.id.approval_activity_submit).isClickable());
        assertEquals(Approvals.REFUSED, AppServer.get().store().get(Approvals.TASKS, 2).get("answer").getAsInt());
    }

    @Test
    public void projectTaskActionsGoToTheProjectPaths() throws Exception {
        FragmentActivity main = login(1, store -> {
            // Adds project item 7 with state 0 and catalog 0, so the two later steps can be seen
            // changing these fields.
            JsonObject item = new JsonObject();
            item.addProperty("id", 7);
            item.addProperty("state", 0);
            item.addProperty("catalog", 0);
            store.add(TaskRoutes.PROJECT_ITEMS, item);
        });
        Store store = AppServer.get().store();
        // As TaskItemFragment2 starts it: the worker reports the task done, then the sponsor agrees.
        Activity finish = Launcher.start(ApprovalActivity_.builder(main).id(7L).type(3).tag("TaskItemFinsh").get());
        ((EditText) finish.findViewById(R.id.approval_activity_ed)).setText("All done");
        finish.findViewById(R.id.approval_activity_submit).performClick();
        Await.until(finish::isFinishing);
        // The finish report, type 3 with the "TaskItemFinsh" tag, sets the item's catalog to 1.
        assertEquals(1, store.get(TaskRoutes.PROJECT_ITEMS, 7).get("catalog").getAsInt());

        Activity agree = Launcher.start(ApprovalActivity_.builder(main).id(7L).type(1).tag("TaskItemFragment").get());
        ((EditText) agree.findViewById(R.id.approval_activity_ed)).setText("Well done");
        agree.findViewById(R.id.approval_activity_submit).performClick();
        Await.until(agree::isFinishing);
        // The sponsor's agreement sets state 2; each of the two actions adds one record, giving 2.
        assertEquals(2, store.get(TaskRoutes.PROJECT_ITEMS, 7).get("state").getAsInt());
        assertEquals(2, store.size(TaskRoutes.PROJECT_ITEM_RECORDS));
    }
}

/*
 * Exercises the project screens end to end and provides the shared steps that ProjectDecisionsTest
 * imports. The fixtures build on each other. createProject posts a project with two tasks straight
 * to the REST route, and runningProject adds the approver's agreement in the store. openProject,
 * taskPage, decide and approve then drive the details screen, its task pager and ApprovalActivity.
 * The dialog and picker helpers find the latest shown AlertDialog or popup, type into it, and
 * drain the main looper so its callbacks run before the next step. All dates are whole multiples
 * of DAY.
 */
package com.cytedex.workit.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.discussion.FriendDetailsActivity_;
import com.cytedex.workit.activity.project.ProjectActivity_;
import com.cytedex.workit.activity.project.ProjectDetailsActivity_;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.fragment.TaskItemFragment2;
import com.cytedex.workit.view.CustomPager;
import com.cytedex.workit.view.RoundProgressBar;
import com.cytedex.workit.view.WLQQTimePicker;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.server.Approvals;
import standin.server.ProjectRoutes;
import standin.server.Request;
import standin.server.Store;
import standin.server.TaskRoutes;

import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Accounts.switchTo;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.organization.OrgSteps.pickPeople;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Projects and their tasks. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    /**
     * 24 × 3600 × 1000 = 86,400,000 milliseconds, computed as a long because of the final factor.
     */
    static final long DAY = 24 * 3600 * 1000L;

    /**
     * Li Na, with no project yet, is asked to create one; she gives it an approver and
     * two tasks for two workers; it is kept and listed, waiting for its approver.
     */
    @Test
    public void aWorkerCreatesAProjectWithTwoTasks() throws Exception {
        // Account 2 creates the project and becomes its workerid. button waits for the creation
        // dialog before the click.
        Store store = signIn(2);
        Activity list = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), ProjectActivity_.class));
        button("创建").performClick();
        // The looper is drained so the click's handler has started the form before the recorded
        // intent is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Activity form = Launcher.start(shadowOf(list).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.newproject_code)).setText("P-01");
        ((EditText) form.findViewById(R.id.newproject_ed)).setText("Office move");
        // The dates are relative to now: the start is one day ahead and the end is ten days ahead.
        long now = System.currentTimeMillis();
        form.findViewById(R.id.project_timeBigin).performClick();
        pickDate(now + DAY);
        form.findViewById(R.id.project_timeEnd).performClick();
        pickDate(now + 10 * DAY);
        // newproject_add opens the people picker, where account 1 is chosen as the approver.
        form.findViewById(R.id.newproject_add).performClick();
        pickPeople(form, shadowOf(form).getNextStartedActivity(), 1L);

        // On AddTaskActivity each task is first named in a dialog and then filled on its own pager
        // page.
        form.findViewById(R.id.newproject_addtask).performClick();
        Intent addTasks = shadowOf(form).getNextStartedActivity();
        FragmentActivity tasks = (FragmentActivity) Launcher.start(addTasks);
        confirmDialog("Pack");
        fillTask(tasks, 0, "Pack the archive", 3L, "40");
        tasks.findViewById(R.id.addtask_add).performClick();
        confirmDialog("Move");
        // Submitting while the second page is still empty is refused with a toast naming that
        // task, so the page is filled and submitted again.
        tasks.findViewById(R.id.addtask_submit).performClick();
        assertEquals("[Move]的内容不能为空", toast());
        fillTask(tasks, 1, "Move the desks", 4L, "60");
        tasks.findViewById(R.id.addtask_submit).performClick();
        // The tasks screen's result is handed to the form by hand, after which the form lists both
        // tasks.
        shadowOf(form).receiveResult(addTasks, shadowOf(tasks).getResultCode(), shadowOf(tasks).getResultIntent());
        assertEquals(2, ((ListView) form.findViewById(R.id.newproject_lv)).getAdapter().getCount());

        form.findViewById(R.id.newproject_submit).performClick();
        Await.until(form::isFinishing);
        // The test expects the stored items in entry order, so index 1 is the second task with
        // worker 4 and weight 60.
        JsonObject project = store.findFirst(ProjectRoutes.PROJECTS, "code", "P-01");
        assertEquals(2, project.get("workerid").getAsInt());
        List<JsonObject> items = store.findAll(TaskRoutes.PROJECT_ITEMS, "projectid", project.get("id").getAsLong());
        assertEquals("Move the desks", items.get(1).get("note").getAsString());
        assertEquals(4, items.get(1).getAsJsonObject("worker").get("id").getAsInt());
        assertEquals(60, items.get(1).get("weight").getAsInt());
        // Exactly one approval form is expected for the new project.
        assertEquals(1, Approvals.ofForm(store, 3, project.get("id").getAsLong()).size());

        PullToRefreshListView pull = list.findViewById(R.id.project_listView);
        ListView rows = pull.getRefreshableView();
        ((ProjectActivity_) list).onPullDownToRefresh(pull);
        Await.until(() -> rows.getAdapter().getCount() > 2);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("Office move", text(row, R.id.project_item_content));
        assertEquals("Zhang Wei", text(row, R.id.project_item_name));
    }

    /** The approver opens the project from the inbox (catalog 3) and agrees; the project runs. */
    @Test
    public void theApproverApprovesTheProjectFromTheInbox() throws Exception {
        // The project is created as account 2 and then viewed as account 1, its approver.
        Store store = signIn(2);
        long projectId = createProject(store);
        switchTo(store, 1);
        JsonObject task = Approvals.ofApprover(store, ProjectRoutes.CATALOG_PROJECT, projectId, 1);
        // Opens the screen the way the inbox does, passing the approval task's id and style with
        // the project id. The test then waits for approval_ok.
        Activity detail = Launcher.start(ProjectDetailsActivity_.newBuilder(RuntimeEnvironment.getApplication())
                .setOId(projectId).setId(task.get("id").getAsLong()).setStyle(task.get("style").getAsInt())
                .setFrom("TaskFragment").get());
        Await.until(() -> detail.findViewById(R.id.approval_ok) != null);
        assertEquals("Li Na", text(detail.getWindow().getDecorView(), R.id.projectdetails_name));
        View page = taskPage(detail, "Pack");
        assertEquals("Pack the archive", text(page, R.id.viewpager_item_content));
        assertEquals("未开始", text(page, R.id.viewpager_item_state));

        detail.findViewById(R.id.approval_ok).performClick();
        Intent approve = shadowOf(detail).getNextStartedActivity();
        Activity approval = approve(approve, "Go ahead");
        // The approval screen's result is handed back by hand, after which the details screen is
        // expected to finish.
        shadowOf(detail).receiveResult(approve, shadowOf(approval).getResultCode(), shadowOf(approval).getResultIntent());
        assertTrue(detail.isFinishing());
        assertEquals(Approvals.FORM_GRANTED, Approvals.formState(Approvals.ofForm(store, ProjectRoutes.CATALOG_PROJECT, projectId)));
    }

    /**
     * On a running project the task's worker reports it done, the sponsor agrees; the task
     * shows as done with both records, and the project's progress counts its weight.
     */
    @Test
    public void aFinishedTaskShowsItsRecords() throws Exception {
        // Account 3 is the worker of Pack, so it reports first, and account 2, the creator, then
        // agrees.
        Store store = signIn(3);
        long projectId = runningProject(store);
        decide(projectId, "Pack", "任务完成", "Archive packed");
        switchTo(store, 2);
        decide(projectId, "Pack", "确定", "Well done");

        Activity detail = openProject(projectId);
        assertEquals("任务已完成", text(taskPage(detail, "Pack"), R.id.viewpager_item_state));
        ListView records = detail.findViewById(R.id.viewpager_item_lv);
        assertEquals(2, records.getAdapter().getCount());
        View done = records.getAdapter().getView(1, null, records);
        assertEquals("同意完成任务", text(done, R.id.projectitemrecord_content));
        assertEquals("Well done", text(done, R.id.projectitemrecord_note));
        assertEquals("Li Na", text(done, R.id.projectitemrecord_name));
        // The progress of 40 is Pack's weight out of 40 + 60, since Move is still open.
        assertEquals(40, ((RoundProgressBar) detail.findViewById(R.id.projectdetails_progress)).getProgress());
    }

    /** The sponsor adds a sub-task to the running project, then accepts it on its page. */
    @Test
    public void aSubTaskIsAddedAndAccepted() throws Exception {
        Store store = signIn(2);
        long projectId = runningProject(store);
        Activity detail = openProject(projectId);
        // On a running project the edit button leads to the sub-task screen.
        detail.findViewById(R.id.projectdetails_edit).performClick();
        Intent addIntent = shadowOf(detail).getNextStartedActivity();
        FragmentActivity add = (FragmentActivity) Launcher.start(addIntent);
        // A submit with no name is refused with a toast before any request is made.
        add.findViewById(R.id.addprojecttask_submit).performClick();
        assertEquals("请输入任务的名称", toast());
        ((EditText) add.findViewById(R.id.addtask_item_name)).setText("Label boxes");
        ((EditText) add.findViewById(R.id.addtask_item_content)).setText("Label every box");
        add.findViewById(R.id.addtask_item_imageview_layout).performClick();
        pickPeople(add, shadowOf(add).getNextStartedActivity(), 3L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wang Fang", text(add.getWindow().getDecorView(), R.id.addtask_item_imageview));
        // A submit with no weight yet is answered with the failure toast, which the test waits
        // for.
        add.findViewById(R.id.addprojecttask_submit).performClick();
        Await.until(() -> "添加失败".equals(toast()));
        add.findViewById(R.id.addtask_item_percentage).performClick();
        // "." is not taken as a weight, so the dialog stays shown; "20" is then accepted.
        typeWeight(".");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        typeWeight("20");
        add.findViewById(R.id.addprojecttask_submit).performClick();
        Await.until(add::isFinishing);
        JsonObject item = store.findFirst(TaskRoutes.PROJECT_ITEMS, "name", "Label boxes");
        // The sub-task is stored with catalog -1 until the creator accepts it on its page, and
        // with catalog 0 after that.
        assertEquals(-1, item.get("catalog").getAsInt());
        shadowOf(detail).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(detail.isFinishing());

        decide(projectId, "Label boxes", "同意添加此任务", "Yes");
        assertEquals(0, store.get(TaskRoutes.PROJECT_ITEMS, item.get("id").getAsLong()).get("catalog").getAsInt());
        assertEquals("进行中", text(taskPage(openProject(projectId), "Label boxes"), R.id.viewpager_item_state));
    }

    /** The member list shows the sponsor and the tasks' workers; a member opens their details. */
    @Test
    public void theMembersListShowsTheProjectsWorkers() throws Exception {
        Store store = signIn(2);
        long projectId = runningProject(store);
        Activity detail = openProject(projectId);
        detail.findViewById(R.id.projectdetails_mumber).performClick();
        Activity members = Launcher.start(shadowOf(detail).getNextStartedActivity());
        PullToRefreshListView pull = members.findViewById(R.id.mail_listview);
        ListView rows = pull.getRefreshableView();
        // The wait ends when the adapter counts five rows, and then row 2 and row 3 are checked.
        Await.until(() -> rows.getAdapter().getCount() == 5);
        assertEquals("Wang Fang", text(rows.getAdapter().getView(2, null, rows), R.id.search_friend_item_name));
        // Clicking position 3 starts FriendDetailsActivity with that row's search record as an
        // extra.
        rows.performItemClick(null, 3, 3);
        Intent friend = shadowOf(members).getNextStartedActivity();
        assertEquals(FriendDetailsActivity_.class.getName(), friend.getComponent().getClassName());
        assertEquals("Chen Jie", ((WorkerFriendSearchVo) friend.getSerializableExtra(FriendDetailsActivity_.SEARCH_VO_EXTRA)).getName());
    }

    /** A refused project is edited by its sponsor and sent to its approver again. */
    @Test
    public void aRefusedProjectIsEditedAndSentAgain() throws Exception {
        Store store = signIn(2);
        long projectId = createProject(store);
        // The approver's refusal is written straight to the store, so the edit button opens the
        // project form filled with its code.
        Approvals.decide(store, Approvals.ofApprover(store, ProjectRoutes.CATALOG_PROJECT, projectId, 1).get("id").getAsLong(),
                1L, Approvals.REFUSED, "Too vague");
        Activity detail = openProject(projectId);
        detail.findViewById(R.id.projectdetails_edit).performClick();
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        Activity form = Launcher.start(editIntent);
        assertEquals("P-01", text(form.getWindow().getDecorView(), R.id.newproject_code));
        ((EditText) form.findViewById(R.id.newproject_ed)).setText("Office move to floor 3");
        form.findViewById(R.id.newproject_submit).performClick();
        Await.until(form::isFinishing);
        // The resubmission changes the note, keeps both tasks, and returns the approval form to
        // waiting.
        assertEquals("Office move to floor 3", store.get(ProjectRoutes.PROJECTS, projectId).get("note").getAsString());
        assertEquals(2, store.findAll(TaskRoutes.PROJECT_ITEMS, "projectid", projectId).size());
        assertEquals(Approvals.FORM_WAITING, Approvals.formState(Approvals.ofForm(store, ProjectRoutes.CATALOG_PROJECT, projectId)));
    }

    // Steps.

    /** Li Na's project "P-01" with Zhang Wei as approver and two tasks, as NewProjectActivity sends it. */
    static long createProject(Store store) throws Exception {
        // The day is floored as in the worked example, 950,400,000. The JSON is URL-encoded under
        // the data key and posted as a form to the REST handler.
        long day = System.currentTimeMillis() / DAY * DAY;
        String data = "{\"code\":\"P-01\",\"note\":\"Office move\",\"type\":\"money\",\"start\":" + (day + DAY)
                + ",\"end\":" + (day + 10 * DAY) + ",\"workerid\":2,\"approvers\":[{\"uid\":1,\"hierarchy\":1}],\"items\":["
                + item("Pack", "Pack the archive", 3, 40, day) + "," + item("Move", "Move the desks", 4, 60, day) + "]}";
        String body = "data=" + URLEncoder.encode(data, "UTF-8");
        AppServer.get().routes().restHandler("rest/project/addjson.htm").handle(new Request("POST", "rest/project/addjson.htm",
                null, "application/x-www-form-urlencoded", body.getBytes(StandardCharsets.UTF_8)));
        // The id is read back from the store by code instead of from the handler's response.
        return store.findFirst(ProjectRoutes.PROJECTS, "code", "P-01").get("id").getAsLong();
    }

    /**
     * Builds the JSON by concatenation without escaping, so names and notes must hold no quotes or
     * backslashes. With day 950,400,000, the start is 1,036,800,000 and the end is 1,814,400,000.
     */
    static String item(String name, String note, long worker, int weight, long day) {
        return "{\"name\":\"" + name + "\",\"note\":\"" + note + "\",\"worker\":{\"id\":" + worker + "},\"startDate\":"
                + (day + DAY) + ",\"endDate\":" + (day + 10 * DAY) + ",\"weight\":" + weight + ",\"type\":\"money\"}";
    }

    /** The project, agreed by its approver. */
    static long runningProject(Store store) throws Exception {
        // Approver 1 agrees to the project's approval task directly in the store.
        long projectId = createProject(store);
        Approvals.decide(store, Approvals.ofApprover(store, ProjectRoutes.CATALOG_PROJECT, projectId, 1).get("id").getAsLong(),
                1L, Approvals.AGREED, "ok");
        return projectId;
    }

    /** ProjectDetailsActivity as the project list opens it, once loaded. */
    static Activity openProject(long projectId) throws Exception {
        // The wait ends when the time label is neither empty nor still showing its placeholder
        // text, which means the load has filled it.
        Activity detail = Launcher.start(ProjectDetailsActivity_.newBuilder(RuntimeEnvironment.getApplication()).setOId(projectId).get());
        Await.until(() -> !"".equals(text(detail.getWindow().getDecorView(), R.id.projectdetails_time))
                && !"时间".equals(text(detail.getWindow().getDecorView(), R.id.projectdetails_time)));
        return detail;
    }

    /** On a task's page of the project: the button with those words, then ApprovalActivity with a note. */
    static void decide(long projectId, String task, String words, String note) throws Exception {
        // Each call opens a fresh screen, so earlier decisions are reloaded. The first TextView on
        // the page whose text equals the words is clicked.
        Activity detail = openProject(projectId);
        for (TextView t : findAll(taskPage(detail, task), TextView.class)) {
            if (words.contentEquals(t.getText())) {
                t.performClick();
                approve(shadowOf(detail).getNextStartedActivity(), note);
                return;
            }
        }
        // Reached only when no TextView on the task page matches.
        throw new AssertionError("no button " + words);
    }

    /** ApprovalActivity as started by that intent: a note, sent, until it closes. */
    static Activity approve(Intent intent, String note) throws Exception {
        // Starts the approval screen from the recorded intent, types the note, and submits. It
        // returns once the screen finishes so the caller can read its result.
        Activity approval = Launcher.start(intent);
        ((EditText) approval.findViewById(R.id.approval_activity_ed)).setText(note);
        approval.findViewById(R.id.approval_activity_submit).performClick();
        Await.until(approval::isFinishing);
        return approval;
    }

    /** The view of the details screen's task page (TaskItemFragment2) of the task with that name. */
    static View taskPage(Activity detail, String name) {
        // Walks the pages one by one, draining the looper so each page's fragment exists. It
        // returns the first TaskItemFragment2 view whose ProjectItemVo argument has that name and
        // leaves the pager on that page.
        CustomPager pager = detail.findViewById(R.id.projectdetails_viewpager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                if (f instanceof TaskItemFragment2 && f.getView() != null
                        && name.equals(((ProjectItemVo) f.requireArguments().getSerializable("ProjectItemVo")).getName())) {
                    return f.getView();
                }
            }
        }
        throw new AssertionError("no page " + name);
    }

    /** One task page of AddTaskActivity: its note, its worker (from the people picker) and its weight. */
    static void fillTask(FragmentActivity tasks, int page, String note, long worker, String weight) {
        // The page is looked up again for the weight click after the picker and the looper drain,
        // instead of reusing the view from before.
        View view = page(tasks, page);
        ((EditText) view.findViewById(R.id.addtask_item_content)).setText(note);
        view.findViewById(R.id.addtask_item_imageview_layout).performClick();
        pickPeople(tasks, shadowOf(tasks).getNextStartedActivity(), worker);
        shadowOf(Looper.getMainLooper()).idle();
        page(tasks, page).findViewById(R.id.addtask_item_percentage).performClick();
        typeWeight(weight);
    }

    /** Types into the shown weight dialog and confirms it. */
    static void typeWeight(String weight) {
        ((EditText) findAll(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), EditText.class).get(0)).setText(weight);
        // The text goes into the dialog's first EditText, and the drain lets the confirm
        // listener's work run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View page(FragmentActivity tasks, int page) {
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>.
        // requireView throws if the page's view does not exist yet.
        Fragment fragment = tasks.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.addtask_viewPager + ":" + page);
        return fragment.requireView();
    }

    /** The positive button of the latest dialog, once a dialog with that button shows. */
    static View button(String words) {
        // Waits until the latest dialog is shown and its positive button carries the words. The
        // button is returned unclicked.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && words.contentEquals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        return ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Types a name into the shown name dialog and confirms it. */
    static void confirmDialog(String name) {
        // Waits for a dialog whose positive button reads the confirm label, and then types into
        // its first EditText.
        button("确认");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) findAll(dialog.getWindow().getDecorView(), EditText.class).get(0)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second drain runs any work posted during the first one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the shown date picker (UiHelper.showDatePicker) to that time and confirms it. */
    static void pickDate(long millis) {
        // The picker is the content of the latest popup window. isShown skips matching labels that
        // are hidden.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WLQQTimePicker picker = popup.findViewById(R.id.timepicker);
        picker.setDate(millis);
        shadowOf(Looper.getMainLooper()).idle();
        for (TextView t : findAll(picker, TextView.class)) {
            if ("确定".contentEquals(t.getText()) && t.isShown()) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no picker shown");
    }

    /**
     * Collects in depth-first preorder, the view itself before each child subtree in index order,
     * so get(0) is the first match in the tree.
     */
    static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}

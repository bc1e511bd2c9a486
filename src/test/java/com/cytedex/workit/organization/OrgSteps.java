package com.cytedex.workit.organization;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.organization.OrganizationNewUserActivity_;
import com.cytedex.workit.adapter.WorkerMailAdapter;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import standin.server.Store;
import standin.server.WorkerRoutes;

import static com.cytedex.workit.Views.layOut;
import static com.cytedex.workit.Views.tap;
import static com.cytedex.workit.Views.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the organisation and mailbox tests share: the pickers and the tree, finding views. */
public final class OrgSteps {

    private OrgSteps() {
    }

    /** Taps the seed company in the organisation picker and starts the people screen it opens. */
    public static Activity openCompany(Activity picker) throws Exception {
        RecyclerView companies = picker.findViewById(R.id.recyclerView);
        Await.until(() -> companies.getAdapter().getItemCount() == 5);
        assertEquals("Example Trading Co., Ltd.", text(row(companies, PickerTest.COMPANY_ROW), R.id.company_name));
        tap(row(companies, PickerTest.COMPANY_ROW));
        Intent toPeople = shadowOf(picker).getNextStartedActivity();
        assertEquals(OrganizationNewUserActivity_.class.getName(), toPeople.getComponent().getClassName());
        Activity people = Launcher.start(toPeople);
        RecyclerView list = people.findViewById(R.id.recyclerView);
        Await.until(() -> list.getAdapter().getItemCount() == 4);
        return people;
    }

    public static void search(Activity screen, String words) {
        EditText search = screen.findViewById(R.id.search_et);
        search.setText(words);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void handBack(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the people picker (OrganizationNewActivity_) does: keeps the picks, answers 5 with "select". */
    public static void pickPeople(Activity screen, Intent pick, long... workerIds) {
        Store store = AppServer.get().store();
        SelectedWorkersHolder.getInstance().clear();
        for (long id : workerIds) {
            SelectedWorkersHolder.getInstance().add(new Gson().fromJson(
                    WorkerRoutes.loginVo(store, store.get(WorkerRoutes.WORKERS, id)), WorkersBean.class));
        }
        shadowOf(screen).receiveResult(pick, 5, new Intent().putExtra("select", true));
    }

    public static List<String> names(List<WorkersBean> workers) {
        List<String> names = new ArrayList<>();
        for (WorkersBean worker : workers) {
            names.add(worker.getName());
        }
        return names;
    }

    /** The row's view of a list after a layout pass. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The tree screen's list once it shows the workers of an organisation: their names. */
    public static List<String> shownWorkers(Activity tree) {
        ListView list = tree.findViewById(R.id.organizationListView);
        List<String> names = new ArrayList<>();
        Await.until(() -> list.getAdapter() instanceof WorkerMailAdapter);
        for (WorkerVo worker : ((WorkerMailAdapter) list.getAdapter()).getItems()) {
            names.add(worker.getName());
        }
        return names;
    }

    /** The breadcrumb's labels. */
    public static List<String> breadcrumb(Activity tree) {
        LinearLayout crumbs = tree.findViewById(R.id.organization_layout);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < crumbs.getChildCount(); i++) {
            labels.add(((TextView) crumbs.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    /**
     * Goes up to the company (the first label of the breadcrumb), opens the department of that
     * name and waits for its workers.
     */
    public static void openDepartment(Activity tree, String department) {
        ListView list = tree.findViewById(R.id.organizationListView);
        Await.until(() -> list.getAdapter() instanceof WorkerMailAdapter && list.getAdapter().getCount() > 0);
        ((LinearLayout) tree.findViewById(R.id.organization_layout)).getChildAt(0).performClick();
        Await.until(() -> !(list.getAdapter() instanceof WorkerMailAdapter) && list.getAdapter().getCount() == 4);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (department.equals(((OrganizationDto) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        Await.until(() -> list.getAdapter() instanceof WorkerMailAdapter
                && breadcrumb(tree).get(breadcrumb(tree).size() - 1).equals(department));
    }

    /** Taps the worker of that row of the tree's list. */
    public static void tapWorker(Activity tree, int position) {
        ListView list = tree.findViewById(R.id.organizationListView);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The approver field's answer from the tree: the department opened and its first worker tapped. */
    public static void pickInTree(Activity form, String department) throws Exception {
        Activity tree = Launcher.start(shadowOf(form).getNextStartedActivity());
        openDepartment(tree, department);
        tapWorker(tree, 0);
        assertEquals(1, shadowOf(tree).getResultCode());
        handBack(tree, form);
    }
}

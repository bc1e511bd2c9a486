/*
 * Tests the organisation tree opened the way the mail address book opens it. It starts at the
 * signed-in worker's own department under the company, moves through the breadcrumb to another
 * department, and writes each worker shown into the local WorkerDao cache. Tapping a worker pops
 * up a card. Reopening a department after the server's data has changed must show and cache the
 * new names. An unverified worker gets a toast instead of a list of workers.
 */
package com.cytedex.workit.organization;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.OrganizationActivity_;
import com.cytedex.workit.database.WorkerDao;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.Store;
import standin.server.WorkerRoutes;

import static com.cytedex.workit.Accounts.signIn;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.organization.OrgSteps.breadcrumb;
import static com.cytedex.workit.organization.OrgSteps.openDepartment;
import static com.cytedex.workit.organization.OrgSteps.shownWorkers;
import static com.cytedex.workit.organization.OrgSteps.tapWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The organisation tree, from the worker's own department up to the company and down again. */
@RunWith(RobolectricTestRunner.class)
public class TreeTest {

    /** From the mail address book: a department's workers, kept for chat, and a worker's card. */
    @Test
    public void treeOpensADepartmentAndShowsAWorkersCard() throws Exception {
        signIn(1);
        Activity tree = Launcher.start(OrganizationActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .from("MailFragment").get());
        // Worker 1's own department opens first, with the company and the department in the
        // breadcrumb.
        assertEquals(List.of("Zhang Wei"), shownWorkers(tree));
        assertEquals(List.of("Example Trading Co., Ltd.", "Management"), breadcrumb(tree));

        openDepartment(tree, "Finance");
        assertEquals(List.of("Example Trading Co., Ltd.", "Finance"), breadcrumb(tree));
        assertEquals(List.of("Wang Fang"), shownWorkers(tree));
        // countWorkers takes the id as a string; a count of 1 means the Finance worker, id 3, was
        // stored once.
        assertEquals(1, new WorkerDao(tree).countWorkers("3"));

        tapWorker(tree, 0);
        // From the mail entry, a tapped worker gets a card and the tree does not finish with a
        // result, unlike the approver-field path in OrgSteps.pickInTree.
        assertFalse(tree.isFinishing());
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewPager pager = card.findViewById(R.id.transparent_viewpager);
        View page = pager.getChildAt(0);
        assertEquals("Wang Fang", ((TextView) page.findViewById(R.id.pop_name)).getText().toString());
        assertEquals("Finance", ((TextView) page.findViewById(R.id.pop_department)).getText().toString());
        // The card shows the mobile masked as eleven asterisks.
        assertEquals("***********", ((TextView) page.findViewById(R.id.pop_phone)).getText().toString());
    }

    /** A department seen again after a colleague's new name and a newcomer: both are kept for chat. */
    @Test
    public void aRenamedWorkerAndANewcomerAreBothKept() throws Exception {
        Store store = signIn(1);
        Activity tree = Launcher.start(OrganizationActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .from("MailFragment").get());
        openDepartment(tree, "Finance");
        // The rename and the newcomer are added to the store after the first visit, so only a
        // fresh load can show them.
        store.get(WorkerRoutes.WORKERS, 3).addProperty("name", "Wang Li");
        // The newcomer is a copy of worker 3's record, so it falls in the same department; the new
        // id and uid make it a separate worker.
        JsonObject newcomer = store.get(WorkerRoutes.WORKERS, 3).deepCopy();
        newcomer.addProperty("id", 300);
        newcomer.addProperty("uid", 300);
        newcomer.addProperty("name", "Zhou Min");
        store.add(WorkerRoutes.WORKERS, newcomer);

        openDepartment(tree, "Finance");
        assertEquals(List.of("Wang Li", "Zhou Min"), shownWorkers(tree));
        WorkerDao cache = new WorkerDao(tree);
        // A lookup by id returns the new name, so the cached row follows the rename.
        assertEquals("Wang Li", cache.queryWorkers("3").get(0).getName());
        assertEquals("Zhou Min", cache.queryWorkers("300").get(0).getName());
    }

    /** A worker whose account is not verified is told so instead of being shown the people. */
    @Test
    public void anUnverifiedWorkerSeesNoPeople() throws Exception {
        // Worker 4 is the account this test expects to be unverified.
        signIn(4);
        Activity tree = Launcher.start(OrganizationActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .from("MailFragment").get());
        Await.until(() -> "您尚未认证，不能使用组织通讯录！".equals(toast()));
        // The breadcrumb is still built for the worker's own department, even though no workers
        // are listed.
        assertEquals(List.of("Example Trading Co., Ltd.", "Engineering"), breadcrumb(tree));
    }
}

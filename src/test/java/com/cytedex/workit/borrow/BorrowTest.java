/*
 * Robolectric tests that drive the borrow screens against AppServer and check each step both on
 * screen and in the borrow's statusId kept in the store. borrow() puts borrows straight into the
 * store. overview() logs in through the splash and login screens and opens the borrow overview.
 * lists(), detail() and act() then go from the overview to a tab of the lists screen, and from
 * there to a borrow's detail. Each step takes the intent the previous screen recorded and starts
 * it with Launcher.start, so the earlier screens stay alive and can be checked again after a
 * reload. Tab reads go through goods() or assertShows() before a row is tapped, and a pause()
 * separates taps so ClickUtil.CLICK_INTERVAL has passed.
 */
package com.cytedex.workit.borrow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.borrow.AddBorrowActivity_;
import com.cytedex.workit.activity.borrow.ArticleManagementActivity_;
import com.cytedex.workit.activity.borrow.BorrowActivity_;
import com.cytedex.workit.activity.borrow.BorrowDetailActivity_;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.utils.ClickUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.server.Store;

import static com.cytedex.workit.Views.find;
import static com.cytedex.workit.Views.all;
import static com.cytedex.workit.Views.layOut;
import static com.cytedex.workit.Views.tap;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Borrowing goods, from the office tab's 借阅 button. Zhang Wei (worker 1) borrows;
 * Li Na (worker 2) manages the seed's Projector and Laptop.
 */
@RunWith(RobolectricTestRunner.class)
public class BorrowTest {

    /**
     * Login phone of worker 1, the borrower; it goes with the password passed beside it in each
     * overview call.
     */
    private static final String BORROWER = "13800000001";
    /**
     * Login phone of worker 2, who manages the seeded goods.
     */
    private static final String MANAGER = "13800000002";
    /**
     * statusId values in the order a borrow moves through them. A borrower sees 0 in tab 0, 1 in
     * tab 1, and 2 or 3 in tab 2. A manager still sees 2 in tab 1, with the confirm action, until
     * it becomes 3.
     */
    private static final int WAITING = 0;
    private static final int OUT = 1;
    private static final int RETURNED = 2;
    private static final int CONFIRMED = 3;
    /** The return date of the borrows put in the store. */
    private static final long DUE = 2000L * 86400000L;

    /** The overview counts my borrows awaiting approval and the goods I manage that are out. */
    @Test
    public void overviewCountsPendingBorrowsAndGoodsOut() throws Exception {
        AppServer.fresh();
        // Worked counts: the manager (admin 2) has borrows 2 (out) and 3 (returned, not confirmed)
        // on its goods, giving 2 not yet returned. The manager has none of its own awaiting
        // approval, giving 0. The borrower (worker 1) has borrow 1 awaiting approval and manages
        // nothing.
        borrow(1, 2, 1, WAITING);
        borrow(1, 2, 2, OUT);
        borrow(3, 2, 2, RETURNED);
        borrow(3, 2, 1, CONFIRMED);

        Activity manager = overview(MANAGER, "654321");
        assertEquals("2件未归还", text(manager, R.id.mang_num));
        assertEquals("0件待审批", text(manager, R.id.mang_num_no));

        Activity borrower = overview(BORROWER, "123456");
        assertEquals("1件待审批", text(borrower, R.id.mang_num_no));
        assertEquals("0件未归还", text(borrower, R.id.mang_num));
    }

    /** The borrower fills in the form and the server keeps the borrow, awaiting approval. */
    @Test
    public void applyToBorrowAnItem() throws Exception {
        AppServer.fresh();
        Activity form = openForm(overview(BORROWER, "123456"));
        // Organisation 1's lists feed the goods and reason pickers used below.
        chooseOrganisation(form, 1, "Example Trading Co., Ltd.");
        tap(form, R.id.borrow_goods_ll);
        // Picker index 1 is the second goods item, Laptop, which the store keeps as goodsId 2;
        // picking it also fills in its manager.
        pick(form, 1);
        assertEquals("Laptop", text(form, R.id.borrow_goods));
        assertEquals("Li Na", text(form, R.id.borrow_manage));
        ((EditText) form.findViewById(R.id.et_goods)).setText("with charger");
        tap(form, R.id.borrow_reason_ll);
        pick(form, 1);
        assertEquals("Training", text(form, R.id.borrow_reason));
        // The start date is confirmed at the picker's default, while the end date is moved a year
        // on, so the return date comes after the start as asserted at 216.
        tap(form, R.id.borrow_sta_time_ll);
        confirm(form);
        tap(form, R.id.borrow_end_time_ll);
        nextYear(form);
        confirm(form);
        ((EditText) form.findViewById(R.id.et_reason)).setText("new staff course");
        tap(form, R.id.borrow_submit);

        // The form finishes only after the server accepted the borrow.
        Await.until(form::isFinishing);
        assertEquals("申请成功", toast());
        // Index 0 is the borrow just sent, since the test started with no borrows in the store.
        JsonObject kept = AppServer.get().store().all("borrows").get(0);
        assertEquals(1L, (long) Store.number(kept, "workerId"));
        assertEquals(2L, (long) Store.number(kept, "adminId"));
        assertEquals(2L, (long) Store.number(kept, "goodsId"));
        assertEquals(2L, (long) Store.number(kept, "reasonId"));
        assertEquals(1L, (long) Store.number(kept, "organizationId"));
        assertEquals("with charger", Store.text(kept, "wpms"));
        assertEquals("new staff course", Store.text(kept, "remake"));
        // A new borrow is kept awaiting approval whatever the form sends.
        assertEquals(WAITING, (long) Store.number(kept, "statusId"));
        assertTrue(Store.number(kept, "yjghDate") > Store.number(kept, "jyksDate"));
    }

    /** My borrows and the managed goods' borrows, each in the tab of its state. */
    @Test
    public void listsShowEachBorrowInTheTabOfItsState() throws Exception {
        AppServer.fresh();
        borrow(1, 2, 1, WAITING);
        borrow(1, 2, 2, OUT);
        borrow(3, 2, 1, CONFIRMED);

        // Borrow 3 belongs to worker 3, so the borrower's tab 2 stays empty while the manager's
        // tab 2 shows it.
        Activity mine = lists(overview(BORROWER, "123456"), R.id.my_borr_ll, "1");
        assertShows(mine, 0, "Projector");
        assertShows(mine, 1, "Laptop");
        assertShows(mine, 2);
        // The out borrow's row shows its due date, DUE formatted with day().
        assertEquals("预计归还时间：" + day(DUE), text(row(mine, 1, 0), R.id.tx_ststus));

        Activity managed = lists(overview(MANAGER, "654321"), R.id.borr_ll, "0");
        assertShows(managed, 0, "Projector");
        assertEquals("Zhang Wei", text(row(managed, 0, 0), R.id.tx_name));
        assertShows(managed, 1, "Laptop");
        assertShows(managed, 2, "Projector");
    }

    /** The manager opens a borrow awaiting approval and approves it; it moves to 待归还. */
    @Test
    public void managerApprovesABorrowFromItsDetail() throws Exception {
        AppServer.fresh();
        long id = borrow(1, 2, 2, WAITING);

        Activity managed = lists(overview(MANAGER, "654321"), R.id.borr_ll, "0");
        // Row 0 of tab 0 opens the detail with flags 1, the tab index plus one, as checked in
        // detail().
        Activity detail = detail(managed, 0, 0);
        // The scroll view turns visible once the borrow has loaded, so the fields are read only
        // after that.
        Await.until(() -> detail.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        assertEquals("Zhang Wei", text(detail, R.id.borrow_Name));
        assertEquals("Laptop", text(detail, R.id.borrow_goods));
        assertEquals("Training", text(detail, R.id.borrow_reason));
        assertEquals("待审批", text(detail, R.id.status_name));
        // The manager block is hidden when the manager views the borrow.
        assertEquals(View.GONE, detail.findViewById(R.id.good_mang_ll).getVisibility());
        assertEquals("同意借用", text(detail, R.id.borrow_submit));

        tap(detail, R.id.borrow_submit);
        Await.until(detail::isFinishing);
        // After approval the store has the borrow out; the still-open lists screen reloads, so tab
        // 0 empties and tab 1 gains it.
        assertEquals(OUT, state(id));
        assertShows(managed, 0);
        assertShows(managed, 1, "Laptop");
    }

    /**
     * The whole way: apply, approve, return, confirm. At each step each side sees the borrow in
     * the right tab with the right action, and the overview counts follow.
     */
    @Test
    public void borrowGoesThroughApprovalReturnAndConfirmation() throws Exception {
        AppServer.fresh();
        long id = borrow(1, 2, 1, WAITING);
        Activity borrower = overview(BORROWER, "123456");
        assertEquals("1件待审批", text(borrower, R.id.mang_num_no));
        Activity mine = lists(borrower, R.id.my_borr_ll, "1");
        assertShows(mine, 0, "Projector");
        // While awaiting approval, the borrower's detail shows the state with no action button.
        assertNoAction(detail(mine, 0, 0), "待审批");

        Activity manager = overview(MANAGER, "654321");
        assertEquals("0件未归还", text(manager, R.id.mang_num));
        // The lists screen is opened fresh from a new manager overview, so its tabs load the
        // current state.
        act(detail(lists(manager, R.id.borr_ll, "0"), 0, 0), "同意借用");
        assertEquals(OUT, state(id));
        Activity managed = lists(manager, R.id.borr_ll, "0");
        assertShows(managed, 0);
        // Once approved, the manager sees the borrow in tab 1 with no action until the borrower
        // returns it.
        assertNoAction(detail(managed, 1, 0), "已批准");
        assertEquals("1件未归还", text(overview(MANAGER, "654321"), R.id.mang_num));

        Activity again = overview(BORROWER, "123456");
        assertEquals("0件待审批", text(again, R.id.mang_num_no));
        mine = lists(again, R.id.my_borr_ll, "1");
        assertShows(mine, 0);
        // The borrower returns it from tab 1; the store moves it to returned.
        act(detail(mine, 1, 0), "点击归还");
        assertEquals(RETURNED, state(id));
        assertShows(mine, 1);
        // A freshly opened lists screen shows the returned borrow in the borrower's tab 2, while
        // the old screen's tab 1 empties.
        assertShows(lists(again, R.id.my_borr_ll, "1"), 2, "Projector");

        managed = lists(overview(MANAGER, "654321"), R.id.borr_ll, "0");
        // For the manager a returned borrow stays in tab 1, now offering the confirm action.
        act(detail(managed, 1, 0), "确认归还");
        assertEquals(CONFIRMED, state(id));
        assertShows(managed, 1);
        assertShows(managed, 2, "Projector");
        Activity last = overview(MANAGER, "654321");
        assertEquals("0件未归还", text(last, R.id.mang_num));
        Activity done = lists(last, R.id.borr_ll, "0");
        assertShows(done, 2, "Projector");
        // The row shows the actual return date, which the confirmed borrow now has, formatted the
        // same way as the current time here.
        assertEquals("归还时间：" + day(System.currentTimeMillis()), text(row(done, 2, 0), R.id.tx_ststus));
    }

    /** A step the borrow has already passed is refused: the screen says why and stays open. */
    @Test
    public void staleActionIsRefusedAndTheBorrowKeepsItsState() throws Exception {
        AppServer.fresh();
        long id = borrow(1, 2, 2, WAITING);
        Activity detail = detail(lists(overview(MANAGER, "654321"), R.id.borr_ll, "0"), 0, 0);
        Await.until(() -> "同意借用".equals(text(detail, R.id.borrow_submit)));
        // The store moves the borrow to out behind the screen, so the detail still offers approval
        // for a step already passed.
        AppServer.get().store().get("borrows", id).addProperty("statusId", OUT);

        tap(detail, R.id.borrow_submit);
        // The refusal arrives as a toast; the loop waits for it because the request answers
        // asynchronously.
        Await.until(() -> toast() != null && toast().contains("不能再办理"));
        assertFalse(detail.isFinishing());
        // The refused approval leaves the store state as it was set at 314.
        assertEquals(OUT, state(id));
    }

    /** The form asks for each choice in turn and sends nothing until the dates are in order. */
    @Test
    public void formRefusesMissingChoicesAndAReturnNotAfterTheStart() throws Exception {
        AppServer.fresh();
        Activity form = openForm(overview(BORROWER, "123456"));
        // Requests sent so far, so that 350 can count only those caused by the steps below.
        int sent = AppServer.get().requests().size();
        tap(form, R.id.borrow_goods_ll);
        assertEquals("请选择组织", toast());
        // Clearing the toasts makes the identical prompt at 332 prove a second toast was shown.
        ShadowToast.reset();
        tap(form, R.id.borrow_submit);
        assertEquals("请选择组织", toast());

        chooseOrganisation(form, 5, "Engineering");
        tap(form, R.id.borrow_submit);
        assertEquals("请选择物品", toast());
        tap(form, R.id.borrow_goods_ll);
        pick(form, 0);
        tap(form, R.id.borrow_reason_ll);
        pick(form, 0);
        tap(form, R.id.borrow_submit);
        assertEquals("请选择借用时间", toast());
        // The end date keeps the default while the start is moved a year on, so the return is
        // before the start and the submit is refused.
        tap(form, R.id.borrow_end_time_ll);
        confirm(form);
        tap(form, R.id.borrow_sta_time_ll);
        nextYear(form);
        confirm(form);
        tap(form, R.id.borrow_submit);
        assertEquals("归还时间必须晚于借用时间", toast());
        // Only two requests go out during all these steps, and the empty store at 351 shows none
        // of them made a borrow.
        assertEquals(sent + 2, AppServer.get().requests().size());
        assertEquals(0, AppServer.get().store().size("borrows"));
        assertFalse(form.isFinishing());
    }

    /** Choosing another organisation drops the goods and manager picked in the first one. */
    @Test
    public void anotherOrganisationDropsTheGoodsPickedInTheFirst() throws Exception {
        AppServer.fresh();
        Activity form = openForm(overview(BORROWER, "123456"));
        chooseOrganisation(form, 1, "Example Trading Co., Ltd.");
        tap(form, R.id.borrow_goods_ll);
        pick(form, 1);
        assertEquals("Laptop", text(form, R.id.borrow_goods));

        // Waits out the click interval so choosing the second organisation is not dropped as too
        // close to the last tap.
        pause();
        chooseOrganisation(form, 5, "Engineering");
        // Changing organisation clears the manager picked with the first organisation's goods, so
        // the submit asks for goods again.
        assertEquals("", text(form, R.id.borrow_manage));
        tap(form, R.id.borrow_submit);
        assertEquals("请选择物品", toast());
        tap(form, R.id.borrow_goods_ll);
        pick(form, 0);
        // In organisation 5, index 0 is Measuring tape, with its own manager filled in.
        assertEquals("Measuring tape", text(form, R.id.borrow_goods));
        assertEquals("Chen Jie", text(form, R.id.borrow_manage));
    }

    // Shared steps.

    /** A borrow in the store as the app's form sends it, moved on to the given state. */
    private static long borrow(long workerId, long adminId, long goodsId, int state) {
        // The fields and formats follow what the form sends: dates as strings of milliseconds,
        // with organisation 1 and reason 2 fixed.
        JsonObject b = new JsonObject();
        b.addProperty("workerId", workerId);
        b.addProperty("adminId", adminId);
        b.addProperty("organizationId", 1);
        b.addProperty("goodsId", goodsId);
        b.addProperty("reasonId", 2);
        b.addProperty("jyksDate", String.valueOf(1000L));
        b.addProperty("yjghDate", String.valueOf(DUE));
        b.addProperty("statusId", state);
        // Only returned and confirmed borrows get a return date, stamped now, which is what the
        // row at 304 shows.
        if (state >= RETURNED) {
            b.addProperty("sjghDate", String.valueOf(System.currentTimeMillis()));
        }
        // Returns the id the store assigned, used by state() to follow this borrow.
        return AppServer.get().store().add("borrows", b).get("id").getAsLong();
    }

    private static long state(long id) {
        return Store.number(AppServer.get().store().get("borrows", id), "statusId");
    }

    private static String day(long millis) {
        // Uses the JVM default time zone, matching the dates the rows print for the same
        // milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /**
     * Logs in on a device of its own (stored settings cleared) through the login screen, then
     * opens 借阅 from the office tab of the main screen.
     */
    private static Activity overview(String phone, String password) throws Exception {
        // Clearing the stored settings removes any earlier login, so each overview is a separate
        // user's device.
        SPUtils.getInstance().clear(true);
        // Set after the clear, so the splash's next started activity is the login screen read at
        // 411.
        SPUtils.getInstance().put("HAS_INSTALL", true);
        Activity splash = Launcher.launch();
        Activity login = Launcher.start(shadowOf(splash).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.login_code)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // Login finishes only when accepted, and its next started activity is the main screen.
        Await.until(login::isFinishing);
        Activity main = startMain(shadowOf(login).getNextStartedActivity());
        Activity overview = Launcher.start(started(tap(main, R.id.borrow_img), BorrowActivity_.class));
        // The counts are empty until the overview's request is answered.
        Await.until(() -> !text(overview, R.id.mang_num).isEmpty());
        return overview;
    }

    /**
     * The main screen as Launcher.start starts it, on a device on Wi-Fi (it reads the DHCP
     * addresses), letting its bottom bar's opening animations end first.
     */
    private static Activity startMain(Intent intent) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The main screen reads the DHCP info, so an empty DhcpInfo is set before it is created.
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class, intent).create();
        // Advancing the looper one second after create lets the bottom bar's animations end before
        // start and resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start().postCreate(null).resume().visible();
        // Runs what start and resume posted, so taps on the main screen find it ready.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private static Activity openForm(Activity overview) throws Exception {
        return Launcher.start(started(tap(overview, R.id.add_borrow_btn), AddBorrowActivity_.class));
    }

    /** The organisation row opens the picker for a company; it answers with the chosen one. */
    private static void chooseOrganisation(Activity form, int id, String name) throws Exception {
        tap(form, R.id.borrow_commp_ll);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // The form opens the picker with request code 101, and the result is sent back at 450 with
        // code 109 and the chosen company's extras.
        assertEquals(101, started.requestCode);
        Intent picker = started.intent;
        assertEquals(OrganizationNewActivity_.class.getName(), picker.getComponent().getClassName());
        assertEquals("Company", picker.getStringExtra("from"));
        Intent chosen = new Intent().putExtra("companyId", id).putExtra("companyName", name);
        shadowOf(form).receiveResult(picker, 109, chosen);
        assertEquals(name, text(form, R.id.borrow_com));
    }

    /** Opens the lists from an overview row, as borrower ("1") or manager ("0"). */
    private static Activity lists(Activity overview, int rowId, String type) throws Exception {
        Intent intent = started(tap(overview, rowId), ArticleManagementActivity_.class);
        // The type extra tells the lists screen whose borrows to load: "1" for the borrower, "0"
        // for the manager.
        assertEquals(type, intent.getStringExtra("type"));
        return Launcher.start(intent);
    }

    /** Shows a tab of the lists screen. */
    private static Activity lists(Activity lists, int tab) {
        ((ViewPager) lists.findViewById(R.id.mViewPage)).setCurrentItem(tab);
        // Idling lets the ViewPager create and attach the tab's fragment before page() looks it
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return lists;
    }

    /** The goods names a tab shows, once its answer is in (the list or the empty note shows). */
    private static List<String> goods(Activity lists, int tab) {
        // Waits for either the empty note or a list with rows, so it is not read before the tab's
        // answer arrives.
        View page = page(lists(lists, tab), tab).requireView();
        RecyclerView list = page.findViewById(R.id.recycleView);
        View empty = page.findViewById(R.id.emptView);
        Await.until(() -> empty.getVisibility() == View.VISIBLE || list.getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        // An empty note on screen means no names, even if the adapter still holds rows from an
        // earlier load.
        for (int i = 0; i < list.getAdapter().getItemCount() && empty.getVisibility() != View.VISIBLE; i++) {
            names.add(text(row(lists, tab, i), R.id.tx_type));
        }
        return names;
    }

    /** The tab shows these goods, once its (re)load is answered. */
    private static void assertShows(Activity lists, int tab, String... names) {
        List<String> expected = Arrays.asList(names);
        try {
            // Await.until signals a timeout with an AssertionError; repeating the check with
            // assertEquals reports expected and actual lists.
            Await.until(() -> goods(lists, tab).equals(expected));
        } catch (AssertionError timedOut) {
            assertEquals(expected, goods(lists, tab));
        }
    }

    private static Fragment page(Activity lists, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and position,
        // so a tab's fragment can be found by index.
        return ((FragmentActivity) lists).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mViewPage + ":" + tab);
    }

    /** A tab's row after a layout pass. */
    private static View row(Activity lists, int tab, int position) {
        RecyclerView list = page(lists, tab).requireView().findViewById(R.id.recycleView);
        // Without a layout pass the RecyclerView has no view holders and
        // findViewHolderForAdapterPosition returns null.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of a tab and starts the detail it opens. */
    private static Activity detail(Activity lists, int tab, int position) throws Exception {
        // Reads the tab first so its rows are loaded, then pauses so the row tap is not within the
        // click interval of the last tap.
        goods(lists, tab);
        pause();
        row(lists, tab, position).performClick();
        Intent intent = started(lists, BorrowDetailActivity_.class);
        // The detail gets flags as the tab index plus one: tab 0 gives 1 and tab 2 gives 3.
        assertEquals(tab + 1, intent.getIntExtra("flags", 0));
        return Launcher.start(intent);
    }

    /** The detail offers the action; tapping it closes the screen. */
    private static void act(Activity detail, String action) throws Exception {
        // The action text is set only after the borrow loads, shown by the scroll view turning
        // visible.
        Await.until(() -> detail.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        assertEquals(action, text(detail, R.id.borrow_submit));
        tap(detail, R.id.borrow_submit);
        Await.until(detail::isFinishing);
        // The screen finishes only after the server accepted the step.
        assertEquals("审批成功", toast());
    }

    private static void assertNoAction(Activity detail, String status) {
        Await.until(() -> detail.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        assertEquals(status, text(detail, R.id.status_name));
        assertEquals(View.GONE, detail.findViewById(R.id.borrow_submit).getVisibility());
    }

    /** Picks the row of the picker on screen and confirms it. */
    private static void pick(Activity screen, int index) {
        // The picker dialog appears after its list is loaded, so the wait comes before setting the
        // value.
        Await.until(() -> find(content(screen), NumberPicker.class) != null);
        find(content(screen), NumberPicker.class).setValue(index);
        confirm(screen);
    }

    /** Turns the date picker's year wheel one year on. */
    private static void nextYear(Activity screen) {
        NumberPicker year = find(content(screen), NumberPicker.class);
        int from = year.getValue();
        year.setValue(from + 1);
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand to let the date picker update its days.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, from, from + 1);
    }

    private static void confirm(Activity screen) {
        // Finds the picker's confirm button by its text; the idle runs the work its click posted.
        for (TextView button : all(content(screen), TextView.class)) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no picker on screen");
    }

    private static ViewGroup content(Activity screen) {
        return screen.findViewById(android.R.id.content);
    }

    private static void pause() throws InterruptedException {
        // 50 ms over the click interval, so the next tap is not within it.
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 50);
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // Checks the target class, so a tap that opened a different screen fails here rather than
        // later.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}

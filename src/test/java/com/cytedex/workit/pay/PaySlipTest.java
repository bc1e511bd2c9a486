/*
 * Runs the pay-slip flow end to end. It logs in through the splash and welcome screens, taps the
 * 工资条 entry in the office grid, answers the password popup the slip screen shows, and uses the
 * settings and forgot-password screens that change the pay password. The helpers keep the order
 * the app needs: login comes before the grid, openSlip comes before typePin or openReset, and each
 * helper reads the intent that the previous tap started. lastSlip is the shared state: openSlip
 * sets it, and assertSlipEnds and openReset read it. Results are checked on screen and in the
 * server's store, whose worker records hold payPassword and idCardNo.
 */
package com.cytedex.workit.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.me.ForgetPayPwdActivity_;
import com.cytedex.workit.activity.me.SetPayPwdActivity_;
import com.cytedex.workit.activity.me.SettingActivity_;
import com.cytedex.workit.activity.other.UpdataActivity_;
import com.cytedex.workit.activity.pay.PaySlipActivity_;
import com.cytedex.workit.utils.ClickUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.PayRoutes;
import standin.server.WorkerRoutes;

import static com.cytedex.workit.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay slip behind its password, from the office tab's 工资条 entry. */
@RunWith(RobolectricTestRunner.class)
public class PaySlipTest {

    /** The 工资条 entry's place in the office grid (after the grid's header). */
    private static final int PAY_ENTRY = 4;

    /** The pay-slip screen that openSlip started last. */
    private Activity lastSlip;

    @Test
    public void firstVisitSetsThePasswordAndShowsTheSlipLaterVisitsVerifyIt() throws Exception {
        AppServer.fresh();
        // Worker 2 has no pay password yet, so the popup asks for one to be set.
        Activity main = login("13800000002", "654321");

        PopupWindow popup = openSlip(main);
        assertEquals("设置密码", text(popup, R.id.title_tv));
        typePin(popup, "1234");
        Await.until(() -> !popup.isShowing());
        // The PIN is stored on the worker exactly as typed, and the local USER_PAY_STATUS flag
        // becomes 1.
        assertEquals("1234", worker(2).get("payPassword").getAsString());
        assertEquals(1, SPUtils.getInstance().getInt("USER_PAY_STATUS"));
        assertSlipEnds(lastSlip, "9520.50");

        // The second visit shows the verify title, because a password now exists.
        PopupWindow again = openSlip(main);
        assertEquals("验证密码", text(again, R.id.title_tv));
        typePin(again, "1234");
        Await.until(() -> !again.isShowing());
        assertSlipEnds(lastSlip, "9520.50");
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndKeepsAsking() throws Exception {
        AppServer.fresh();
        // Worker 1 already has a pay password, as the change tests show, and 1111 is not it.
        PopupWindow popup = openSlip(login("13800000001", "123456"));
        typePin(popup, "1111");
        Await.until(() -> "密码错误".equals(toast()));
        assertTrue(popup.isShowing());
        // The slip list stays empty while the popup is showing, so no pay rows load before a
        // correct PIN.
        assertEquals(0, ((RecyclerView) lastSlip.findViewById(R.id.recyclerView_pay)).getAdapter().getItemCount());
    }

    @Test
    public void changeFromSettingsNeedsTheOldPasswordAndTheNewOneOpensTheSlip() throws Exception {
        AppServer.fresh();
        Activity main = login("13800000001", "123456");
        Activity change = openChange();

        // The first value is worker 1's current pay password; the new one is typed twice.
        fill(change, "888888", "4321", "4321");
        Await.until(change::isFinishing);
        assertEquals("4321", worker(1).get("payPassword").getAsString());

        PopupWindow popup = openSlip(main);
        typePin(popup, "4321");
        Await.until(() -> !popup.isShowing());
        assertSlipEnds(lastSlip, "15870.00");
    }

    @Test
    public void changeRefusesAWrongOldPasswordAndAMismatchedConfirmation() throws Exception {
        AppServer.fresh();
        login("13800000001", "123456");
        Activity change = openChange();
        fill(change, "888888", "4321", "4322");
        Await.until(() -> "两次密码不一致,请重新输入".equals(toast()));
        // The mismatch is caught on the device: no logged request mentions modifypwd.
        assertFalse(AppServer.get().requests().stream().anyMatch(r -> r.contains("modifypwd")));

        // A wrong old password with a matching confirmation is refused as well, and the stored
        // password does not change.
        fill(change, "000000", "4321", "4321");
        Await.until(() -> "旧密码错误".equals(toast()));
        assertFalse(change.isFinishing());
        assertEquals("888888", worker(1).get("payPassword").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCodeAndTheNewOneWorks() throws Exception {
        AppServer.fresh();
        PopupWindow popup = openSlip(login("13800000001", "123456"));
        Activity reset = openReset(popup);
        // The reset screen is filled in with the signed-in phone number.
        assertEquals("13800000001", ((TextView) reset.findViewById(R.id.phone_number)).getText().toString());

        reset.findViewById(R.id.get_code).performClick();
        // The texted code is read from the server's code store, not from the screen.
        Await.until(() -> sentCode() != null);
        // Sending a code disables the code button.
        assertFalse(reset.findViewById(R.id.get_code).isEnabled());
        submitReset(reset, sentCode(), "5678", "5678");
        Await.until(reset::isFinishing);
        assertEquals("5678", worker(1).get("payPassword").getAsString());

        // The popup opened before the reset is still showing and accepts the new PIN.
        typePin(popup, "5678");
        Await.until(() -> !popup.isShowing());
        assertSlipEnds(lastSlip, "15870.00");
    }

    @Test
    public void resetRefusesAMismatchedConfirmationAndAWrongCode() throws Exception {
        AppServer.fresh();
        Activity reset = openReset(openSlip(login("13800000001", "123456")));
        reset.findViewById(R.id.get_code).performClick();
        // The app's answer to the sent code comes first, so that its toast cannot follow the next one.
        Await.until(() -> "验证码已发送".equals(toast()));
        String code = sentCode();

        submitReset(reset, code, "5678", "8765");
        Await.until(() -> "两次密码不一致".equals(toast()));

        // Picks a code that must differ from the sent one: 000000, or 111111 when the sent code is
        // itself 000000.
        submitReset(reset, code.equals("000000") ? "111111" : "000000", "5678", "5678");
        Await.until(() -> "wrong verification code".equals(toast()));
        assertFalse(reset.isFinishing());
        assertEquals("888888", worker(1).get("payPassword").getAsString());
        // The refused attempt leaves the sent code in the store unchanged.
        assertEquals(code, sentCode());
    }

    @Test
    public void withoutAnIdNumberTheEntryAsksForItFirstThenTheSlipOpens() throws Exception {
        AppServer.fresh();
        // Worker 4 has no ID number, so the entry starts the ID form instead of the slip.
        Activity main = login("13800000004", "123456");
        Activity idEntry = Launcher.start(tapPayEntry(main));
        assertEquals(UpdataActivity_.class, idEntry.getClass());
        assertEquals("请输入身份证号码", ((EditText) idEntry.findViewById(R.id.updata_ed)).getHint().toString());

        ((EditText) idEntry.findViewById(R.id.updata_ed)).setText("11010119920404002X");
        idEntry.findViewById(R.id.updata_tv).performClick();
        Await.until(idEntry::isFinishing);
        // The number is saved both on the server's worker record and locally in SPUtils under
        // USER_IDNUMBER.
        assertEquals("11010119920404002X", worker(4).get("idCardNo").getAsString());
        assertEquals("11010119920404002X", SPUtils.getInstance().getString("USER_IDNUMBER"));

        // Once the ID is saved, the same entry opens the slip, and 2468 is accepted as worker 4's
        // pay password.
        PopupWindow popup = openSlip(main);
        typePin(popup, "2468");
        Await.until(() -> !popup.isShowing());
        assertSlipEnds(lastSlip, "8300.00");
    }

    @Test
    public void anInvalidIdNumberIsRefusedBeforeAnythingIsSent() throws Exception {
        AppServer.fresh();
        Activity idEntry = Launcher.start(tapPayEntry(login("13800000004", "123456")));
        int sent = AppServer.get().requests().size();

        ((EditText) idEntry.findViewById(R.id.updata_ed)).setText("110101199204040041");
        idEntry.findViewById(R.id.updata_tv).performClick();
        Await.until(() -> "输入正确的身份证号码".equals(toast()));
        // The rejected number sends nothing: the request count matches the one taken before the
        // click.
        assertEquals(sent, AppServer.get().requests().size());
        assertFalse(idEntry.isFinishing());
        assertEquals("", worker(4).get("idCardNo").getAsString());
    }

    // Shared steps.

    /** Logs in through the login screen, as the start reaches it, and opens the main screen. */
    private static Activity login(String phone, String password) throws Exception {
        // HAS_INSTALL is set before launch so that the splash screen goes on to the login screen
        // read below.
        SPUtils.getInstance().put("HAS_INSTALL", true);
        Activity splash = Launcher.launch();
        Activity welcome = Launcher.start(shadowOf(splash).getNextStartedActivity());
        ((EditText) welcome.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) welcome.findViewById(R.id.login_code)).setText(password);
        ((CheckBox) welcome.findViewById(R.id.check_box)).setChecked(true);
        welcome.findViewById(R.id.login).performClick();
        // The login screen finishes once login succeeds; only after that is its next started
        // activity the main screen.
        Await.until(welcome::isFinishing);
        // The device is on a Wi-Fi network (the main screen reads its DHCP addresses).
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // An empty DhcpInfo is enough for the main screen's address reads.
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        return Launcher.start(shadowOf(welcome).getNextStartedActivity());
    }

    /** Taps 工资条 in the office grid (after the grid's guard against quick repeats) and answers what it starts. */
    private static Intent tapPayEntry(Activity main) throws InterruptedException {
        // Sleeps past ClickUtil.CLICK_INTERVAL so this click is not dropped as a quick repeat of
        // the previous one, such as the login tap or an earlier tap on this entry.
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 50);
        RecyclerView grid = main.findViewById(R.id.recycle_office);
        // Scrolls and then lays out at 1080 by 1920 so that a view holder exists for PAY_ENTRY;
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        grid.scrollToPosition(PAY_ENTRY);
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(PAY_ENTRY).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the pay slip from the office grid and answers its password popup. */
    private PopupWindow openSlip(Activity main) throws Exception {
        Intent intent = tapPayEntry(main);
        assertEquals(PaySlipActivity_.class.getName(), intent.getComponent().getClassName());
        lastSlip = Launcher.start(intent);
        // Runs the main looper 100 ms ahead so the popup has been shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Presses the popup's number keys. */
    private static void typePin(PopupWindow popup, String pin) {
        GridView keys = popup.getContentView().findViewById(R.id.gv_keyboard);
        for (char c : pin.toCharArray()) {
            // Maps a digit to its key: digits 1 to 9 sit at positions 0 to 8 and 0 sits at
            // position 10. For example, '4' gives 4 - 1 = 3. No digit maps to position 9.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(keys.getAdapter().getView(position, null, keys), position, position);
        }
    }

    private void assertSlipEnds(Activity slip, String net) {
        RecyclerView list = slip.findViewById(R.id.recyclerView_pay);
        // Waits for rows, then lays out 3000 pixels tall so the last row gets a view holder.
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        int last = list.getAdapter().getItemCount() - 1;
        // The last row holds the net pay, labelled 实发工资.
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        assertEquals("实发工资", ((TextView) row.findViewById(R.id.key_name)).getText().toString());
        assertEquals(net, ((TextView) row.findViewById(R.id.key_value)).getText().toString());
    }

    /** Settings (as the Me tab opens it), then its pay-password row. */
    private static Activity openChange() throws Exception {
        Activity settings = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity_.class));
        // The pay_ll row opens the screen for changing the pay password.
        settings.findViewById(R.id.pay_ll).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetPayPwdActivity_.class.getName(), intent.getComponent().getClassName());
        return Launcher.start(intent);
    }

    private static void fill(Activity change, String old, String password, String confirm) {
        ((EditText) change.findViewById(R.id.old_pwd)).setText(old);
        ((EditText) change.findViewById(R.id.set_pwd)).setText(password);
        ((EditText) change.findViewById(R.id.set_repwd)).setText(confirm);
        // Each call submits the form; the screen stays open after a refusal, so the next fill
        // reuses it.
        change.findViewById(R.id.submit).performClick();
    }

    /** The popup's "忘记密码?" link. */
    private Activity openReset(PopupWindow popup) throws Exception {
        // show_type is the popup's forgot-password link; the slip screen starts the reset, so the
        // intent is read from lastSlip.
        popup.getContentView().findViewById(R.id.show_type).performClick();
        Intent intent = shadowOf(lastSlip).getNextStartedActivity();
        assertEquals(ForgetPayPwdActivity_.class.getName(), intent.getComponent().getClassName());
        return Launcher.start(intent);
    }

    private static void submitReset(Activity reset, String code, String password, String confirm) {
        ((EditText) reset.findViewById(R.id.forget_code)).setText(code);
        ((EditText) reset.findViewById(R.id.pwd)).setText(password);
        ((EditText) reset.findViewById(R.id.re_pwd)).setText(confirm);
        reset.findViewById(R.id.submit).performClick();
    }

    /** The code the server has texted for the pay-password reset, or null. */
    private static String sentCode() {
        // Finds the first code record for the pay purpose; when there is none it returns null,
        // which the tests' waits on sentCode rely on.
        JsonObject code = AppServer.get().store().findFirst(WorkerRoutes.CODES, "purpose", PayRoutes.PAY_CODE);
        return code == null ? null : code.get("code").getAsString();
    }

    private static JsonObject worker(long id) {
        return AppServer.get().store().get(WorkerRoutes.WORKERS, id);
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }
}

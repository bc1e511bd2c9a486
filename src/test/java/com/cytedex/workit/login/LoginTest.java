/*
 * Robolectric tests that drive the login, registration, organisation, password-reset and
 * set-password screens end to end against the server that AppServer provides. Every test starts
 * with AppServer.fresh(), opens screens through Launcher, types into views, clicks, and then waits
 * with Await.until for the asynchronous reply. It then asserts on the intents Robolectric
 * recorded, on values saved through SPUtils and on rows in the server's store. Verification codes
 * are read back from the store's "codes" rows instead of a phone. The private helpers at the end
 * share the steps: reaching the login screen through the splash, logging in, and handing activity
 * results from one screen to another by hand.
 */
package com.cytedex.workit.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.dto.OrganizationDto;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.login.DepartActivity_;
import com.cytedex.workit.activity.login.ForgetPwdActivity_;
import com.cytedex.workit.activity.login.ListActivity_;
import com.cytedex.workit.activity.login.NewCompanyActivity_;
import com.cytedex.workit.activity.login.NewDepartActivity_;
import com.cytedex.workit.activity.login.RegisterActivity_;
import com.cytedex.workit.activity.login.RegisterNextActivity_;
import com.cytedex.workit.activity.login.SetPwdActivity_;
import com.cytedex.workit.activity.login.WelcomeActivity_;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.activity.webactivity.WebActivity_;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.server.LoginRoutes;
import standin.server.Store;

import static com.cytedex.workit.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration, organisations, password reset and setting a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        // Every test resets the server first, so seeded ids hold here, such as USER_ID 2 for this
        // phone.
        AppServer.fresh();
        Activity welcome = welcome();
        type(welcome, R.id.phone_number, "13800000002");
        type(welcome, R.id.login_code, "654321");
        ((CheckBox) welcome.findViewById(R.id.check_box)).setChecked(true);
        // The agreement box must be checked before the click, or the screen stops with a toast and
        // sends nothing (see refusedLoginsStayOnTheLoginScreen).
        welcome.findViewById(R.id.login).performClick();

        // The login screen finishes only after a successful reply, so waiting for isFinishing is
        // what makes the intent and preference checks below meaningful.
        Await.until(welcome::isFinishing);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        // The saved token must be the one stored on this worker's server row, not just any
        // non-empty string.
        assertEquals(worker("13800000002").get("token").getAsString(), SPUtils.getInstance().getString("USER_TOKEN"));
        assertEquals(2, SPUtils.getInstance().getInt("USER_ID"));
        // A password login keeps the typed password under LOGIN_PWD; a code login leaves it empty,
        // as the next test checks.
        assertEquals("654321", SPUtils.getInstance().getString("LOGIN_PWD"));
        // startMain supplies DHCP info before starting, because the main screen reads the network
        // address when it opens.
        assertTrue(startMain(main) instanceof MainActivity_);
    }

    @Test
    public void codeLoginUsesTheCodeTheServerSent() throws Exception {
        AppServer.fresh();
        Activity welcome = welcome();
        // Switching to the code tab makes the get-code button visible; the password tab is the
        // default.
        codeTab(welcome);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.get_code).getVisibility());
        type(welcome, R.id.phone_number, "13800000003");
        welcome.findViewById(R.id.get_code).performClick();
        // The server records the code it sends under the purpose "login"; awaitCode polls until
        // that row exists.
        String code = awaitCode("13800000003", "login");

        type(welcome, R.id.login_code, code);
        ((CheckBox) welcome.findViewById(R.id.check_box)).setChecked(true);
        welcome.findViewById(R.id.login).performClick();

        Await.until(welcome::isFinishing);
        assertEquals(MainActivity_.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertEquals(worker("13800000003").get("token").getAsString(), SPUtils.getInstance().getString("USER_TOKEN"));
        // After a code login LOGIN_PWD is the empty string, so nothing from the code field is kept
        // as a password.
        assertEquals("", SPUtils.getInstance().getString("LOGIN_PWD"));
        // The code row is gone once it has been used, so the same code cannot log in twice.
        assertNull(code("13800000003", "login"));
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreen() throws Exception {
        AppServer.fresh();
        Activity welcome = welcome();
        type(welcome, R.id.phone_number, "13800000001");
        type(welcome, R.id.login_code, "123456");
        welcome.findViewById(R.id.login).performClick();
        // The agreement check runs before any request: the toast shows and no request path
        // contains the login endpoint name.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast());
        assertFalse(AppServer.get().requests().toString().contains("login_moble"));

        ((CheckBox) welcome.findViewById(R.id.check_box)).setChecked(true);
        // With the box checked, a wrong password reaches the server, and the server's message
        // comes back as the toast.
        type(welcome, R.id.login_code, "000000");
        welcome.findViewById(R.id.login).performClick();
        Await.until(() -> "wrong password".equals(toast()));

        // The same "000000" on the code tab is sent as a verification code, so a different refusal
        // message is expected.
        codeTab(welcome);
        type(welcome, R.id.login_code, "000000");
        welcome.findViewById(R.id.login).performClick();
        Await.until(() -> "wrong verification code".equals(toast()));
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Both refusals leave the screen open, start nothing, and leave IS_LOGIN false.
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
    }

    @Test
    public void registeringPicksTheCompanyAndLogsInAsTheNewWorker() throws Exception {
        AppServer.fresh();
        Activity welcome = welcome();
        welcome.findViewById(R.id.regist).performClick();
        Activity register = Launcher.start(shadowOf(welcome).getNextStartedActivity());
        assertTrue(register instanceof RegisterActivity_);

        Activity list = openOrganisations(register);
        ListView organisations = list.findViewById(R.id.listview);
        // Waits until the list holds one row per company organisation in the store, so the row
        // lookup sees the full unfiltered list.
        Await.until(() -> organisations.getAdapter().getCount() == companies());
        // position finds the row index by name; performItemClick with a null view is enough to
        // fire the list's item listener.
        organisations.performItemClick(null, position(organisations, "Example Trading Co., Ltd."), 0);
        // The list was started for a result, so its result is passed into the register screen by
        // hand before its organisation label is read.
        returnResult(list, register);
        assertEquals("Example Trading Co., Ltd.", ((TextView) register.findViewById(R.id.orag)).getText().toString());

        type(register, R.id.phone_number, "13900000009");
        type(register, R.id.name_regist, "Zhao Lei");
        type(register, R.id.org_tag, "Designer");
        register.findViewById(R.id.regist).performClick();
        Activity next = Launcher.start(shadowOf(register).getNextStartedActivity());
        assertTrue(next instanceof RegisterNextActivity_);

        // The agreement loads from the address setting's server, which serves it.
        next.findViewById(R.id.registernext_notice).performClick();
        Activity agreement = Launcher.start(shadowOf(next).getNextStartedActivity());
        assertTrue(agreement instanceof WebActivity_);
        String page = ((WebView) agreement.findViewById(R.id.tc_webview)).getUrl();
        // The agreement URL is the server's base URL plus "workon/workon.html", so it depends on
        // the address the app is set to use.
        assertEquals(AppServer.get().baseUrl() + "workon/workon.html", page);
        try (InputStream html = new URL(page).openStream()) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
        }

        type(next, R.id.registernext_phone, "13900000009");
        next.findViewById(R.id.registernext_getCode).performClick();
        // The registration code is stored under LoginRoutes.REGISTER_CODE, a different purpose
        // from the login code.
        type(next, R.id.registernext_edittext, awaitCode("13900000009", LoginRoutes.REGISTER_CODE));
        type(next, R.id.registernext_pw, "pass99");
        type(next, R.id.registernext_pws, "pass99");
        // Submitting creates the worker and logs in at once; the screen then finishes and opens
        // the main screen.
        next.findViewById(R.id.registernext_login).performClick();

        Await.until(next::isFinishing);
        Intent main = shadowOf(next).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        JsonObject worker = worker("13900000009");
        assertEquals("Zhao Lei", worker.get("name").getAsString());
        assertEquals("Designer", worker.get("job").getAsString());
        // companyid 1 is the id of the company picked from the list, carried through from the
        // organisation screen.
        assertEquals(1, worker.get("companyid").getAsInt());
        assertEquals("pass99", worker.get("password").getAsString());
        assertEquals(worker.get("token").getAsString(), SPUtils.getInstance().getString("USER_TOKEN"));
        assertEquals(worker.get("id").getAsInt(), SPUtils.getInstance().getInt("USER_ID"));
        assertTrue(startMain(main) instanceof MainActivity_);
    }

    @Test
    public void registrationRefusesARegisteredPhoneAndAWrongCode() throws Exception {
        AppServer.fresh();
        // Builds the second registration screen's intent directly with company 1 and an empty
        // post, skipping the first screen.
        Intent intent = RegisterNextActivity_.intentBuilder(welcome()).setCompanyId(1).setName("Zhao Lei").setPost("").get();
        Activity next = Launcher.start(intent);
        type(next, R.id.registernext_phone, "13800000001");
        next.findViewById(R.id.registernext_getCode).performClick();
        // The phone is already registered in the seed data, so the refusal comes when a code is
        // requested, before any code is sent.
        Await.until(() -> "该手机号已注册".equals(toast()));

        type(next, R.id.registernext_phone, "13900000009");
        type(next, R.id.registernext_edittext, "000000");
        type(next, R.id.registernext_pw, "pass99");
        type(next, R.id.registernext_pws, "pass99");
        next.findViewById(R.id.registernext_login).performClick();
        // The typed code was never issued, so the server refuses it, and worker() returns null
        // because no row was created.
        Await.until(() -> "wrong verification code".equals(toast()));
        assertNull(worker("13900000009"));
        assertFalse(next.isFinishing());
    }

    @Test
    public void aNewCompanyIsMadeThenFoundBySearch() throws Exception {
        AppServer.fresh();
        Activity welcome = welcome();
        welcome.findViewById(R.id.regist).performClick();
        Activity register = Launcher.start(shadowOf(welcome).getNextStartedActivity());

        Activity list = openOrganisations(register);
        list.findViewById(R.id.list_add).performClick();
        // The list screen starts the new-company screen for a result; the recorded request holds
        // the intent to launch.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        Activity company = Launcher.start(request.intent);
        assertTrue(company instanceof NewCompanyActivity_);
        type(company, R.id.newcompany_ed, "Northwind Studio");
        company.findViewById(R.id.newcompany_tv).performClick();
        Await.until(company::isFinishing);
        // The new organisation is stored with type "company", which is what makes companies()
        // count it in the list below.
        JsonObject made = AppServer.get().store().findFirst("organizations", "name", "Northwind Studio");
        assertEquals("company", made.get("type").getAsString());

        // The result goes back two levels: company screen to list, then list to register screen.
        returnResult(company, list);
        returnResult(list, register);
        assertEquals("Northwind Studio", ((TextView) register.findViewById(R.id.orag)).getText().toString());

        Activity search = openOrganisations(register);
        ListView found = search.findViewById(R.id.listview);
        // Waiting for the full count first ensures that the later drop to 1 comes from the search
        // and not from the first load.
        Await.until(() -> found.getAdapter().getCount() == companies());
        search.findViewById(R.id.list_seach).performClick();
        // A lowercase query still finds the capitalised name, so matching is case-insensitive.
        type(search, R.id.edit_text_search, "northwind");
        Await.until(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        // The chosen row's id comes back in the result intent's "companyId" extra; 0 is only the
        // default if it is missing.
        assertEquals(made.get("id").getAsInt(), shadowOf(search).getResultIntent().getIntExtra("companyId", 0));
    }

    @Test
    public void theDepartmentPickerMakesADepartmentAndMovesTheWorkerThere() throws Exception {
        AppServer.fresh();
        // The department picker needs a logged-in worker, so this test logs in first and keeps the
        // login screen as the context.
        Activity welcome = login("13800000004", "123456");
        // pid 1 is the parent organisation; the new department must be created under it.
        Activity depart = Launcher.start(DepartActivity_.intentBuilder(welcome).withPid(1).withTitle("部门").get());
        depart.findViewById(R.id.depart_add).performClick();
        ShadowActivity.IntentForResult request = shadowOf(depart).getNextStartedActivityForResult();
        Activity add = Launcher.start(request.intent);
        assertTrue(add instanceof NewDepartActivity_);
        type(add, R.id.newdepart_ed, "Legal");
        add.findViewById(R.id.newdepart_tv).performClick();
        Await.until(add::isFinishing);
        JsonObject legal = AppServer.get().store().findFirst("organizations", "name", "Legal");
        // The created department's pid equals the pid the picker was opened with.
        assertEquals(1, legal.get("pid").getAsInt());

        returnResult(add, depart);
        // Receiving the new department makes the picker finish itself, returning the department
        // name and moving the worker.
        Await.until(depart::isFinishing);
        assertEquals("Legal", shadowOf(depart).getResultIntent().getStringExtra("name"));
        // The worker's organizationId on the server now points at the new department.
        assertEquals(legal.get("id").getAsInt(), worker("13800000004").get("organizationId").getAsInt());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeAndTheNewOneLogsIn() throws Exception {
        AppServer.fresh();
        Activity welcome = welcome();
        welcome.findViewById(R.id.forget_pwd).performClick();
        Activity forget = Launcher.start(shadowOf(welcome).getNextStartedActivity());
        assertTrue(forget instanceof ForgetPwdActivity_);
        type(forget, R.id.phone_number, "13800000003");
        forget.findViewById(R.id.get_code).performClick();
        // The reset code is stored under LoginRoutes.RESET_CODE, separate from login and
        // registration codes.
        type(forget, R.id.forget_code, awaitCode("13800000003", LoginRoutes.RESET_CODE));
        type(forget, R.id.pwd, "fresh2024");
        type(forget, R.id.re_pwd, "fresh2024");
        forget.findViewById(R.id.submit).performClick();

        Await.until(forget::isFinishing);
        // The server row holds the new password once the screen finishes.
        assertEquals("fresh2024", worker("13800000003").get("password").getAsString());
        // After a reset the screen opens the login screen again instead of the main screen.
        Intent back = shadowOf(forget).getNextStartedActivity();
        assertEquals(WelcomeActivity_.class.getName(), back.getComponent().getClassName());
        Activity again = Launcher.start(back);
        type(again, R.id.phone_number, "13800000003");
        type(again, R.id.login_code, "fresh2024");
        ((CheckBox) again.findViewById(R.id.check_box)).setChecked(true);
        // Logging in with the new password proves the reset took effect on the server.
        again.findViewById(R.id.login).performClick();
        Await.until(again::isFinishing);
        assertEquals(MainActivity_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setPasswordFromSettingsAndAfterActivation() throws Exception {
        AppServer.fresh();
        Activity welcome = login("13800000001", "123456");
        Activity set = Launcher.start(SetPwdActivity_.intentBuilder(welcome).get());
        // Opened without a "from" value, as settings opens it, the screen hides its cancel button.
        assertEquals(View.GONE, set.findViewById(R.id.cancel).getVisibility());
        type(set, R.id.set_pwd, "secret77");
        type(set, R.id.set_repwd, "secret77");
        set.findViewById(R.id.submit).performClick();
        Await.until(set::isFinishing);
        assertEquals("secret77", worker("13800000001").get("password").getAsString());
        // Setting a password also updates LOGIN_PWD, so the saved password matches the server.
        assertEquals("secret77", SPUtils.getInstance().getString("LOGIN_PWD"));
        // From settings the screen only finishes; it starts nothing.
        assertNull(shadowOf(set).getNextStartedActivity());

        // With from "Active" the screen opens the main screen after saving, so activation ends in
        // the app.
        Activity active = Launcher.start(SetPwdActivity_.intentBuilder(welcome).setFrom("Active").get());
        type(active, R.id.set_pwd, "secret88");
        type(active, R.id.set_repwd, "secret88");
        active.findViewById(R.id.submit).performClick();
        Await.until(active::isFinishing);
        assertEquals("secret88", worker("13800000001").get("password").getAsString());
        assertEquals(MainActivity_.class.getName(), shadowOf(active).getNextStartedActivity().getComponent().getClassName());
    }

    // Steps shared by the tests.

    /** The login screen as a later start shows it. */
    private static Activity welcome() throws Exception {
        // HAS_INSTALL true makes the splash screen treat this as a repeat start; its next started
        // activity is then the login screen.
        SPUtils.getInstance().put("HAS_INSTALL", true);
        Activity splash = Launcher.launch();
        // The splash screen's started intent is launched by hand, because Robolectric only records
        // it.
        return Launcher.start(shadowOf(splash).getNextStartedActivity());
    }

    /** Logs in on the login screen; answers that screen, which has opened the main screen. */
    private static Activity login(String phone, String password) throws Exception {
        Activity welcome = welcome();
        type(welcome, R.id.phone_number, phone);
        type(welcome, R.id.login_code, password);
        ((CheckBox) welcome.findViewById(R.id.check_box)).setChecked(true);
        welcome.findViewById(R.id.login).performClick();
        Await.until(welcome::isFinishing);
        // Fails here if the login did not reach the main screen, so callers can rely on a
        // logged-in state.
        assertEquals(MainActivity_.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        return welcome;
    }

    /** Starts the main screen (which reads the network's address first). */
    private static Activity startMain(Intent main) throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // An empty DhcpInfo is enough for the main screen's network-address read to find a value
        // instead of none.
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        return Launcher.start(main);
    }

    /** Taps the code tab of the login screen's tab strip. */
    private static void codeTab(Activity welcome) {
        // The tab strip's first child holds the tab views; index 1 is the code tab and index 0 is
        // the password tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) welcome.findViewById(R.id.mSlidingTabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
    }

    /** Taps the organisation row of the register screen and starts the list it asks for. */
    private static Activity openOrganisations(Activity register) throws Exception {
        register.findViewById(R.id.orag).performClick();
        // The register screen opens the list for a result; its recorded intent is launched here.
        Activity list = Launcher.start(shadowOf(register).getNextStartedActivityForResult().intent);
        assertTrue(list instanceof ListActivity_);
        return list;
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    private static void returnResult(Activity finished, Activity caller) {
        // Only a finished screen has a final result, so this catches calls made too early.
        assertTrue(finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        Intent request = finished.getIntent();
        // Robolectric's receiveResult matches the finished screen's own intent against the
        // caller's start-for-result requests to find the request code, then delivers the result
        // code and data.
        shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The companies the server holds, which the organisation list shows before a search. */
    private static int companies() {
        // Counts store rows whose type is "company"; new companies raise this number too.
        return AppServer.get().store().findAll("organizations", "type", "company").size();
    }

    /**
     * Scans the adapter in order, casting each item to OrganizationDto and returning the first row
     * whose name matches exactly; throws an AssertionError when no row matches.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((OrganizationDto) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no " + name + " in the list");
    }

    /**
     * Sets the text directly, so listeners on the field run as they would when typing, but key
     * events do not.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the first worker row with this phone, or null when none exists, which the
     * registration tests use to show that nothing was created.
     */
    private static JsonObject worker(String phone) {
        return AppServer.get().store().findFirst("workers", "phone", phone);
    }

    /**
     * Returns the first code stored for this phone and purpose, or null; after a code is used it
     * returns null again.
     */
    private static String code(String phone, String purpose) {
        List<JsonObject> codes = AppServer.get().store().find("codes",
                c -> Store.matches(c, "phone", phone) && Store.matches(c, "purpose", purpose));
        return codes.isEmpty() ? null : codes.get(0).get("code").getAsString();
    }

    /** The code the server sent to the phone, as the phone would show it. */
    private static String awaitCode(String phone, String purpose) {
        // Polls until the server has stored the code, then reads it once more to return it.
        Await.until(() -> code(phone, purpose) != null);
        return code(phone, purpose);
    }
}

/*
 * Signs in seed worker 2 and drives the password change screen through three attempts: a
 * mismatched confirmation, a wrong old password and a correct change. It then logs in afresh
 * through the welcome screen with the new password. The helper change fills the three fields and
 * taps submit, so every attempt reuses the same open screen.
 */
package com.cytedex.workit.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.me.EditPasswordActivity_;
import com.cytedex.workit.activity.other.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.tap;
import static com.cytedex.workit.me.MeSteps.type;
import static com.cytedex.workit.me.MeSteps.worker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Changing the login password with the old one, then logging in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        main(2);
        Activity edit = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EditPasswordActivity_.class));
        // A mismatched repeat is refused at once, so the toast is read right after the tap without
        // waiting.
        change(edit, "654321", "n3w-pass", "n3w-pas");
        assertEquals("新密码输入不一致", toast());
        change(edit, "000000", "n3w-pass", "n3w-pass");
        // A wrong old password is refused only after an answer, hence the wait. The stored
        // password is unchanged and the screen stays open.
        Await.until(() -> "原密码错误".equals(toast()));
        assertEquals("654321", worker(2).get("password").getAsString());
        assertFalse(edit.isFinishing());

        change(edit, "654321", "n3w-pass", "n3w-pass");
        Await.until(edit::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("n3w-pass", worker(2).get("password").getAsString());

        // The login screen takes the new password.
        SPUtils.getInstance().clear(true);
        // The preferences are wiped to end the session, keeping only the HAS_INSTALL flag before
        // the app is launched again.
        SPUtils.getInstance().put("HAS_INSTALL", true);
        // The app's entry screen is launched, and the screen it asks for next, the login screen,
        // is started.
        Activity welcome = Launcher.start(shadowOf(Launcher.launch()).getNextStartedActivity());
        type(welcome, R.id.phone_number, "13800000002");
        type(welcome, R.id.login_code, "n3w-pass");
        ((CheckBox) welcome.findViewById(R.id.check_box)).setChecked(true);
        // With the check box ticked, login succeeds only if the new password is taken: the screen
        // finishes and asks for the main screen.
        welcome.findViewById(R.id.login).performClick();
        Await.until(welcome::isFinishing);
        assertEquals(MainActivity_.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The saved USER_ID is the signed-in worker's id, 2.
        assertEquals(2, SPUtils.getInstance().getInt("USER_ID"));
    }

    private static void change(Activity edit, String old, String password, String again) throws Exception {
        type(edit, R.id.oldPasswordEditText, old);
        type(edit, R.id.newpasswordEditText, password);
        type(edit, R.id.againNewPasswordEditText, again);
        tap(edit.findViewById(R.id.editPassword_tv));
    }
}

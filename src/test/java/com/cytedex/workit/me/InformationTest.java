/*
 * Exercises the personal information screen reached from the me tab of seed worker 4. It covers
 * job, gender and department edits and an avatar upload, and checks each both on screen and in the
 * test server's worker record. The option pickers are driven through the private helpers choose,
 * wheel and find. These walk the window's view tree to reach the NumberPicker and to find the
 * confirm button by its text.
 */
package com.cytedex.workit.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Collections;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.meTab;
import static com.cytedex.workit.me.MeSteps.open;
import static com.cytedex.workit.me.MeSteps.tap;
import static com.cytedex.workit.me.MeSteps.worker;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my personal information from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Test
    public void jobGenderAndDepartmentAreChangedOnTheServerAndShown() throws Exception {
        FragmentActivity main = main(4);
        Fragment me = meTab(main);
        // The me tab fills its header only after the server answers, so the test waits for the
        // department to read Engineering before opening the info screen.
        Await.until(() -> "Engineering".equals(((TextView) me.requireView().findViewById(R.id.me_userCompany)).getText().toString()));
        Activity info = open(me, R.id.me_user_layout);
        assertEquals("Engineer", text(info, R.id.infomation_job));

        // The job is typed on the one-line input screen, which hands it back.
        tap(info.findViewById(R.id.infomation_job_layout));
        // The info screen starts the one-line input screen for a result, and Robolectric does not
        // run it. The test therefore starts it by hand, types and confirms, then feeds its result
        // code and intent back to the info screen with receiveResult.
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        Activity input = Launcher.start(edit.intent);
        MeSteps.type(input, R.id.updata_ed, "Team Lead");
        input.findViewById(R.id.updata_tv).performClick();
        shadowOf(info).receiveResult(edit.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        Await.until(() -> "Team Lead".equals(text(info, R.id.infomation_job)));
        // The new job must reach the server's worker record, not only the label.
        assertEquals("Team Lead", worker(4).get("job").getAsString());

        tap(info.findViewById(R.id.infomation_sex_layout));
        choose(info, "女");
        Await.until(() -> "女".equals(text(info, R.id.infomation_sex)));
        assertEquals("女", worker(4).get("sex").getAsString());

        // The departments of my company, and the one picked becomes mine.
        tap(info.findViewById(R.id.infomation_department_layout));
        // The department wheel appears only once the company's departments have been loaded, so
        // wait for a NumberPicker to be present before reading it.
        Await.until(() -> wheel(info) != null);
        // The wheel holds exactly the four departments of the worker's company, in this order.
        assertArrayEquals(new String[] {"Engineering", "Finance", "Management", "Sales"}, wheel(info).getDisplayedValues());
        choose(info, "Sales");
        Await.until(() -> "Sales".equals(text(info, R.id.infomation_department)));
        // Picking Sales stores organizationId 3 on the worker record.
        assertEquals(3, worker(4).get("organizationId").getAsLong());

        // Back on the me tab, it shows the department from the server.
        info.finish();
        // Draining the main looper lets the finish take effect before the main screen is brought
        // back to the front and resumed.
        MeSteps.settle(0);
        MeSteps.returnTo(main);
        Await.until(() -> "Sales".equals(((TextView) me.requireView().findViewById(R.id.me_userCompany)).getText().toString()));
    }

    @Test
    public void aPickedAvatarIsUploadedAndKeptByTheServer() throws Exception {
        FragmentActivity main = main(4);
        Activity info = open(meTab(main), R.id.me_user_layout);
        // The old avatar path is kept so the wait below can tell when the server's value changes.
        String before = worker(4).get("avatar").getAsString();

        tap(info.findViewById(R.id.information_user_layout));
        // The album answers with one compressed picture.
        File picture = MeSteps.picture("me.jpg");
        // The album is not run: one LocalMedia, marked compressed with its compress path set, is
        // handed straight to the picture selector's static result listener, as the album would
        // after the tap above.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        Await.until(() -> !before.equals(worker(4).get("avatar").getAsString()));
        String avatar = worker(4).get("avatar").getAsString();
        // Uploads are stored under an upload/ path, and the stored bytes have the same length as
        // the picture file.
        assertTrue(avatar.startsWith("upload/"));
        assertEquals(picture.length(), com.cytedex.workit.AppServer.get().store().file(avatar).length);
        // The new avatar path is also saved in the preferences under USER_IMG.
        Await.until(() -> avatar.equals(SPUtils.getInstance().getString("USER_IMG")));
        assertNotEquals(before, avatar);
    }

    /** Turns the open option picker to the item and confirms. */
    private static void choose(Activity activity, String item) {
        // A picker must already be open, since wheel returns null otherwise; the item must be one
        // of its displayed values.
        NumberPicker wheel = wheel(activity);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        // The confirm button is found by its text anywhere in the window, and settle(100) lets the
        // choice reach the screen.
        find(activity.getWindow().getDecorView(), "确定").performClick();
        MeSteps.settle(100);
    }

    private static NumberPicker wheel(Activity activity) {
        return find(activity.getWindow().getDecorView(), null);
    }

    /** A NumberPicker (words null) or a TextView showing the words, within the view. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, String words) {
        // With words null, the first NumberPicker in a depth-first walk matches. Otherwise the
        // first TextView whose text equals words matches, and that includes buttons.
        if (words == null ? view instanceof NumberPicker
                : view instanceof TextView && words.equals(((TextView) view).getText().toString())) {
            return (T) view;
        }
        // A NumberPicker's own children are never searched, so its inner text field cannot match a
        // words lookup.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in this subtree matches.
        return null;
    }
}

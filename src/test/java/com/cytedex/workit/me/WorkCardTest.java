/*
 * Drives the work-card screens end to end under Robolectric against the in-process server, then
 * reads the server's store to check what was kept. The first test adds a card with a picked photo
 * and checks phone validation along the way. It then reopens the gallery and edits only the phone.
 * The second test feeds the add screen a picked picture with no file behind it. Each screen is
 * reached by tapping, capturing the intent it started and launching that intent, so screens run in
 * the order a user would open them.
 */
package com.cytedex.workit.me;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Album;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.me.EmployeeCardActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.server.MeRoutes;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.tap;
import static com.cytedex.workit.me.MeSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My work cards, added with a photo and edited. */
@RunWith(RobolectricTestRunner.class)
public class WorkCardTest {

    @Test
    public void aCardIsAddedWithItsPhotoThenItsPhoneIsEdited() throws Exception {
        // The 3 is the worker that the kept card later carries under worker, as the assertion on
        // the stored record checks.
        main(3);
        Activity cards = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EmployeeCardActivity_.class));
        // The add button's layout turns visible only once the screen has loaded, so tapping before
        // this wait would miss it.
        Await.until(() -> cards.findViewById(R.id.employeecard_add_layout).getVisibility() == View.VISIBLE);

        tap(cards.findViewById(R.id.employeecard_add));
        Activity add = MeSteps.next(cards);
        assertEquals("Wang Fang", text(add, R.id.addemployeecard_name));
        tap(add.findViewById(R.id.addemployeecard_iv));
        // Robolectric records the photo picker intent rather than running it, so the test answers
        // it with a picked picture named card.jpg, as if the gallery had returned one.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, MeSteps.picked(MeSteps.picture("card.jpg")));
        // A five-digit phone is refused with a toast and the screen stays open; the eleven-digit
        // number typed next passes.
        type(add, R.id.addemployeecard_ed_phone, "12345");
        tap(add.findViewById(R.id.addemployeecard_submit));
        assertEquals("请输入你的联系方式！", toast());
        type(add, R.id.addemployeecard_ed_phone, "13912345678");
        type(add, R.id.addemployeecard_ed_job, "Auditor");
        tap(add.findViewById(R.id.addemployeecard_submit));
        // The add screen finishes only after the server has accepted the card, so the store can be
        // read from here on.
        Await.until(add::isFinishing);
        List<JsonObject> kept = AppServer.get().store().all(MeRoutes.WORKCARDS);
        assertEquals(1, kept.size());
        // The job typed is kept under the key name, and the photo was uploaded, since the stored
        // url names a file with at least one byte.
        assertEquals("Auditor", kept.get(0).get("name").getAsString());
        assertEquals(3, kept.get(0).get("worker").getAsLong());
        assertTrue(AppServer.get().store().file(kept.get(0).get("url").getAsString()).length > 0);

        // The gallery shows it; its edit button opens it with only the phone editable.
        Activity again = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EmployeeCardActivity_.class));
        RecyclerView gallery = again.findViewById(R.id.employeecard_gallery);
        Await.until(() -> gallery.getAdapter().getItemCount() == 1);
        // A RecyclerView binds no rows until it is measured and laid out, so without these calls
        // findViewHolderForAdapterPosition would give null.
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        gallery.layout(0, 0, 1080, 1600);
        View card = gallery.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Wang Fang", ((android.widget.TextView) card.findViewById(R.id.employeecard_item_name)).getText().toString());
        assertEquals("13912345678", ((android.widget.TextView) card.findViewById(R.id.employeecard_item_call)).getText().toString());
        // The edit button reopens the add screen filled with the card, which is why the job
        // already shows as kept.
        card.findViewById(R.id.employeecard_item_edit).performClick();
        Activity edit = MeSteps.next(again);
        assertEquals("Auditor", text(edit, R.id.addemployeecard_ed_job));
        type(edit, R.id.addemployeecard_ed_phone, "13700001111");
        tap(edit.findViewById(R.id.addemployeecard_submit));
        Await.until(edit::isFinishing);
        assertEquals("修改成功！", toast());
        // There is still only one stored card: the edit changed its phone in place and left its
        // job as it was.
        assertEquals("13700001111", AppServer.get().store().all(MeRoutes.WORKCARDS).get(0).get("phone").getAsString());
        assertEquals("Auditor", AppServer.get().store().all(MeRoutes.WORKCARDS).get(0).get("name").getAsString());
    }

    /** A picked picture with no file on the phone (a cloud photo: no path in the album) is refused, and the screen stays. */
    @Test
    public void aPickedPictureWithoutAFileIsRefused() throws Exception {
        main(3);
        Activity cards = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), EmployeeCardActivity_.class));
        Await.until(() -> cards.findViewById(R.id.employeecard_add_layout).getVisibility() == View.VISIBLE);
        tap(cards.findViewById(R.id.employeecard_add));
        Activity add = MeSteps.next(cards);
        tap(add.findViewById(R.id.addemployeecard_iv));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // The album is given a row with no values, so the picture picked below has no file path to
        // read.
        Album.holds(new ContentValues());
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        assertEquals("选择图片异常，请重试！", toast());
        // After the refusal the add screen stays open for another pick.
        assertFalse(add.isFinishing());
    }
}

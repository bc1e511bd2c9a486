/*
 * Drives a live's cover through the app's own photo picker. Worker 2 signs in, one album row is
 * registered, and the add-live screen is opened from the training list. The picker's request, the
 * crop app's answer and the picker's result are each handed on by hand from one screen to the
 * next. The title and time are then filled in and submitted. The Store's saved live must carry the
 * title and a 300-wide cover, which shows that the cropped picture, not the album original, was
 * uploaded.
 */
package com.cytedex.workit.train;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.Album;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.PhotoPickerActivity_;
import com.cytedex.workit.activity.train.VideotapeListActivity_;
import com.cytedex.workit.view.WLQQTimePicker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.server.Store;
import standin.server.TrainRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live's cover picked from the device's album through the app's own photo picker. */
@RunWith(RobolectricTestRunner.class)
public class CoverPickTest {

    @Test
    public void anAlbumPictureCroppedInThePickerIsTheUploadedCover() throws Exception {
        // Accounts.signIn returns the Store, which is kept to read back the live that gets saved.
        Store store = Accounts.signIn(2);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, Album.photo("meeting.jpg").get(0));
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Images.Media.DATE_ADDED, 1700000000L);
        Album.holds(row);

        Activity list = Launcher.start(VideotapeListActivity_.with(RuntimeEnvironment.getApplication()).get());
        // The list is ready once its loading dialog has closed.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        list.findViewById(R.id.trains_add).performClick();
        Activity add = Launcher.start(shadowOf(list).getNextStartedActivity());
        add.findViewById(R.id.addtrain_iv).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(PhotoPickerActivity_.class.getName(), pick.getComponent().getClassName());

        // The picker shows the camera cell and the album's picture; the picture goes to the crop app.
        Activity picker = Launcher.start(pick);
        GridView grid = picker.findViewById(R.id.photo_gridview);
        Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Position 0 is the camera cell, so position 1 is the single album picture.
        grid.performItemClick(null, 1, 1);
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The add screen asks the picker for 300 by 200, and the picker passes that size on to the
        // crop intent.
        assertEquals(300, crop.getIntExtra("outputX", 0));
        assertEquals(200, crop.getIntExtra("outputY", 0));
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        // The picker's result code and intent are forwarded to the add screen under the add
        // screen's own request, as the system would deliver them.
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((EditText) add.findViewById(R.id.addtrain_ed)).setText("季度销售培训");
        add.findViewById(R.id.addtrain_time_layout).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WLQQTimePicker) popup.findViewById(R.id.timepicker)).setDate(System.currentTimeMillis() + 3600000L);
        // Idling lets the time picker apply the new date before the confirm button reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button is found by its label, because labelled searches the popup's views
        // depth first.
        labelled(popup, "确定").performClick();
        add.findViewById(R.id.addtrain_submit).performClick();
        Await.until(add::isFinishing);

        // The live is found by its worker field, 2, the worker signed in above.
        JsonObject live = store.findFirst(TrainRoutes.LIVES, "worker", 2);
        assertEquals("季度销售培训", live.get("title").getAsString());
        byte[] cover = store.file(live.get("image").getAsString());
        // The cover bytes are decoded from the Store. A width of 300 is the crop size requested
        // earlier.
        assertEquals(300, BitmapFactory.decodeByteArray(cover, 0, cover.length).getWidth());
    }

    /** The shown view with that label under the view. */
    private static View labelled(View view, String label) {
        // A view matches only if it is a shown TextView whose text equals the label exactly.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a view that is not a ViewGroup ends
        // the search at once. Children are searched in order, and the first match wins; null means
        // no match anywhere below.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

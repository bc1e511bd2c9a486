/*
 * Drives the photo picker the way a caller asking for one cropped photo would. One album row is
 * registered, and the picker is launched with a camera cell, single selection and a 300 by 200
 * size. The album photo is tapped, and the crop request and the path the picker hands back are
 * checked. The crop app's answer is a bitmap fed back through receiveResult, so the last
 * assertions test how the picker saves that bitmap and finishes.
 */
package com.cytedex.workit.sign;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.cytedex.workit.Album;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.PhotoPickerActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a photo from the album, cropped to the caller's size. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void anAlbumPhotoIsCroppedToTheCallersSizeAndReturned() throws Exception {
        AppServer.fresh();
        // The album holds one picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Album.photo returns a list of paths, and only its first is used. The same string is the
        // row's DATA column and the value the crop intent's data path is compared with.
        String picture = Album.photo("beach.jpg").get(0);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, picture);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Images.Media.DATE_ADDED, 1700000000L);
        Album.holds(row);

        // As the training form starts it: camera cell first, one photo, cropped to 300 x 200.
        Activity picker = Launcher.start(PhotoPickerActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .showCamera(true).selectMode(0).maxNum(1).width(300).height(200).get());
        GridView grid = picker.findViewById(R.id.photo_gridview);
        // A count of 2 is the camera cell plus the one album row. Waiting for it means the album
        // query has finished, and position 1 is then the photo.
        Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

        grid.performItemClick(null, 1, 1);
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Each extra is read with a default of 0, so a crop intent missing outputX or outputY
        // fails instead of passing by chance.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picture, crop.getData().getPath());
        assertEquals(300, crop.getIntExtra("outputX", 0));
        assertEquals(200, crop.getIntExtra("outputY", 0));

        // The crop app answers with the cropped bitmap.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // The crop intent itself is handed back, so the picker matches the result to the request
        // it started.
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, cropped);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("picker_result");
        assertEquals(1, paths.size());
        File saved = new File(paths.get(0));
        // The saved name is the picked file's name with ".jpg" appended, giving beach.jpg.jpg. A
        // decoded width of 300 shows that the returned bitmap was written, not the album original.
        assertEquals("beach.jpg.jpg", saved.getName());
        assertEquals(300, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }
}

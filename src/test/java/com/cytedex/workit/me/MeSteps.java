package com.cytedex.workit.me;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.Album;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.ClickUtil;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.server.WorkerRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps: a signed-in worker's main screen, its me tab, typing, taps and album pictures. */
final class MeSteps {

    private MeSteps() {
    }

    /** A fresh server, the login of a seed worker as the login screens finish it, and the main screen it opens. */
    static FragmentActivity main(long workerId) throws Exception {
        Intent intent = Accounts.login(AppServer.fresh().store(), workerId);
        @SuppressWarnings("unchecked")
        Class<? extends FragmentActivity> screen = (Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen, intent).create();
        settle(1000);
        controller.start().postCreate(null).resume().visible();
        settle(0);
        mainScreen = controller;
        return controller.get();
    }

    private static ActivityController<? extends FragmentActivity> mainScreen;

    /** The main screen comes back to the front, as when the screen above it closes. */
    static void returnTo(FragmentActivity main) {
        mainScreen.pause().stop().restart().start().resume();
        settle(0);
    }

    /** The me tab (the fourth of the bottom bar), opened by a tap. */
    static Fragment meTab(FragmentActivity main) {
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_bar)
                .findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        bar.getChildAt(3).performClick();
        settle(100);
        return main.getSupportFragmentManager().findFragmentByTag("3");
    }

    /** Taps an entry of the me tab and starts the screen it asks for. */
    static Activity open(Fragment me, int entry) throws Exception {
        me.requireView().findViewById(entry).performClick();
        return Launcher.start(shadowOf(me.requireActivity()).getNextStartedActivity());
    }

    /** Starts the screen that the activity asked for last. */
    static Activity next(Activity activity) throws Exception {
        return Launcher.start(shadowOf(activity).getNextStartedActivity());
    }

    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view as a person would: after the app's guard against double taps has passed. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 20);
        view.performClick();
        settle(100);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static JsonObject worker(long id) {
        return AppServer.get().store().get(WorkerRoutes.WORKERS, id);
    }

    /** A picture file of the device. */
    static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The gallery's answer to an ACTION_PICK of an image: the picture stands in the media store,
     * and the answer names it.
     */
    static Intent picked(File picture) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, picture.getPath());
        Album.holds(row);
        return new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
    }
}

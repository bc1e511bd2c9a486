package com.cytedex.workit.me;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.server.Store;
import standin.server.WorkerRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps: a signed-in worker's main screen, its me tab, typing, taps, toasts and album pictures. */
final class MeSteps {

    private MeSteps() {
    }

    /** A fresh server, the login of a seed worker as the login screens finish it, and the main screen it opens. */
    static FragmentActivity main(long workerId) throws Exception {
        Store store = AppServer.fresh().store();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        WorkLoginVo vo = new Gson().fromJson(WorkerRoutes.loginVo(store,
                WorkerRoutes.signIn(store.get(WorkerRoutes.WORKERS, workerId))).toString(), WorkLoginVo.class);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.getInstance().saveLoginState(false, vo, vo.getName(), vo.getMobile(), "123456", null, login);
        Intent intent = shadowOf(login).getNextStartedActivity();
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The words of the latest toast, a plain one or one with its own view (utilcode's). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView words = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return words == null ? "" : words.getText().toString();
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
        MediaStoreImages.path = picture.getPath();
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        return new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
    }

    /** The device's media store, holding one picture. */
    public static class MediaStoreImages extends ContentProvider {

        static String path;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? path : null;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

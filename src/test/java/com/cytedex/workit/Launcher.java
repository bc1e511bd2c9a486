/*
 * Starts screens under Robolectric the way the system would. launch asks the package manager for
 * the package's launcher intent and passes it to start, which loads the named activity class by
 * reflection, builds it through its full setup lifecycle and drains the main looper, so work the
 * activity posted while starting has run before the caller reads it. savePicture draws an already
 * set-up activity's window into a bitmap and writes it out as a PNG file.
 */
package com.cytedex.workit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as Android would (the package's launcher intent) and takes pictures of what
 * a screen shows.
 */
public final class Launcher {

    private Launcher() {
    }

    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names, as the system would on startActivity. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class name must be on the test classpath, or Class.forName throws
        // ClassNotFoundException. The cast is unchecked, so it is not tested here.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        // Drains tasks posted during setup, such as a splash screen's hand-on to the next screen,
        // before the caller looks for started intents.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static void savePicture(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The size is the decor view's size after setup. Bitmap.createBitmap throws if either size
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the parent folders, for example target/, so the stream can open the file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

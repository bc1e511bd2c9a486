package com.cytedex.workit;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README): the stand-in server, then the launcher activity as Android
 * starts it, and a picture of the screen it shows in target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        AppServer.get();
        Activity screen = Launcher.launch();
        File png = new File(System.getProperty("start.png", "target/start.png"));
        Launcher.savePicture(screen, png);
        System.out.println("The program shows " + screen.getClass().getName() + ": " + png.getAbsolutePath());
    }
}

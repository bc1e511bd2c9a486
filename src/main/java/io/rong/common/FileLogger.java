/*
 * Writes log messages to Android's logcat and, once a log file has been opened, also to a text
 * file in the app's external files directory. initLogFile opens a new file named after the current
 * minute and swaps it into the static logWriter that every log method shares. Until that succeeds,
 * or if it fails, the methods write only to logcat. Each log method builds the same tag from a
 * fixed prefix, the caller's class and the method name. It appends one line to the file, flushes
 * it, and returns the value of the matching android.util.Log call.
 */
package io.rong.common;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

public class FileLogger {

    /**
     * Prefix of every tag; a logDebug from class a.B in method run gets the tag ##COMMON_a.B:run.
     */
    static final String TAG_PREFIX = "##COMMON_";
    static final boolean DEBUG = true;
    /**
     * Shared by every log method; null until initLogFile has opened a file, and replaced rather
     * than appended to by each later successful call.
     */
    static PrintWriter logWriter;

    public static void initLogFile(Context context) {

        File externalFilesDir = context.getExternalFilesDir("log");
        if (!externalFilesDir.exists() && externalFilesDir.canWrite()) {
            externalFilesDir.mkdirs();
        }
        // The name uses local month, day, hour and minute without zero padding, and Calendar.MONTH
        // is zero-based, so March 5 at 14:07 gives com_2_5-14_7.log.
        Calendar calendar = Calendar.getInstance();
        StringBuilder sb = new StringBuilder("com_");
        sb.append(calendar.get(Calendar.MONTH)).append("_");
        sb.append(calendar.get(Calendar.DAY_OF_MONTH)).append("-");
        sb.append(calendar.get(Calendar.HOUR_OF_DAY)).append("_");
        sb.append(calendar.get(Calendar.MINUTE)).append(".log");

        // FileOutputStream truncates an existing file, so a second call within the same minute
        // starts that minute's file over.
        File file = new File(externalFilesDir, sb.toString());
        try {
            // The new writer is opened before the old one is closed, so if opening fails the catch
            // leaves the previous writer, or null, in place and logging carries on as before;
            // FileNotFoundException from the stream is an IOException and lands there.
            PrintWriter newWriter = new PrintWriter(new FileOutputStream(file), true);
            if (logWriter != null) {
                logWriter.close();
            }
            logWriter = newWriter;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int logError(Object caller, String methodName, String msg) {
        if (logWriter != null) {
            // Each file line is Date.toString() in the default time zone, a tab, the tag, eight #
            // signs and the message, ended by a single newline.
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            // caller must be non-null because its class is read here and again for the logcat tag;
            // an anonymous or local class has no canonical name, so the tag then contains the text
            // null.
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            // The writer was built with autoFlush, but that only fires on println, printf and
            // format, so this explicit flush is what pushes each line out at once.
            logWriter.flush();
        }
        // Goes to logcat whether or not a file is open; the result is whatever Log.e returns for
        // this tag and message.
        return Log.e(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg);
    }

    /**
     * Same steps as logError with only the logcat priority changed; logVerbose, logWarn, logWtf
     * and logDebug below repeat them with their own Log calls.
     */
    public static int logInfo(Object caller, String methodName, String msg) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.i(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg);
    }

    public static int logVerbose(Object caller, String methodName, String msg) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.v(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg);
    }

    public static int logWarn(Object caller, String methodName, String msg) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.w(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg);
    }

    public static int logWtf(Object caller, String methodName, String msg) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.wtf(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg);
    }

    public static int logDebug(Object caller, String methodName, String msg) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.d(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg);
    }


    ///////////////////////////////////////////////////////////////////////////////

    public static int logErrorWithThrowable(Object caller, String methodName, String msg, Throwable tr) {
        // In the WithThrowable variants the file line holds only msg; the throwable's stack trace
        // reaches logcat alone through the three-argument Log call.
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.e(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg, tr);
    }

    public static int logInfoWithThrowable(Object caller, String methodName, String msg, Throwable tr) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.i(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg, tr);
    }

    public static int logVerboseWithThrowable(Object caller, String methodName, String msg, Throwable tr) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.v(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg, tr);
    }

    public static int logWarnWithThrowable(Object caller, String methodName, String msg, Throwable tr) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.w(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg, tr);
    }

    public static int logWtfWithThrowable(Object caller, String methodName, String msg, Throwable tr) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.wtf(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg, tr);
    }

    public static int logDebugWithThrowable(Object caller, String methodName, String msg, Throwable tr) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + msg);
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.d(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, msg, tr);
    }


    ///////////////////////////////////////////////////////////////////////////////

    public static int logWtfThrowable(Object caller, String methodName, Throwable tr) {
        // Without a msg argument the file line uses tr.getMessage(), which may be null and then
        // prints as the text null, while logcat receives the whole throwable.
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + tr.getMessage());
            logWriter.print('\n');
            logWriter.flush();
        }
        return Log.wtf(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, tr);
    }

    public static int logWarnThrowable(Object caller, String methodName, Throwable tr) {
        if (logWriter != null) {
            logWriter.print(new Date(System.currentTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName + "########" + tr.getMessage());
            logWriter.print('\n');
            logWriter.flush();
        }
        // Logcat gets warning priority here instead of wtf; the file line has the same format
        // either way.
        return Log.w(TAG_PREFIX + caller.getClass().getCanonicalName() + ":" + methodName, tr);
    }
}

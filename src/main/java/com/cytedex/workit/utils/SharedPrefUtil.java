/*
 * A process-wide wrapper around one SharedPreferences file named SharedPreUtil. It keeps a boolean
 * flag and a long time for each of two alarm key pairs, two serialized lists, and any string keys
 * callers add. initialize must be called once with a Context before getInstance returns anything
 * but null, and later initialize calls are ignored. Lists are turned into a String by
 * SerializeUtil and stored under fixed keys. Every write uses commit, so it reaches disk before
 * the method returns.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.WorkerSimple;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.List;

public class SharedPrefUtil {

    public static final String WORKPLAN_NAME_KEY = "KEY_NAME_WORKPLAN";

    public static final String WORKSUMMARY_NAME_KEY = "KEY_NAMEL_WORKSUMMARY";

    public static final String WORKPLAN_ALARM_TIME_KEY = "KEY_WORKPLAN_ALARM_TIME";

    public static final String WORKSUMMARY_ALARM_TIME_KEY = "KEY_WORKSUMMARY_ALARM_TIME";

    public static final String WORKPLAN_ALARM_OPEN_KEY = "KEY_WORKPLAN_ALARM_OPEN";

    public static final String WORKSUMMARY_ALARM_OPEN_KEY = "KEY_WORKSUMMARY_ALARM_OPEN";

    /**
     * Set once by initialize and null until then.
     */
    private static SharedPrefUtil instance;
    private SharedPreferences preferences;

    public SharedPrefUtil(Context context) {
        preferences = context.getSharedPreferences("SharedPreUtil",
                Context.MODE_APPEND);
    }

    /**
     * Being synchronized, two threads calling this at the same moment still create only one
     * instance.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new SharedPrefUtil(context);
        }
    }

    public static synchronized SharedPrefUtil getInstance() {
        return instance;
    }


    /**
     * If serialization throws, the stack trace is printed and an empty string is stored,
     * overwriting any list saved before.
     */
    public synchronized void saveWorkSummaryList(List<WorkerSimple> list) {

        SharedPreferences.Editor editor = preferences.edit();

        String s = "";
        try {
            s = SerializeUtil.serialize(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString(WORKSUMMARY_NAME_KEY, s);
        editor.commit();
    }

    public long getWorkPlanAlarmTime() {

        // Returns 0 when no time has been saved.
        return preferences.getLong(WORKPLAN_ALARM_TIME_KEY, 0L);
    }

    public boolean isWorkSummaryAlarmOpen() {
        // Returns false until setWorkSummaryAlarmOpen has stored a value.
        return preferences.getBoolean(WORKSUMMARY_ALARM_OPEN_KEY, false);
    }

    public long getWorkSummaryAlarmTime() {
        return preferences.getLong(WORKSUMMARY_ALARM_TIME_KEY, 0L);
    }


    /**
     * Exposes the underlying file so callers can read or write keys that this class has no method
     * for.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }

    public synchronized List<ApproverVo> getWorkPlanList() {
        List<ApproverVo> list = null;
        // A missing key yields an empty string, which is passed to deserialize as it is.
        String data = preferences.getString(WORKPLAN_NAME_KEY, "");
        try {
            list = SerializeUtil.deserialize(data);
        } catch (StreamCorruptedException e) {
            // StreamCorruptedException is a subclass of IOException, so both branches act the same
            // way and the method returns null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    public synchronized List<WorkerSimple> getWorkSummaryList() {
        List<WorkerSimple> list = null;
        String data = preferences.getString(WORKSUMMARY_NAME_KEY, "");
        try {
            // On any IOException the list stays null, so callers must check for null before using
            // it.
            list = SerializeUtil.deserialize(data);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * Works like saveWorkSummaryList but stores under WORKPLAN_NAME_KEY, which getWorkPlanList
     * reads back as List<ApproverVo>.
     */
    public synchronized void saveWorkPlanList(List<ApproverVo> list) {

        SharedPreferences.Editor editor = preferences.edit();

        String s = "";
        try {
            s = SerializeUtil.serialize(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString(WORKPLAN_NAME_KEY, s);
        editor.commit();
    }

    public void setWorkSummaryAlarmTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(WORKSUMMARY_ALARM_TIME_KEY, time);
        editor.commit();
    }

    /**
     * The time is stored as given, and this class does not interpret its unit.
     */
    public void setWorkPlanAlarmTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(WORKPLAN_ALARM_TIME_KEY, time);
        editor.commit();
    }

    public boolean isWorkPlanAlarmOpen() {
        return preferences.getBoolean(WORKPLAN_ALARM_OPEN_KEY, false);
    }

    public void setWorkSummaryAlarmOpen(boolean open) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(WORKSUMMARY_ALARM_OPEN_KEY, open);
        editor.commit();
    }

    public void setWorkPlanAlarmOpen(boolean open) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(WORKPLAN_ALARM_OPEN_KEY, open);
        editor.commit();
    }

    /**
     * Removes any key, including the list and alarm keys above.
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Writes any key; unlike getString, this method is synchronized.
     */
    public synchronized void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }

    // 清除所有SharedPreferences中的数据
    public void clear() {
        // This also wipes the alarm settings and the saved lists, but the instance stays usable
        // afterwards.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

}

/*
 * Keeps a process-wide list of weak references to activities so that groups of them can be
 * finished together. getInstance lazily creates one shared instance with double-checked locking.
 * The list itself is static, so any instance works on the same entries. Callers register with
 * addActivity and unregister with removeActivity. finishAll finishes every live activity and
 * empties the list. finishLoginActivities finishes only Register, Splash, ForgetPwd and Welcome
 * activities and leaves every entry in place.
 */
package com.cytedex.workit.utils;

import android.app.Activity;

import com.cytedex.workit.activity.email.SplashActivity;
import com.cytedex.workit.activity.login.ForgetPwdActivity;
import com.cytedex.workit.activity.login.RegisterActivity;
import com.cytedex.workit.activity.login.WelcomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    private static ActivityStack instance;

    public void addActivity(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    public void removeActivity(WeakReference<Activity> activity) {
        // WeakReference does not override equals, so this removes an entry only when given the
        // same reference object that was passed to addActivity.
        activities.remove(activity);
    }

    public void finishAll() {
        for (WeakReference<Activity> wr : activities) {
            // A null here means the activity was already collected, so its entry is skipped rather
            // than finished.
            Activity act = wr.get();
            if (act != null && !act.isFinishing()) {
                act.finish();
            }
        }
        activities.clear();
    }

    public void finishLoginActivities() {
        for (WeakReference<Activity> wr : activities) {
            Activity act = wr.get();
            if (act != null && !act.isFinishing()) {

                if (act instanceof RegisterActivity || act instanceof SplashActivity || act instanceof ForgetPwdActivity || act instanceof WelcomeActivity) {
                    act.finish();
                }
            }
        }

    }
}

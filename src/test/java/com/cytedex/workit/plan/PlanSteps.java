package com.cytedex.workit.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps the plan and summary tests share: a signed-in start, the people picker's answer, finding views. */
final class PlanSteps {

    private PlanSteps() {
    }

    /**
     * A tap on a view whose screen ignores taps closer together than ClickUtil's interval: waits
     * that long first, as a person would between two taps.
     */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 10);
        view.performClick();
    }

    /** Starts the screen that the activity asked for last. */
    static Activity next(Activity from, Class<?> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but got " + intent);
        }
        return Launcher.start(intent);
    }

    /** The people picker's answer (result 5, "select"): the chosen workers through SelectedWorkersHolder. */
    static void pickPeople(Activity from, int... workerIds) {
        Intent request = shadowOf(from).getNextStartedActivity();
        SelectedWorkersHolder.getInstance().getSelectedWorkers().clear();
        for (int id : workerIds) {
            JsonObject w = AppServer.get().store().get("workers", id);
            WorkersBean bean = new Gson().fromJson(w, WorkersBean.class);
            SelectedWorkersHolder.getInstance().add(bean);
        }
        shadowOf(from).receiveResult(request, 5, new Intent().putExtra("select", true));
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Accepts the date a picker on the screen offers (its "确定"), as a person taps it. */
    static void confirmPicker(Activity activity) {
        texts(activity.getWindow().getDecorView(), "确定").get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Accepts the date of the picker shown in a popup window (UiHelper's date picker). */
    static void confirmPopupPicker() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        texts(popup.getContentView(), "确定").get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every TextView under the view whose text contains the given words. */
    static List<TextView> texts(View root, String words) {
        List<TextView> found = new ArrayList<>();
        collect(root, words, found);
        return found;
    }

    static boolean shows(Activity activity, String words) {
        return !texts(activity.getWindow().getDecorView(), words).isEmpty();
    }

    private static void collect(View view, String words, List<TextView> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)
                && view.isShown()) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), words, found);
            }
        }
    }

    /** The row at that position of a list, scrolled into view as a person would. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Views of one id under the root, in layout order. */
    static <T extends View> List<T> all(View root, int id) {
        List<T> found = new ArrayList<>();
        gather(root, id, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void gather(View view, int id, List<T> found) {
        if (view.getId() == id) {
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                gather(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}

package com.cytedex.workit.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Accounts;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.R;
import com.cytedex.workit.Views;
import com.cytedex.workit.utils.ClickUtil;
import com.cytedex.workit.utils.UiHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Consumer;

import standin.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps: a login as the app stores it, then the main screen it opens, and its tabs. */
final class MainScreen {

    static final int OFFICE = 0;
    static final int CONTACTS = 1;
    static final int APPROVAL = 2;
    static final int ME = 3;

    private MainScreen() {
    }

    /**
     * A fresh server, then the login of a seed worker as the login screens finish it
     * (UiHelper.saveLoginState with the server's answer), and the main screen it starts.
     */
    static FragmentActivity login(long workerId) throws Exception {
        return login(workerId, store -> { });
    }

    /** The same, with the server's state changed first. */
    static FragmentActivity login(long workerId, Consumer<Store> prepare) throws Exception {
        Store store = AppServer.fresh().store();
        prepare.accept(store);
        return start(Accounts.login(store, workerId));
    }

    /**
     * Starts a main screen as Launcher.start does, letting the bottom bar's opening animations
     * (the hidden badge) end before the tabs send their requests, as they do before any answer
     * comes back on a device.
     */
    @SuppressWarnings("unchecked")
    static FragmentActivity start(Intent intent) throws ClassNotFoundException {
        Class<? extends FragmentActivity> screen = (Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen, intent).create();
        settle(1000);
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Runs the main looper for that long (delayed posts, layout passes). */
    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The tab's fragment: the main screen adds them under their index. */
    static Fragment tab(FragmentActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
    }

    static ViewGroup tabBar(FragmentActivity main) {
        return main.findViewById(R.id.bottom_navigation_bar)
                .findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
    }

    /** Taps a tab of the bottom bar. */
    static Fragment openTab(FragmentActivity main, int index) {
        tabBar(main).getChildAt(index).performClick();
        settle(100);
        return tab(main, index);
    }

    /** The approval tab's badge text, or null while it is hidden. */
    static String badge(FragmentActivity main) {
        settle(200);
        View tab = tabBar(main).getChildAt(APPROVAL);
        TextView badge = tab.findViewById(com.ashokvarma.bottomnavigation.R.id.shifting_bottom_navigation_badge);
        if (badge == null) {
            badge = tab.findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
        }
        return badge == null || badge.getVisibility() != View.VISIBLE ? null : badge.getText().toString();
    }

    static <T extends View> T view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The row's view of a list after a layout pass (adapter position, headers counted). */
    static View row(RecyclerView list, int position) {
        Views.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view as a person would: after the app's guard against double taps has passed. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(ClickUtil.CLICK_INTERVAL + 20);
        view.performClick();
        settle(100);
    }

    /** The screen the last tap started. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

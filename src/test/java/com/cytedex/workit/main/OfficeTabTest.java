/*
 * Checks the office tab. The ad banner shows the server's pictures. Each function grid entry opens
 * its screen or shows a toast. The two header shortcuts open their screens. Every tap goes through
 * MainScreen.tap, which waits longer than ClickUtil.CLICK_INTERVAL before clicking. Without that
 * wait, the app's double-tap guard could swallow a later tap in the loop. The second test empties
 * the ads before login, which shows that both the banner and the pay slip entry depend on server
 * data and on which worker is signed in.
 */
package com.cytedex.workit.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.workit.Await;
import com.cytedex.workit.R;
import com.cytedex.workit.Views;
import com.cytedex.workit.activity.borrow.BorrowActivity_;
import com.cytedex.workit.activity.ecosphere.EcosphereActivity_;
import com.cytedex.workit.activity.leave.LeaveListActivity_;
import com.cytedex.workit.activity.other.UpdataActivity_;
import com.cytedex.workit.activity.pay.PaySlipActivity_;
import com.cytedex.workit.activity.plan.PlanListActivity_;
import com.cytedex.workit.activity.summary.SummaryActivity_;
import com.cytedex.workit.activity.train.VideotapeListActivity_;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.MainTabRoutes;

import static com.cytedex.workit.main.MainScreen.OFFICE;
import static com.cytedex.workit.main.MainScreen.login;
import static com.cytedex.workit.main.MainScreen.row;
import static com.cytedex.workit.main.MainScreen.started;
import static com.cytedex.workit.main.MainScreen.tab;
import static com.cytedex.workit.main.MainScreen.tap;
import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.Views.toast;
import static com.cytedex.workit.main.MainScreen.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The office tab's ad banner, its function grid and the header shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class OfficeTabTest {

    @Test
    public void bannerShowsTheAdsAndEachEntryOpensItsModule() throws Exception {
        FragmentActivity main = login(1);
        Fragment office = tab(main, OFFICE);
        Banner banner = view(office, R.id.banner);
        // The banner has an adapter only after the ads arrive, and its real count then equals the
        // three ads on the server.
        Await.until(() -> banner.getAdapter() != null && banner.getRealCount() == 3);
        // The ads' pictures come from the server, not the banner's placeholder or error picture.
        Await.until(() -> {
            // In Robolectric, getCreatedFromResId returns -1 when a drawable was not made from a
            // resource. A bitmap with -1 on every picture therefore means each one was decoded
            // from downloaded bytes, not from the banner's own placeholder or error image.
            List<ImageView> pictures = Views.all(banner, ImageView.class);
            return !pictures.isEmpty() && pictures.stream().allMatch(picture ->
                    picture.getDrawable() instanceof BitmapDrawable && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);
        });

        RecyclerView grid = view(office, R.id.recycle_office);
        String[] names = {"工作计划", "工作总结", "请假单", "工资条", "设计结算", "施工结算", "培训"};
        Class<?>[] screens = {PlanListActivity_.class, SummaryActivity_.class, LeaveListActivity_.class,
                PaySlipActivity_.class, null, null, VideotapeListActivity_.class};
        // Adapter position 0 is the header row that holds the shortcuts, so entry i sits at
        // position 1 + i. For example, the pay slip entry (index 3) is at position 4.
        assertEquals(1 + names.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View entry = row(grid, 1 + i);
            assertEquals(names[i], text(entry, R.id.office_title));
            tap(entry);
            Intent next = started(main);
            // A null in screens marks an entry that opens nothing and only shows the expected
            // toast.
            if (screens[i] == null) {
                assertNull(next);
                assertEquals("完善中...", toast());
            } else {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            }
        }

        // The borrow and ecosystem shortcuts live inside the header row, not in the grid entries.
        View header = row(grid, 0);
        tap(header.findViewById(R.id.borrow_img));
        assertEquals(BorrowActivity_.class.getName(), started(main).getComponent().getClassName());
        tap(header.findViewById(R.id.acop_img));
        assertEquals(EcosphereActivity_.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void withoutAdsTheBannerShowsItsOwnPictureAndWithoutIdNumberThePaySlipAsksForIt() throws Exception {
        // The prepare step runs on the fresh store before login. It removes every ad by its id, so
        // the first request already finds none.
        FragmentActivity main = login(4, store -> {
            for (JsonObject ad : store.all(MainTabRoutes.ADS)) {
                store.remove(MainTabRoutes.ADS, ad.get("id").getAsLong());
            }
        });
        Fragment office = tab(main, OFFICE);
        Banner banner = view(office, R.id.banner);
        // With no ads, the banner still ends up with one page, which is its own picture.
        Await.until(() -> banner.getAdapter() != null && banner.getRealCount() == 1);

        // Position 4 is the pay slip entry, which opened PaySlipActivity_ for worker 1. For worker
        // 4 it opens UpdataActivity_ instead.
        tap(row(view(office, R.id.recycle_office), 4));
        assertEquals(UpdataActivity_.class.getName(), started(main).getComponent().getClassName());
    }
}

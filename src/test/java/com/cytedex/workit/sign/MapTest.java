/*
 * Checks the map pickers. A place chosen in LoactionMapActivity is returned to the caller, and its
 * FIND mode only displays a given point. RemoteAddressActivity finds and returns a nearby address
 * by keyword. RemotePositionActivity shows given coordinates, or a toast when one is missing. Each
 * test calls AppServer.fresh first. status reads the MapView's camera so the returned coordinates
 * can be compared with the map's centre, and click taps a RecyclerView row once it is laid out.
 */
package com.cytedex.workit.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.Launcher;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.billapply.RemoteAddressActivity_;
import com.cytedex.workit.activity.billapply.RemotePositionActivity_;
import com.cytedex.workit.activity.map.LoactionMapActivity_;
import com.cytedex.workit.adapter.PoiAdapter;
import com.cytedex.workit.model.MyLatlng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a place on the map, picking a nearby address, showing a fixed point. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * The target of the MapView's current MapStatus is where the camera centres.
     */
    static MapStatus status(Activity screen) {
        return ((MapView) screen.findViewById(R.id.bmapView)).getMap().getMapStatus();
    }

    /**
     * scrollToPosition only requests a layout, so the 100 ms idle lets it run, and the wait covers
     * a holder that is still null after it.
     */
    static void click(RecyclerView list, int position) {
        // Scrolled to the row, and a frame for the list to lay it out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Await.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aPlacePickedOnTheMapComesBackToTheForm() throws Exception {
        AppServer.fresh();
        // As the go-out and trip forms start it.
        Activity map = Launcher.start(LoactionMapActivity_.intent(RuntimeEnvironment.getApplication()).extra("from", "Add").get());
        RecyclerView places = map.findViewById(R.id.recycle);
        // The nearby list is expected to start with five places.
        Await.until(() -> places.getAdapter().getItemCount() == 5);

        ((EditText) map.findViewById(R.id.et_search)).setText("People's Park");
        // While suggestions show, the search button carries the cancel label.
        map.findViewById(R.id.search).performClick();
        RecyclerView suggestions = map.findViewById(R.id.secrch_recyclerView);
        Await.until(() -> suggestions.getAdapter().getItemCount() == 5);
        assertEquals("取消", ((TextView) map.findViewById(R.id.search)).getText().toString());
        // Picking suggestion 1 hides the suggestion list and moves the map. Its latitude is
        // recorded before the places reload around it.
        click(suggestions, 1);
        assertEquals(View.GONE, suggestions.getVisibility());
        double suggestedLat = status(map).target.latitude;
        Await.until(() -> places.getAdapter().getItemCount() == 5
                && ((TextView) places.getChildAt(0).findViewById(R.id.address)).getText().toString().endsWith("附近1"));

        // Index 2 is the third row, so the returned address is expected to end in the suffix
        // numbered 3, as the first row's ends in 1.
        click(places, 2);
        map.findViewById(R.id.tx_ok).performClick();

        assertTrue(map.isFinishing());
        assertEquals(6, shadowOf(map).getResultCode());
        Intent place = shadowOf(map).getResultIntent();
        assertTrue(place.getStringExtra("address").endsWith("附近3"));
        // Within the 500 m asked around the suggested point.
        assertEquals(suggestedLat, place.getDoubleExtra("lat", 0), 500 / 111320.0);
        // The longitude comes back under the key "lang" and must match the map's current centre.
        assertEquals(status(map).target.longitude, place.getDoubleExtra("lang", 0), 1e-9);
    }

    @Test
    public void findModeOnlyShowsTheGivenPoint() throws Exception {
        AppServer.fresh();
        // As a moment's place is shown from the moments list.
        Activity map = Launcher.start(LoactionMapActivity_.intent(RuntimeEnvironment.getApplication())
                .longitude(121.5).latitude(31.24).type("FIND").get());

        // In FIND mode the title changes, the place list and the ok button are gone, and the
        // camera sits exactly on the given point.
        assertEquals("位置", ((TextView) map.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, map.findViewById(R.id.recycle).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.tx_ok).getVisibility());
        assertEquals(31.24, status(map).target.latitude, 1e-9);
        assertEquals(121.5, status(map).target.longitude, 1e-9);
    }

    @Test
    public void aNearbyAddressFoundByKeywordIsReturned() throws Exception {
        AppServer.fresh();
        Activity picker = Launcher.start(RemoteAddressActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());
        ListView places = picker.findViewById(R.id.remotesign_lv);
        Await.until(() -> places.getAdapter().getCount() == 5);

        AutoCompleteTextView search = picker.findViewById(R.id.searchkey);
        search.setText("Museum");
        // Typing fills the drop-down with five suggestions.
        Await.until(() -> search.getAdapter().getCount() == 5);
        // A tap on the third suggestion of the drop-down.
        search.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals("Museum站", search.getText().toString());
        PoiAdapter found = (PoiAdapter) places.getAdapter();
        Await.until(() -> found.getPoi(0).name.equals("Museum站 1"));

        // The first found place is chosen and submitted. The screen returns result code 2 with a
        // MyLatlng under "myLatlng".
        places.performItemClick(null, 0, 0);
        picker.findViewById(R.id.remotesign_submit).performClick();

        assertEquals(2, shadowOf(picker).getResultCode());
        MyLatlng chosen = (MyLatlng) shadowOf(picker).getResultIntent().getSerializableExtra("myLatlng");
        assertEquals("Museum站 1", chosen.getAddress());
        // Near the suggested place the map moved to.
        assertEquals(status(picker).target.latitude, chosen.getLatitude(), 1000 / 111320.0);
    }

    @Test
    public void aFixedPointIsShownAndMissingCoordinatesAreSaidSo() throws Exception {
        AppServer.fresh();
        // As the go-out detail shows where the worker went.
        Activity position = Launcher.start(RemotePositionActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .setLatitude(31.2).setLongitude(121.4).get());
        assertEquals(31.2, status(position).target.latitude, 1e-9);
        assertEquals(121.4, status(position).target.longitude, 1e-9);
        // The point is shown at exactly zoom 19.
        assertEquals(19f, status(position).zoom, 0f);

        // With only the latitude set, the screen shows an error toast instead of a point.
        Launcher.start(RemotePositionActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setLatitude(31.2).get());
        assertEquals("定位参数错误", ShadowToast.getTextOfLatestToast());
    }
}

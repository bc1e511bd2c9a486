/*
 * Shows a sign-in position on a Baidu map. When both latitude and longitude extras are present,
 * the map is centred on that point with a tilted close-up view and a marker. Otherwise the map is
 * left as it is. The MapView's lifecycle is forwarded from the activity's onPause, onResume and
 * onDestroy.
 */
package com.cytedex.workit.activity.function.Sign;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class SignBaiduMapActivity extends BaseActivity {
    MapView mapView;
    BaiduMap baiduMap;

    @Extra Double latitude;
    @Extra Double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // @EActivity has no layout here, so the content view is set by hand and mapView is looked
        // up after it.
        setContentView(R.layout.signbaidumap);

        mapView = (MapView) findViewById(R.id.bmapView);
        UiHelper.getInstance().setTitle(this, "签到位置", false);

        // Both coordinates are required. If either is missing, baiduMap stays null and no marker
        // or camera change is made.
        if (latitude != null && longitude != null) {
            LatLng ptCenter = new LatLng(latitude, longitude);

            baiduMap = mapView.getMap();
            // Clears any earlier overlays, so only the new marker is drawn.
            baiduMap.clear();
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);

            // overlook(45) tilts the camera, rotate(0) keeps north up, and zoom(19) gives a
            // street-level close-up on the sign-in point.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .overlook(45)
                    .rotate(0)
                    .target(ptCenter)
                    .zoom(19)
                    .build());
            baiduMap.animateMapStatus(mapStatusUpdate);

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_gcoding);

            MarkerOptions option = new MarkerOptions().position(ptCenter).icon(bitmap);
            baiduMap.addOverlay(option);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view must get the activity's lifecycle calls so it pauses, resumes and releases
        // its resources with the screen.
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}

/*
 * Shows a fixed point on a Baidu map: the latitude and longitude extras are centered at zoom 19
 * with a 45 degree tilt and marked with the icon_gcoding drawable. If either extra is missing, a
 * toast reports a location parameter error and the map is left unchanged. The map view's lifecycle
 * follows the activity's.
 */
package com.cytedex.workit.activity.billapply;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.PoiAdapter;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class RemotePositionActivity extends BaseActivity {

    MapView mapView;
    BaiduMap baiduMap;

    PoiAdapter poiAdapter;

    /**
     * Boxed so an absent extra stays null, which hasPermissions checks before the values are
     * unboxed into a LatLng.
     */
    @Extra
    public Double latitude;
    @Extra
    public Double longitude;

    /**
     * Reads the map from mapView, so it must run after onCreate has looked mapView up; clear
     * removes any earlier overlays before the single marker is added.
     */
    public void hasPermissions() {
        if (latitude != null && longitude != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            baiduMap = mapView.getMap();
            baiduMap.clear();
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            baiduMap.setMyLocationEnabled(true);

            float zoom = 19.f;

            MapStatus mapStatus = new MapStatus.Builder().overlook(45).rotate(0)
                    .target(latLng).zoom(zoom).build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(mapStatus));

            // 设定marker的图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

            // 创建marker并设置位置、标题和图标
            MarkerOptions options = new MarkerOptions().position(latLng).title("奋斗奋斗").icon(bitmapDescriptor);

            // 在地图上添加marker
            baiduMap.addOverlay(options);
        } else {
            UiHelper.getInstance().showToast(this, "定位参数错误", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remoteposition);

        UiHelper.getInstance().setTitle(this, "地址", false);
        mapView = findViewById(R.id.bmapView);

        // Called after setContentView and findViewById, so mapView is already set.
        hasPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mapView. onPause ()，实现地图生命周期管理
        mapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
    }
}

/*
 * Lets the user pick a nearby place on a Baidu map and hands it back to the caller as a MyLatlng.
 * onCreate starts a LocationClient that reports each fix to RemoteLocationListener. That listener
 * re-centers the map and starts a reverse geocode on the shared GeoCoder. Tapping a PoiAdapter row
 * stores that PoiInfo's place in selectedLatlng, and confirmLocation returns it with result code
 * 2, which SignActivity.onRemoteSignResult reads under the "myLatlng" key. onDestroy stops
 * location updates and releases the GeoCoder and MapView.
 */
package com.cytedex.workit.activity.function.Sign;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.PoiAdapter;
import com.cytedex.workit.model.MyLatlng;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;

@EActivity
public class RemoteSignActivity extends BaseActivity {
    MapView mapView;

    /**
     * Fetched from mapView on each location fix rather than once in onCreate, so it stays null
     * until the first fix arrives.
     */
    BaiduMap baiduMap;
    public LocationClient locationClient;
    public BitmapDescriptor locationIcon;
    public OverlayOptions overlayOptions;
    /**
     * Created with the activity so the same instance is registered in hasPermissions and
     * unregistered in onDestroy.
     */
    public RemoteLocationListener locationListener = new RemoteLocationListener();
    public MapStatusUpdate mapStatusUpdate = null;

    private ListView resultListView;

    PoiAdapter adapter;
    /**
     * Null until a row that has a PoiInfo is tapped; confirmLocation refuses to finish while it is
     * null.
     */
    private MyLatlng selectedLatlng;

    /**
     * [处理地址逆地理解析结果]
     *
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * Built with this activity as its argument and handed to geoCoder on every reverseGeocode
     * call.
     */
    private OnGetGeoCoderResultListener geoCoderListener = new ReverseGeocodeListener(this);

    /**
     *
     * 根据经纬度请求逆地理解析
     *
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void reverseGeocode(double latitude, double longitude) {
        // Coordinates arrive in the bd09ll system requested in hasPermissions and go to the
        // GeoCoder without conversion; each call sends a new request on the one shared GeoCoder.
        LatLng latLng = new LatLng(latitude, longitude);
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
        geoCoder.reverseGeoCode(option);
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    public void hasPermissions() {
        // Starts periodic location: with a 5000 ms scan span a fix reaches locationListener about
        // every 5 seconds until onDestroy stops the client, with GPS on, bd09ll coordinates and
        // the address requested.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Click(R.id.confirm_location)
    void confirmLocation(){
        // A tap with no row chosen only shows a toast and leaves the activity open.
        if (selectedLatlng == null) {
            UiHelper.getInstance().showToast(this, "请选择一个地址!", false);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("myLatlng", selectedLatlng);
        // Result code 2 is the value SignActivity.onRemoteSignResult checks before reading
        // "myLatlng"; that side reads it with getSerializableExtra.
        setResult(2, intent);//成功
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remotesign);

        UiHelper.getInstance().setTitle(this, "选择地址", false);

        // mapView is looked up before location starts below, because RemoteLocationListener reads
        // it on the first fix.
        mapView = (MapView) findViewById(R.id.bmapView);

        resultListView = (ListView) findViewById(R.id.remotesign_lv);

        /**
         * BDLocationListener异步获取定位结果
         */

        hasPermissions();

        // Rows in resultListView come from this PoiAdapter, and onItemSelected reads each PoiInfo
        // back from it by position.
        if (adapter == null) {
            adapter = new PoiAdapter(this);
            resultListView.setAdapter(adapter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is unregistered and stopped before the map is destroyed, so no later fix
        // reaches RemoteLocationListener, which works on mapView.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        geoCoder.destroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView follows the activity's pause and resume, as the Baidu map SDK requires.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    /**
     * 实现定位
     */
    public class RemoteLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each fix, about every 5 seconds, rebuilds the map state: earlier overlays are
            // cleared, the camera animates to the fix at zoom 19 tilted 45 degrees, and a new
            // reverse geocode starts.
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            System.out.println("======" + longitude);

            LatLng latLng = new LatLng(latitude, longitude);
            baiduMap = mapView.getMap();
            baiduMap.clear();//清除地图上的图层，因为之前地图上可能有图层
            //地图状态
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            baiduMap.setMyLocationEnabled(true);
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .overlook(45).rotate(0f)
                    .target(latLng)
                    .zoom(19).build());
            baiduMap.animateMapStatus(update);
            //设置定位数据
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(40)
                    .latitude(latitude)
                    .longitude(longitude).build();
            // Accuracy is fixed at 40 rather than taken from bdLocation, so the accuracy circle
            // has the same size on every fix.
            baiduMap.setMyLocationData(data);

            //设置定位图层的显示方式
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL,
                    false, null);
            // NORMAL mode, direction display off and a null marker, so the SDK's default location
            // icon is drawn; the camera moves only through animateMapStatus above.
            baiduMap.setMyLocationConfigeration(config);

            //请求百度逆地理解析
            reverseGeocode(latitude, longitude);


        }
    }

    @ItemClick(R.id.remotesign_lv)
    void onItemSelected(Integer position) {
        // The highlight moves even when the row has no PoiInfo; in that case the earlier
        // selectedLatlng is kept.
        adapter.setSelectedPosition(position);

        PoiInfo info = adapter.getPoi(position);
        if (info == null)
            return;

        // A new MyLatlng is made on each tap, so confirmLocation returns only the last tapped
        // place, with the POI name as its address.
        selectedLatlng = new MyLatlng();
        selectedLatlng.setLongitude(info.location.longitude);
        selectedLatlng.setLatitude(info.location.latitude);
        selectedLatlng.setAddress(info.name);
    }

}

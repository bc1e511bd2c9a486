/*
 * Address picker on a Baidu map. It starts continuous location, centers the map on the first fix,
 * and remembers that point and the city. Typing queries suggestions in that city; choosing one
 * runs a nearby POI search around the suggestion's point, or the remembered point, and recenters
 * the map. Tapping a POI row stores it as selectedLatlng, and confirming returns it under myLatlng
 * with result code 2; the searches, geocoder and location client are released in onDestroy.
 */
package com.cytedex.workit.activity.billapply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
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
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.MapAddressAdapter;
import com.cytedex.workit.adapter.PoiAdapter;
import com.cytedex.workit.model.MyLatlng;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;

import java.util.ArrayList;

@EActivity
public class RemoteAddressPickerActivity extends BaseActivity implements
        OnGetSuggestionResultListener {

    public LocationClient locationClient;
    /**
     * Created with the instance, so the same object is registered in startLocation and
     * unregistered in onDestroy.
     */
    public MyLocationListener locationListener = new MyLocationListener();
    public BitmapDescriptor markerIcon;
    MapView mapView;
    BaiduMap baiduMap;
    public MapStatusUpdate mapStatusUpdate = null;
    public OverlayOptions overlayOptions;

    /**
     * Created with the instance, so it exists even if no fix ever arrives, and onDestroy can
     * destroy it without a check.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();

    private MapAddressAdapter<SuggestionResult.SuggestionInfo> suggestionAdapter = null;
    private SuggestionSearch suggestionSearch = null;
    private PoiSearch poiSearch = null;
    /**
     * Rebuilt from scratch on each suggestion result rather than appended to.
     */
    private ArrayList<MyLatlng> suggestions;

    /**
     * Updated on every location fix and used as the city filter for suggestion queries; it is null
     * until the first fix arrives.
     */
    private String city;

    private ListView poiListView;
    PoiAdapter poiAdapter;
    private AutoCompleteTextView searchInput;

    /**
     * Static, so all instances share it and it keeps its last value after this activity ends; it
     * is set only on an instance's first fix and serves as the fallback center for nearby
     * searches.
     */
    private static LatLng currentLocation;
    /**
     * Null until a POI row is tapped; confirmSelection refuses to finish while it is null.
     */
    private MyLatlng selectedLatlng;

    @Click (R.id.ok)
    void confirmSelection() {
       if (selectedLatlng == null) {
           UiHelper.getInstance().showToast(this, "请选择一个地址!", false);
           return;
       }
        Intent resultData = new Intent();
        resultData.putExtra("myLatlng", selectedLatlng);
        setResult(2, resultData);
        finish();
    }

    /**
     * With a scan span of 5000 ms, the client keeps reporting fixes about every five seconds to
     * MyLocationListener until onDestroy stops it.
     */
    public void startLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 设置更新间隔
        option.setScanSpan(5000);
        // 需要地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // 开启定位服务
        locationClient.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remoteaddress);
        UiHelper.getInstance().setTitle(this, "选择地址", false);
        searchInput = findViewById(R.id.searchkey);
        mapView = findViewById(R.id.bmapView);
        poiListView = findViewById(R.id.remotesign_lv);

        suggestionAdapter = new MapAddressAdapter<>(this);
        searchInput.setAdapter(suggestionAdapter);
        // A threshold of 1 lets the dropdown open after the first typed character.
        searchInput.setThreshold(1);
        startLocation();

        if (poiAdapter == null) {
            poiAdapter = new PoiAdapter(this);
            poiListView.setAdapter(poiAdapter);
        }

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);

        searchInput.addTextChangedListener(new SearchTextWatcher());
        searchInput.setOnItemClickListener(new SuggestionItemClickListener());
    }

    /**
     * The map view, the searches, the geocoder and the location client are released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        suggestionSearch.destroy();
        geoCoder.destroy();
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        // poiSearch exists only after a suggestion has been chosen, hence the null check.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    /**
     * Every fix refreshes city, but only the first one moves the map, stores currentLocation and
     * requests the street address, so later fixes leave the map where the user moved it.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            city = location.getCity();
            // 仅在第一次定位时移动地图并反查地址
            if (firstLocate) {
                LatLng point = new LatLng(latitude, longitude);
                currentLocation = point;
                showLocation(point);
                reverseGeocode(latitude, longitude);
                firstLocate = false;
            }
        }
    }

    /**
     * Cleared once the first fix is handled; each new activity instance starts with true.
     */
    private boolean firstLocate = true;

    /**
     * Clears all overlays, then recenters at zoom 19 tilted 45 degrees and places the my-location
     * dot at the given point with a 40 m accuracy circle, whether or not that point is the
     * device's position.
     */
    public void showLocation(LatLng point) {
        baiduMap = mapView.getMap();
        baiduMap.clear();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true);
        baiduMap.setMyLocationEnabled(true);
        float zoom = 19.f;

        MapStatus mapStatus = new MapStatus.Builder().overlook(45).rotate(0)
                .target(point).zoom(zoom).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(mapStatus));
        MyLocationData myLocationData = new MyLocationData.Builder()
                .accuracy(40).latitude(point.latitude).longitude(point.longitude)
                .build();
        baiduMap.setMyLocationData(myLocationData);

        // 设置定位图层配置
        baiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null));
    }

    /**
     * The reverse-geocode answer goes to GeoCodeListener through geoCoderListener; this class does
     * not read it directly.
     */
    public void reverseGeocode(double latitude, double longitude) {

        LatLng latLng = new LatLng(latitude, longitude);

        // 以下是获取详细地址
        ReverseGeoCodeOption geocoderOption = new ReverseGeoCodeOption();
        geocoderOption.location(latLng);

        geoCoder.reverseGeoCode(geocoderOption);
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    /**
     * Every nearby search uses this listener; the PoiSearch itself is created anew on each
     * suggestion tap.
     */
    OnGetPoiSearchResultListener poiResultListener = new PoiSearchListener(this);

    private OnGetGeoCoderResultListener geoCoderListener = new GeoCodeListener(this);

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token, so it hides the keyboard for the window holding
        // that field.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Empty text, as after clearing the field, sends no query; every other change sends
            // one, and city may still be null before the first fix.
            if (s.length() <= 0) {
                return;
            }

            suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .keyword(s.toString()).city(city));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {

        // Each suggestion becomes a MyLatlng, with key as the address and pt as the coordinates,
        // each set only when present; an entry without pt keeps MyLatlng's default coordinates.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        suggestions = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
            MyLatlng latlng = new MyLatlng();
            String key = info.key;
            if (key != null) {
                latlng.setAddress(key);
            }
            LatLng latlang = info.pt;
            if (latlang != null) {
                latlng.setLatitude(latlang.latitude);
                latlng.setLongitude(info.pt.longitude);
            }
            suggestions.add(latlng);
        }
        suggestionAdapter.setAddresses(suggestions);
    }

    public class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MyLatlng latlng = suggestionAdapter.getItem(position);
            searchInput.setText(latlng.getAddress());
            hideKeyboard();

            // Any earlier PoiSearch is destroyed before a new one is made, so only one is alive at
            // a time.
            if (poiSearch != null) {
                poiSearch.destroy();
            }
            poiSearch = PoiSearch.newInstance();
            PoiNearbySearchOption option = new PoiNearbySearchOption();
            option.keyword(latlng.getAddress());
            LatLng latl = currentLocation;
            // Coordinates are used only when both are above zero. For example, a suggestion at
            // 39.9, 116.4 centers the search there, while one with 0 on either axis falls back to
            // currentLocation.
            if (latlng.getLongitude() > 0 && latlng.getLatitude() > 0) {
                latl = new LatLng(latlng.getLatitude(), latlng.getLongitude());
            }
            // With no usable suggestion point and no fix yet, nothing is searched and the map does
            // not move.
            if (latl == null) {
                return;
            }
            // Results within 1000 m, sorted nearest first, arrive at PoiSearchListener through
            // poiResultListener.
            option.sortType(PoiSortType.distance_from_near_to_far);
            option.location(latl);
            option.radius(1000);

            poiSearch.searchNearby(option);
            poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
            showLocation(latl);
        }
    };

    @ItemClick(R.id.remotesign_lv)
    void onPoiSelected(Integer i) {
        // The row is marked as selected before the lookup, so the highlight moves even when no POI
        // is found; a null POI leaves the previous selectedLatlng in place.
        poiAdapter.setSelectedPosition(i);
        PoiInfo poiInfo = poiAdapter.getPoi(i);
        if (poiInfo == null) {
            return;
        }
        selectedLatlng = new MyLatlng();
        selectedLatlng.setLongitude(poiInfo.location.longitude);
        selectedLatlng.setLatitude(poiInfo.location.latitude);
        // The POI name, not a full address, becomes the returned address.
        selectedLatlng.setAddress(poiInfo.name);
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
}

/*
 * Lets the user pick a place on a Baidu map, or in "FIND" mode just shows a given point. Every
 * position change goes through showLocation, which stores the chosen coordinates, redraws the map
 * and starts a reverse geocode. The geocode result replaces poiList, clears every isPano flag and
 * refreshes the list. Confirming returns the first entry whose isPano flag is set. A keyword
 * search fills a second list with nationwide suggestions, and the search button's label switches
 * it between search mode and cancel mode.
 */
package com.cytedex.workit.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.LocationHelper;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@EActivity(R.layout.activity_map)
public class MapLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener, OnGetSuggestionResultListener {

    @ViewById(R.id.bmapView)
    MapView mapView = null;

    /**
     * The value "FIND" selects view-only mode; any other value, including a missing extra, selects
     * pick mode.
     */
    @Extra("from")
    String fromSource;

    /**
     * Read only in FIND mode, as the marker position; if the extra is absent the field keeps its
     * default of 0.
     */
    @Extra("lat")
    double latitude;

    @Extra("lng")
    double longitude;

    @ViewById(R.id.loaction_img)
    ImageView locationImage;

    @ViewById(R.id.et_search)
    EditText searchInput;

    @ViewById(R.id.recycle)
    RecyclerView poiRecycler;

    @ViewById(R.id.tx_ok)
    HuaWenZhongSongTextView confirmText;

    /**
     * Taken from mapView in hasPermissions and set back to null in onDestroy; showLocation checks
     * for null before drawing.
     */
    BaiduMap baiduMap;

    boolean followLocation = true;

    /**
     * Rebuilt on every device fix in showLocation, with the fix's accuracy and the fixed direction
     * value.
     */
    private MyLocationData myLocationData;

    private int direction = 0;

    /**
     * Centre of the next reverse geocode; showLocation overwrites both coordinates before calling
     * requestReverseGeocode.
     */
    private double selectedLat = 0;

    private double selectedLng = 0;

    private MyLocationConfiguration.LocationMode locationMode;

    private GeoCoder geoCoder = null;

    /**
     * Backs the POI list adapter; onGetReverseGeoCodeResult replaces its contents, and the isPano
     * flag on an entry marks it as the chosen address.
     */
    List<PoiInfo> poiList = new ArrayList<>();

    private PoiAdapter poiAdapter;

    @ViewById(R.id.search)
    TextView searchButton;

    @ViewById(R.id.secrch_recyclerView)
    RecyclerView suggestRecycler;

    /**
     * Backs the suggestion adapter and is cleared at the start of every search.
     */
    List<SuggestionResult.SuggestionInfo> suggestionList = new ArrayList<>();

    private SuggestionSearch suggestionSearch = null;

    private SearchAdapter suggestAdapter;


    /**
     * Resets the flag on every entry, so a fresh set of results starts with nothing chosen and
     * confirming needs a new pick.
     */
    final void clearPanoFlags() {
        Iterator<PoiInfo> iterator = poiList.iterator();
        while (iterator.hasNext()) {
            iterator.next().isPano = false;
        }
    }

    /**
     * Returns the first entry with isPano set. It returns null for a null or empty list, or when
     * no entry is flagged. For example, with three entries where only the second is flagged, the
     * loop skips the first and returns the second.
     */
    private PoiInfo findPanoPoi() {
        if (poiList == null || poiList.size() <= 0) {
            return null;
        }
        Iterator<PoiInfo> iterator = poiList.iterator();
        PoiInfo poiInfo;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            poiInfo = iterator.next();
        } while (!poiInfo.isPano);

        return poiInfo;
    }
    private void initAdapters() {
        PoiAdapter poiAdapterLocal = new PoiAdapter(R.layout.poi_item, poiList);
        poiAdapter = poiAdapterLocal;
        poiRecycler.setLayoutManager(new LinearLayoutManager(this));
        poiRecycler.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener(new PoiItemClickListener(this));

        SearchAdapter suggestAdapterLocal = new SearchAdapter(R.layout.search_item, suggestionList);
        suggestAdapter = suggestAdapterLocal;
        suggestRecycler.setLayoutManager(new LinearLayoutManager(this));
        suggestRecycler.setAdapter(suggestAdapter);
        suggestAdapter.setOnItemClickListener(new SuggestionItemClickListener(this));
    }


    /**
     * Asks for the POIs around the selected point with radius 500, first page. The answer arrives
     * later in onGetReverseGeoCodeResult, because hasPermissions registered this activity on
     * geoCoder. geoCoder must already exist when this runs.
     */
    private void requestReverseGeocode() {
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(new LatLng(selectedLat, selectedLng))
                .newVersion(0)
                .radius(500)
                .pageNum(0);

        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * Turns on the my-location layer before fixes start arriving through the listener that is
     * given this activity.
     */
    private void startLocating() {
        baiduMap.setMyLocationEnabled(true);
        LocationHelper.getInstance().start(this, new MapLocationListener(this));
    }

    /**
     * The search button's label acts as its mode. The cancel label hides the suggestions, empties
     * the input and restores the search label; any other label requests suggestions for the typed
     * text with the city set to nationwide.
     */
    private void bindSearchListeners() {
        searchButton.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(searchInput);
            suggestionList.clear();

            // trim() makes stray whitespace in the label irrelevant; onGetSuggestionResult sets
            // this label once results arrive.
            boolean isCancelMode = "取消".equals(searchButton.getText().toString().trim());
            if (isCancelMode) {
                suggestRecycler.setVisibility(View.GONE);
                searchInput.setText("");
                searchButton.setText("搜索");
            } else {
                suggestionSearch.requestSuggestion(
                        new SuggestionSearchOption().keyword(searchInput.getText().toString()).city("全国"));
            }
        });

        // Any IME action starts the same nationwide search as the button. Returning true consumes
        // the event so the keyboard does not act on it further.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            suggestionList.clear();
            KeyboardUtils.hideSoftInput(searchInput);
            String keyword = v.getText().toString().trim();

            suggestionSearch.requestSuggestion(
                    new SuggestionSearchOption().keyword(searchInput.getText().toString()).city("全国"));
            return true;
        });
    }


    /**
     * Restarts the shared location helper; the next fix comes back through the listener set in
     * startLocating.
     */
    @Click({R.id.relocate_tv})
    public void onRelocateClick() {
        LocationHelper.getInstance().restart();
    }


    /**
     * Fails with a toast when no entry is flagged. Otherwise it returns result code 6, with the
     * longitude stored under the key "lang", so the caller must read that key.
     */
    @Click(R.id.tx_ok)
    public void onConfirmClick() {

        PoiInfo panoPoi = findPanoPoi();
        if (panoPoi  == null) {
            ToastUtils.showShort("请选择地址");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("lat", panoPoi.location.latitude);
        intent.putExtra("lang", panoPoi.location.longitude);
        intent.putExtra("address", panoPoi.name);
        setResult(6, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Pans the window rather than resizing it when the keyboard opens, so the map layout keeps
        // its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's resume and pause calls to keep rendering correctly.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Releases both search objects, turns off the location layer and destroys the map. It then
     * nulls baiduMap so late location callbacks skip drawing, and finally stops the shared
     * location helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        suggestionSearch.destroy();
        geoCoder.destroy();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        baiduMap = null;
        LocationHelper.getInstance().stop();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }


    /**
     * A null result or any error code gives a toast and leaves the list unchanged. A non-empty POI
     * list replaces the old contents with flags cleared; an empty one gives a different toast and
     * keeps the previous list.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }

        List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
        if (poiList != null && poiList.size() > 0) {
            Log.e("test", "周边信息：," + poiList.size());
            this.poiList.clear();
            this.poiList.addAll(poiList);
            clearPanoFlags();
            poiAdapter.setList(this.poiList);
        } else {
            Toast.makeText(this, "周边没有poi", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Only a non-null suggestion list switches the button to the cancel label and shows the
     * suggestion panel; otherwise nothing changes.
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {

        if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
            searchButton.setText("取消");
            suggestRecycler.setVisibility(View.VISIBLE);
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
            suggestAdapter.setList(allSuggestions);
        }
    }

    /**
     * A device fix (fromLocation true) draws the my-location dot with its accuracy and sets the
     * selection only when the map exists. Any other call sets the selection first and then drops a
     * marker icon. Both paths re-centre the map and always finish with a reverse geocode. For
     * example, FIND mode calls this with accuracy 50 and fromLocation false, so the accuracy is
     * ignored and a marker is drawn at the passed coordinates.
     */
    void showLocation(LatLng point, double lat, double lng, float accuracy, boolean fromLocation) {
        if (fromLocation) {
            if (baiduMap != null) {
                baiduMap.clear();
                selectedLat = lat;
                selectedLng = lng;
                myLocationData = new MyLocationData.Builder()
                        .accuracy(accuracy)
                        .direction(direction)
                        .latitude(lat)
                        .longitude(lng)
                        .build();
                baiduMap.setMyLocationData(myLocationData);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
            }
        } else {
            selectedLat = lat;
            selectedLng = lng;
            if (baiduMap != null) {
                baiduMap.clear();
                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.jump_address);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(point)
                        .icon(markerIcon);
                baiduMap.addOverlay(markerOptions);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
                // The overlay has already been added, so the descriptor's bitmap is released here.
                markerIcon.recycle();
            }
        }
        requestReverseGeocode();
    }

    /**
     * Runs once the views are injected. The geocoder must be created before the first showLocation
     * call, because that call ends in requestReverseGeocode.
     */
    @AfterViews
    public void hasPermissions() {

        // Calling equals on the constant means a null fromSource simply falls into pick mode.
        boolean isFind = "FIND".equals(this.fromSource);
        UiHelper.getInstance().setTitle(this, isFind ? "位置" : "选择位置", false);
        poiRecycler.setVisibility(isFind ? View.GONE : View.VISIBLE);
        confirmText.setVisibility(isFind ? View.GONE : View.VISIBLE);

        BaiduMap baiduMap = this.mapView.getMap();
        this.baiduMap = baiduMap;
        baiduMap.setOnMapClickListener(new MapClickListener(this));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);

        initAdapters();
        bindSearchListeners();

        if (isFind) {
            showLocation(new LatLng(latitude, longitude), latitude, longitude, 50, false);
        } else {
            startLocating();
        }

    }
}

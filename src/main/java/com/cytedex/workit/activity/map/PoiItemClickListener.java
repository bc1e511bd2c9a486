/*
 * Handles taps in the POI list: it toggles the tapped item's selection, held in its isPano flag,
 * and redraws the list. When the map is available, it also replaces all overlays with a single
 * marker at the POI and centres the map there.
 */
package com.cytedex.workit.activity.map;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cytedex.workit.R;

class PoiItemClickListener implements OnItemClickListener {
    final MapLocationActivity mapActivity;

    PoiItemClickListener(MapLocationActivity activity) {
        mapActivity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int index) {
        KeyboardUtils.hideSoftInput(mapActivity.searchInput);
        // Indexes poiList directly, so the adapter must show that same list in the same order for
        // the tapped row and the item to match.
        PoiInfo poiInfo = mapActivity.poiList.get(index);
        boolean isSelected = poiInfo.isPano;
        // clearPanoFlags is called only when selecting; tapping an item that is already selected
        // just unsets its own flag.
        if (!isSelected) {
            mapActivity.clearPanoFlags();
        }
        mapActivity.poiList.get(index).isPano = !isSelected;
        adapter.notifyDataSetChanged();
        // The marker and centring happen on every tap, even one that deselects the item;
        // baiduMap.clear removes earlier overlays first, so this marker is the only one left.
        if (mapActivity.baiduMap != null) {
            mapActivity.baiduMap.clear();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.jump_address);
            OverlayOptions overlayOptions = new MarkerOptions().position(poiInfo.getLocation()).icon(bitmapDescriptor);
            mapActivity.baiduMap.addOverlay(overlayOptions);
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(poiInfo.getLocation());
            mapActivity.baiduMap.setMapStatus(msu);
            bitmapDescriptor.recycle();
        }
    }
}

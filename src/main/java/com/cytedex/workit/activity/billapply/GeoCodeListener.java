/*
 * Receives Baidu geocoder callbacks for RemoteAddressPickerActivity. Only the reverse-geocode
 * result is used: its POI list goes into the activity's poiAdapter. The forward geocode callback
 * does nothing.
 */
package com.cytedex.workit.activity.billapply;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cytedex.workit.utils.UiHelper;

import java.util.ArrayList;

class GeoCodeListener implements OnGetGeoCoderResultListener {
	
	final RemoteAddressPickerActivity activity;

	GeoCodeListener(RemoteAddressPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		
	}
	
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		
		// A null result, a null list or an empty list only shows a toast and leaves the adapter
		// untouched, so the places already listed stay on screen.
		if (result == null || result.getPoiList() == null || result.getPoiList().size() == 0) {
			UiHelper.getInstance().showToast(activity, "没有搜索出结果", false);
        } else {
            ArrayList<PoiInfo> poiList = (ArrayList<PoiInfo>) result.getPoiList();
            activity.poiAdapter.setPois(poiList);
        }
	}

}

/*
 * Receives Baidu POI search callbacks for RemoteAddressPickerActivity and pushes the places found
 * into the activity's poiAdapter, the same adapter GeoCodeListener fills from reverse geocoding.
 * Only onGetPoiResult acts on data; the detail and indoor callbacks just print a line or do
 * nothing.
 */
package com.cytedex.workit.activity.billapply;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.cytedex.workit.utils.UiHelper;

import java.util.ArrayList;

class PoiSearchListener implements OnGetPoiSearchResultListener {
	
	final RemoteAddressPickerActivity activity;

	PoiSearchListener(RemoteAddressPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		
		// A null result, a null list or zero entries shows a toast and leaves the adapter
		// untouched. Otherwise the whole list is handed to setPois.
		if (result == null || result.getAllPoi() == null || result.getAllPoi().size() == 0) {
			UiHelper.getInstance().showToast(activity, "没有搜索出结果", false);
        } else {
        	ArrayList<PoiInfo> poiList = (ArrayList<PoiInfo>) result.getAllPoi();
        	activity.poiAdapter.setPois(poiList);
        }
		
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		System.out.println("==========onGetPoiDetailResult=");
	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult result) {
		System.out.println("==========onGetPoiDetailResult=");
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailSearchResult result) {
		
	}

}

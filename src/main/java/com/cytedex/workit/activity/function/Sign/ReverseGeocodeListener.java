/*
 * Receives Baidu map geocoder callbacks for RemoteSignActivity and hands the points of interest
 * from a reverse lookup to that activity's adapter; forward geocode results are ignored.
 */
package com.cytedex.workit.activity.function.Sign;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;

class ReverseGeocodeListener
  implements OnGetGeoCoderResultListener
{
  final RemoteSignActivity owner;
  
  ReverseGeocodeListener(RemoteSignActivity owner) {
	  this.owner = owner;
  }
  
  @Override
  public void onGetGeoCodeResult(GeoCodeResult paramGeoCodeResult) {}
  
  @Override
  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult paramReverseGeoCodeResult)
  {
    System.out.println("===================" + paramReverseGeoCodeResult);
    // The POI list from the result goes to the owner's adapter through setPois.
    ArrayList<PoiInfo> localArrayList = (ArrayList)paramReverseGeoCodeResult.getPoiList();
    this.owner.adapter.setPois(localArrayList);
  }
}

/*
 * Handles a tap on a search suggestion: it hides the suggestion list and empties the search box.
 * When the suggestion has a point and the map exists, it then shows that point through
 * showLocation.
 */
package com.cytedex.workit.activity.map;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class SuggestionItemClickListener implements OnItemClickListener {
    final MapLocationActivity mapActivity;

    SuggestionItemClickListener(MapLocationActivity activity) {
        mapActivity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
        // The list is hidden and the text cleared before the point check, so a suggestion without
        // coordinates still closes the suggestions.
        mapActivity.suggestRecycler.setVisibility(View.GONE);
        mapActivity.searchInput.setText("");
        // A suggestion without pt (a keyword or a city) has no point to show.
        LatLng latLng = mapActivity.suggestionList.get(i).pt;
        if (latLng == null) {
            return;
        }
        double longitude = latLng.longitude;
        double latitude = latLng.latitude;
        // Without baiduMap the tap only closes the list; otherwise it uses the same 50 and false
        // as a map tap.
        if (mapActivity.baiduMap != null) {
            mapActivity.showLocation(latLng, latitude, longitude, 50, false);
        }
    }
}

// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.sug;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInSearch;

import java.util.ArrayList;

/**
 * Answers suggestion requests with five places built from the keyword: the keyword itself, then
 * the keyword followed by 路, 站, 广场 and 大厦. They lie around the point of the location setting
 * (LocationSetting). Their city is the asked city; for no city or "全国" it is the city part of the
 * setting's address. An empty keyword gives RESULT_NOT_FOUND with no list.
 */
public class SuggestionSearch extends StandInSearch<OnGetSuggestionResultListener> {

    private static final String[] SUFFIXES = {"", "路", "站", "广场", "大厦"};

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false, and sends nothing, after destroy().
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (keyword.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            LatLng center = new LatLng(LocationSetting.latitude(), LocationSetting.longitude());
            String city = option.city;
            if (city == null || city.trim().isEmpty() || "全国".equals(city.trim())) {
                city = LocationSetting.cityOf(LocationSetting.address());
            }
            ArrayList<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
            for (int i = 0; i < SUFFIXES.length; i++) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = keyword + SUFFIXES[i];
                info.city = city;
                info.pt = offset(center, 300.0 * (i + 1), i * 72.0);
                suggestions.add(info);
            }
            result.allSuggestions = suggestions;
        }
        deliver(l -> l.onGetSuggestionResult(result));
        return true;
    }
}

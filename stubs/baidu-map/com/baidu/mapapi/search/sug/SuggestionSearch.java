// A small stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * Answers suggestion requests with five places built from the keyword: the keyword itself, then
 * the keyword followed by 路, 站, 广场 and 大厦. They lie around the point of the location setting
 * (system properties standin.location.lat and standin.location.lng). Their city is the asked city;
 * for no city or "全国" it is the city part of the setting's address (standin.location.address). An
 * empty keyword gives RESULT_NOT_FOUND with no list.
 *
 * The result reaches the listener on the main looper.
 */
public class SuggestionSearch {

    private static final double DEFAULT_LATITUDE = 31.2304;
    private static final double DEFAULT_LONGITUDE = 121.4737;
    private static final String DEFAULT_ADDRESS = "上海市黄浦区人民大道";
    private static final String[] SUFFIXES = {"", "路", "站", "广场", "大厦"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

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
            LatLng center = new LatLng(readDouble("standin.location.lat", DEFAULT_LATITUDE),
                    readDouble("standin.location.lng", DEFAULT_LONGITUDE));
            String city = option.city;
            if (city == null || city.trim().isEmpty() || "全国".equals(city.trim())) {
                city = cityOf(System.getProperty("standin.location.address", DEFAULT_ADDRESS));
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
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    /**
     * Drops results not yet delivered; later requests are refused.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static double readDouble(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The address up to and including its first "市", or the whole address when it has none.
     */
    private static String cityOf(String address) {
        int end = address.indexOf('市');
        return end >= 0 ? address.substring(0, end + 1) : address;
    }

    private static LatLng offset(LatLng from, double metres, double bearingDegrees) {
        double bearing = Math.toRadians(bearingDegrees);
        double latitude = from.latitude + metres * Math.cos(bearing) / 111320.0;
        double longitude = from.longitude
                + metres * Math.sin(bearing) / (111320.0 * Math.cos(Math.toRadians(from.latitude)));
        return new LatLng(latitude, longitude);
    }
}

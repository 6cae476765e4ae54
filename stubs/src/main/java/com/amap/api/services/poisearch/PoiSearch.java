// Stand-in for the AMap search SDK (com.amap.api.services), whose map server can't be had: only the
// members this app calls. A working POI search over the places data file (amap/places.json, see
// PlacesData): the keyword is looked for in the place's name, street address and district (an empty
// keyword matches all); the category list ("150104|150200|060000") keeps places whose typecode is
// one of them or falls under one (060000 takes 06xxxx); with setCityLimit(true) only places of the
// query's city are kept, otherwise they come first. Pages count from 1 (0 is also the first page).
// The result arrives on the main looper with code 1000 (success), even when the listener is set
// after searchPOIAsyn().
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlacesData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    private static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.keyword = query;
            this.category = ctgr;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean isLimit) {
            cityLimit = isLimit;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;
    private final List<Runnable> pending = new ArrayList<>();

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        synchronized (this) {
            this.listener = listener;
            if (listener != null) {
                for (Runnable r : pending) {
                    main.post(r);
                }
                pending.clear();
            }
        }
    }

    /** Searches, then reports onPoiSearched on the main looper. */
    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search(query));
        main.post(new Runnable() {
            @Override
            public void run() {
                OnPoiSearchListener target;
                synchronized (PoiSearch.this) {
                    target = listener;
                    if (target == null) {
                        pending.add(this);
                        return;
                    }
                }
                target.onPoiSearched(result, SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query query) {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        List<String> categories = new ArrayList<>();
        if (query.category != null) {
            for (String c : query.category.split("\\|")) {
                if (!c.trim().isEmpty()) {
                    categories.add(c.trim());
                }
            }
        }
        List<PlacesData.Place> inCity = new ArrayList<>();
        List<PlacesData.Place> elsewhere = new ArrayList<>();
        for (PlacesData.Place place : PlacesData.all()) {
            boolean keywordMatch = keyword.isEmpty()
                    || place.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || place.address.toLowerCase(Locale.ROOT).contains(keyword)
                    || place.district.contains(keyword);
            if (!keywordMatch || !inCategories(place.typecode, categories)) {
                continue;
            }
            if (PlacesData.inCity(place, query.city)) {
                inCity.add(place);
            } else if (!query.cityLimit) {
                elsewhere.add(place);
            }
        }
        inCity.addAll(elsewhere);
        int size = query.pageSize > 0 ? query.pageSize : 20;
        int from = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < Math.min(inCity.size(), from + size); i++) {
            page.add(PlacesData.toPoiItem(inCity.get(i), -1));
        }
        return page;
    }

    private static boolean inCategories(String typecode, List<String> categories) {
        if (categories.isEmpty()) {
            return true;
        }
        for (String category : categories) {
            String prefix = category;
            while (prefix.length() > 2 && prefix.endsWith("00")) {
                prefix = prefix.substring(0, prefix.length() - 2);
            }
            if (typecode.equals(category) || typecode.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}

package com.zalterix.rental.client.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ittiger.indexlist.entity.BaseEntity;
import cn.ittiger.indexlist.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The indexed list of an IndexStickyView: items grouped by the first letter of their index field
 * (A to Z, anything else under "#"), each group under a header row. Header rows are also used for
 * the titles of the view's CityGroupAdapter groups, so bindHeader receives either a letter or such
 * a title.
 */
public abstract class StickyHeaderAdapter<T extends BaseEntity> {

    private final Map<String, List<T>> sections = new LinkedHashMap<>();
    private OnItemClickListener<T> listener;
    private final HeaderIndex headerIndex = new HeaderIndex();
    IndexStickyView host;

    public StickyHeaderAdapter(List<T> data) {
        group(data);
    }

    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, T item);

    public abstract void bindHeader(RecyclerView.ViewHolder holder, int position, String index);

    /**
     * Replaces the items (null means none) and shows them again.
     */
    public void setData(List<T> data) {
        group(data);
        if (host != null) {
            host.refresh();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public HeaderIndex getHeaderIndex() {
        return headerIndex;
    }

    private void group(List<T> data) {
        Map<String, List<T>> sorted = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        if (data != null) {
            for (T item : data) {
                sorted.computeIfAbsent(indexOf(item), k -> new ArrayList<>()).add(item);
            }
        }
        sections.clear();
        sections.putAll(sorted);
    }

    private static String indexOf(BaseEntity item) {
        String field = item.getIndexField();
        String first = field == null || field.isEmpty() ? "#" : field.substring(0, 1).toUpperCase(Locale.ROOT);
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }

    Map<String, List<T>> getSections() {
        return sections;
    }

    OnItemClickListener<T> getListener() {
        return listener;
    }

    /**
     * Where each index row stands in the view's list: the keys of the view's groups and the
     * letters of this adapter, in display order.
     */
    public class HeaderIndex {

        public Map<String, Integer> getIndexPositions() {
            return host != null ? host.indexPositions() : new LinkedHashMap<>();
        }
    }
}

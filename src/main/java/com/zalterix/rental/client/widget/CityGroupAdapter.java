package com.zalterix.rental.client.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ittiger.indexlist.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of items shown above the indexed list of an IndexStickyView (hot, history or current
 * cities): a title row, then one cell per item. indexName is the group's key in the side index
 * bar and in the index positions, indexTitle the text of its title row.
 */
public abstract class CityGroupAdapter<T> {

    final String indexName;
    final String indexTitle;
    private List<T> data;
    private OnItemClickListener<T> listener;
    IndexStickyView host;

    public CityGroupAdapter(String indexName, String indexTitle, List<T> data) {
        this.indexName = indexName;
        this.indexTitle = indexTitle;
        this.data = data != null ? data : new ArrayList<>();
    }

    public abstract RecyclerView.ViewHolder createHolder(ViewGroup parent);

    public abstract void bindHolder(RecyclerView.ViewHolder holder, int position, T item);

    /**
     * Replaces the items; a group already added to a view is shown again with them.
     */
    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
        if (host != null) {
            host.refresh();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    List<T> getData() {
        return data;
    }

    OnItemClickListener<T> getListener() {
        return listener;
    }
}

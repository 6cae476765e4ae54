/*
 * refresh() flattens the header groups and the adapter's letter sections into one list of rows and
 * a map from index key to row position. The inner adapter, the span lookup, the side bar and the
 * sticky header all read those two structures. Each CityGroupAdapter gets its own view type from 2
 * up, so its cells come from its own holders, while index rows use type 0 and section items type
 * 1. Nothing is listed until setAdapter is called, and because setAdapter drops the groups, header
 * groups must be added after it. setData on either adapter rebuilds everything through refresh().
 */
package com.zalterix.rental.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ittiger.indexlist.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An index list in a three-column grid: the header groups (CityGroupAdapter, the one added last on
 * top), then the items of a StickyHeaderAdapter by letter. Every group title and letter has a
 * full-width index row; the index row of the section at the top stays pinned while the list
 * scrolls, and a side bar of the index keys jumps to a section. Items and group cells report clicks
 * to their adapter's OnItemClickListener.
 */
public class IndexStickyView extends FrameLayout {

    /**
     * Index rows span all three columns; item and group cells take one each.
     */
    private static final int SPAN_COUNT = 3;
    private static final int TYPE_INDEX = 0;
    /**
     * Group view types start right after TYPE_ITEM, so they never collide with the two fixed
     * types.
     */
    private static final int TYPE_ITEM = 1;

    private final RecyclerView recyclerView;
    private final GridLayoutManager layoutManager;
    private final LinearLayout sideBar;
    private final FrameLayout stickyFrame;
    /**
     * Created lazily from the adapter's header holder and then reused for every sticky title.
     */
    private RecyclerView.ViewHolder stickyHolder;

    private final List<CityGroupAdapter<?>> headers = new ArrayList<>();
    /**
     * Keyed by instance, not equals. Entries are never removed, so a group keeps the view type it
     * got on its first add.
     */
    private final Map<CityGroupAdapter<?>, Integer> groupTypes = new IdentityHashMap<>();
    private final Map<Integer, CityGroupAdapter<?>> typeGroups = new LinkedHashMap<>();
    private int nextGroupType = TYPE_ITEM + 1;
    private StickyHeaderAdapter<?> adapter;

    /**
     * A row with a title is an index row. Otherwise a null group means an adapter item, and
     * position is the item's index within its group or section (-1 on index rows).
     */
    private final List<Row> rows = new ArrayList<>();
    /**
     * Insertion order is display order; it drives the side bar's key order.
     */
    private final Map<String, Integer> positions = new LinkedHashMap<>();
    private final ListAdapter listAdapter = new ListAdapter();

    private static final class Row {
        final String title;
        final CityGroupAdapter<?> group;
        final int position;
        final Object item;

        Row(String title, CityGroupAdapter<?> group, int position, Object item) {
            this.title = title;
            this.group = group;
            this.position = position;
            this.item = item;
        }
    }

    public IndexStickyView(Context context) {
        this(context, null);
    }

    public IndexStickyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new GridLayoutManager(context, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the rows count as one cell.
                return position < rows.size() && rows.get(position).title != null ? SPAN_COUNT : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        // Each scroll recomputes which section title is pinned.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                updateSticky();
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stickyFrame = new FrameLayout(context);
        stickyFrame.setVisibility(GONE);
        // Added after the list, so it is drawn over the list's top edge. The side bar, added last,
        // is drawn over both.
        addView(stickyFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        sideBar = new LinearLayout(context);
        sideBar.setOrientation(LinearLayout.VERTICAL);
        addView(sideBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Shows the adapter's items; the header groups added before are dropped.
     */
    public void setAdapter(StickyHeaderAdapter<?> adapter) {
        // Detaches the old adapter and groups so their setData calls no longer refresh this view.
        // The new adapter must be non-null.
        if (this.adapter != null) {
            this.adapter.host = null;
        }
        for (CityGroupAdapter<?> group : headers) {
            group.host = null;
        }
        headers.clear();
        this.adapter = adapter;
        adapter.host = this;
        stickyFrame.removeAllViews();
        // The old sticky holder came from the previous adapter, so it is discarded and rebuilt on
        // demand.
        stickyHolder = null;
        refresh();
    }

    /**
     * Adds a header group above the groups added before.
     */
    public void addHeaderAdapter(CityGroupAdapter<?> group) {
        // Inserting at index 0 puts the latest group first in the list.
        headers.add(0, group);
        group.host = this;
        if (!groupTypes.containsKey(group)) {
            groupTypes.put(group, nextGroupType);
            typeGroups.put(nextGroupType++, group);
        }
        refresh();
    }

    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * Index key to the position of its index row.
     */
    Map<String, Integer> indexPositions() {
        // A copy, so callers cannot change the positions this view uses.
        return new LinkedHashMap<>(positions);
    }

    /**
     * Example: one group with two cells, then sections A (3 items) and B (1 item), gives rows 0
     * group title, 1–2 cells, 3 "A", 4–6, 7 "B", 8, and positions {group:0, A:3, B:7}. A key that
     * repeats keeps its first place in the map but takes the later position.
     */
    void refresh() {
        rows.clear();
        positions.clear();
        if (adapter != null) {
            for (CityGroupAdapter<?> group : headers) {
                positions.put(group.indexName, rows.size());
                rows.add(new Row(group.indexTitle, group, -1, null));
                List<?> data = group.getData();
                for (int i = 0; i < data.size(); i++) {
                    rows.add(new Row(null, group, i, data.get(i)));
                }
            }
            for (Map.Entry<String, ? extends List<?>> section : adapter.getSections().entrySet()) {
                positions.put(section.getKey(), rows.size());
                rows.add(new Row(section.getKey(), null, -1, null));
                List<?> items = section.getValue();
                for (int i = 0; i < items.size(); i++) {
                    rows.add(new Row(null, null, i, items.get(i)));
                }
            }
        }
        // The whole row list was rebuilt, so no finer-grained notification applies.
        listAdapter.notifyDataSetChanged();
        buildSideBar();
        updateSticky();
    }

    private void buildSideBar() {
        sideBar.removeAllViews();
        // 3 dp in pixels; horizontal padding is doubled below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        for (Map.Entry<String, Integer> entry : positions.entrySet()) {
            TextView key = new TextView(getContext());
            key.setText(entry.getKey());
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            key.setGravity(Gravity.CENTER);
            key.setPadding(padding * 2, padding, padding * 2, padding);
            // Captured now; this is still correct because the side bar is rebuilt on every
            // refresh.
            final int position = entry.getValue();
            // Offset 0 brings the section's index row to the very top.
            key.setOnClickListener(v -> layoutManager.scrollToPositionWithOffset(position, 0));
            sideBar.addView(key);
        }
    }

    private void updateSticky() {
        int first = layoutManager.findFirstVisibleItemPosition();
        // first is -1 when nothing is laid out. It is 0 when the first row, itself an index row,
        // is at the top, so no pinned copy is needed.
        if (adapter == null || first <= 0 || first >= rows.size()) {
            stickyFrame.setVisibility(GONE);
            return;
        }
        String title = null;
        int titlePosition = 0;
        // Walks back to the nearest index row. Row 0 is always one, because every group and
        // section starts with its title row, so a title is always found.
        for (int i = first; i >= 0 && title == null; i--) {
            title = rows.get(i).title;
            titlePosition = i;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.createHeaderHolder(stickyFrame);
            stickyFrame.addView(stickyHolder.itemView);
        }
        // The sticky title is bound with the row position of the index row it stands for.
        adapter.bindHeader(stickyHolder, titlePosition, title);
        stickyFrame.setVisibility(VISIBLE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Row row = rows.get(position);
            // Group rows look up their instance's type, assigned when the group was added.
            return row.title != null ? TYPE_INDEX : row.group == null ? TYPE_ITEM : groupTypes.get(row.group);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_INDEX) {
                return adapter.createHeaderHolder(parent);
            }
            // Any type other than 0 and 1 belongs to a header group.
            return viewType == TYPE_ITEM ? adapter.createItemHolder(parent) : typeGroups.get(viewType).createHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.title != null) {
                adapter.bindHeader(holder, position, row.title);
                // Index rows report no clicks through this view.
                holder.itemView.setOnClickListener(null);
                return;
            }
            OnItemClickListener listener;
            if (row.group == null) {
                ((StickyHeaderAdapter) adapter).bindItem(holder, row.position, (cn.ittiger.indexlist.entity.BaseEntity) row.item);
                listener = adapter.getListener();
            } else {
                ((CityGroupAdapter) row.group).bindHolder(holder, row.position, row.item);
                // Group cells report to their own group's listener, not the adapter's.
                listener = row.group.getListener();
            }
            // The listener is read at bind time, so one set later reaches only rows bound
            // afterwards.
            final OnItemClickListener target = listener;
            // The click reports the item's index within its group or section, not its adapter
            // position.
            holder.itemView.setOnClickListener(target == null ? null : v -> target.onItemClick(v, row.position, row.item));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}

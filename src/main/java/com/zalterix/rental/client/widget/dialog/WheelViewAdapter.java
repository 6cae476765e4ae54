package com.zalterix.rental.client.widget.dialog;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
    /**
     * @return Number of items
     */
    int getItemsCount();

    /**
     * Get a View that displays the data at the specified position in the data
     * set. You can either create a View manually or inflate it from an XML
     * layout file. When the View is inflated, the parent View (GridView,
     * ListView...) will apply layout parameters defined in the XML file. You
     * can define your own layout parameters, simply use
     * {@code convertView.setLayoutParams(ViewGroup.LayoutParams)}.
     *
     * @param index       The index for the item
     * @param convertView The old view to reuse, if possible.
     * @param parent      Parent
     * @return A {@link View} instance corresponding to the data at the index
     * specified position
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Same reuse contract as getItem: convertView may be recycled and parent is the wheel, but
     * there is no data index.
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that is called when changes happen to the data
     * used by this adapter.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}

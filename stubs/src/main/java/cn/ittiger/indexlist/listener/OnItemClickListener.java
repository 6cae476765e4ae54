// Stand-in for the index list library (cn.ittiger.indexlist), which is not served here: only the
// members this app calls. Told which item of an index list was clicked.
package cn.ittiger.indexlist.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View childView, int position, T item);
}

/*
 * Copies an adapter's views into one LinearLayout inside a horizontal scroll view, once per
 * setAdapter call. Nothing listens to the adapter afterwards, so changed data needs another
 * setAdapter call. Each copied view gets a click listener that forwards its position and item id
 * to the listener registered through setOnItemClickListener.
 */
package com.melrelix.magicbrusheffect.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of an adapter's views; a tap on one reports its position.
 */
public class HorizontalListView extends HorizontalScrollView {
    public AdapterView.OnItemClickListener onItemClickListener;
    public LinearLayout row;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.row = new LinearLayout(context);
        // A HorizontalScrollView holds a single direct child, so all items go into this row.
        addView(this.row);
    }

    public void setAdapter(ListAdapter adapter) {
        this.row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Position and id are captured per item when the row is built.
            final long id = adapter.getItemId(i);
            View item = adapter.getView(i, null, this.row);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent argument is null because this view is not an AdapterView.
                    HorizontalListView.this.onItemClickListener.onItemClick(null, v, position, id);
                }
            });
            this.row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}

/*
 * Backs grids of drawable resource ids, such as the sticker picker. getItem returns the id,
 * getItemId returns the position itself, and getView builds a new padded ImageView that shows that
 * drawable.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each drawable resource id of the list as an ImageView.
 */
public class MagicBrushAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> imageIds;

    public MagicBrushAdapter(Context context, ArrayList<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return this.imageIds.size();
    }

    @Override
    public Object getItem(int position) {
        return this.imageIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call allocates a fresh ImageView, including when the
        // grid scrolls back to a position.
        ImageView imageView = new ImageView(this.context);
        imageView.setPadding(8, 8, 8, 8);
        imageView.setImageResource(this.imageIds.get(position));
        return imageView;
    }
}

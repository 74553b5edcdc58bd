/*
 * Feeds the grid one ImageView per wallpaper resource id and reuses cells the grid recycles. Each
 * item is a resource id, and each item's id is its position.
 */
package com.wallpapers.app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/** One image per wallpaper for the main grid. */
public class GridImageAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<Integer> wallpapers;

    public GridImageAdapter(Activity activity, List<Integer> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which holds only while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes any recycled view came from this adapter and is therefore an ImageView.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Converts 240 dp to pixels: at density 2.0 that is 240 × 2.0 = 480 px tall, while the
            // width fills the column.
            int height = (int) (240 * activity.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // Set outside the null branch so that a recycled cell shows the image for its new position
        // instead of the old one.
        imageView.setImageResource(wallpapers.get(position));
        return imageView;
    }
}

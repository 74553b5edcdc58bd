/*
 * Supplies a ViewPager with one centre-cropped ImageView per wallpaper resource id. A page's view
 * is created when the pager asks for it and removed when the pager drops it. The view itself is
 * returned as the page's key object.
 */
package com.wallpapers.app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** One full-screen image per wallpaper for the pager. */
public class FullScreenPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<Integer> wallpapers;

    public FullScreenPagerAdapter(Activity activity, List<Integer> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are not reused: each page the pager instantiates builds a new ImageView.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(wallpapers.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

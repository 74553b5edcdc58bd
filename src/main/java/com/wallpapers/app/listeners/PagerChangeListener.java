package com.wallpapers.app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.Ralvazo.note10lite.activities.FullScreenActivity;

/** Keeps FullScreenActivity's position on the page shown, so its menu acts on that wallpaper. */
public class PagerChangeListener implements ViewPager.OnPageChangeListener {
    private final FullScreenActivity activity;

    public PagerChangeListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

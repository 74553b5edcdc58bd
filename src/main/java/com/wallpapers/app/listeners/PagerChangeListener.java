package com.wallpapers.app.listeners;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.Ralvazo.note10lite.activities.FullScreenActivity;

/** Keeps FullScreenActivity's position on the page shown, so its menu acts on that wallpaper. */
public class PagerChangeListener implements ViewPager.OnPageChangeListener {
    private final Activity activity;

    public PagerChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ((FullScreenActivity) activity).position = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

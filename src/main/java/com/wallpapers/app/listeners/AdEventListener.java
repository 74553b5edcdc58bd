package com.wallpapers.app.listeners;

import android.app.Activity;

import com.Ralvazo.note10lite.activities.FullScreenActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/** Loads the next interstitial once the shown one is closed. */
public class AdEventListener extends AdListener {
    private final Activity activity;

    public AdEventListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ((FullScreenActivity) activity).interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

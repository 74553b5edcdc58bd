/*
 * Each time the activity's interstitial is dismissed, loads it again with a new empty request, so
 * another ad can be ready for the next show.
 */
package com.wallpapers.app.listeners;

import com.Ralvazo.note10lite.activities.FullScreenActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/** Loads the next interstitial once the shown one is closed. */
public class AdEventListener extends AdListener {
    private final FullScreenActivity activity;

    public AdEventListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

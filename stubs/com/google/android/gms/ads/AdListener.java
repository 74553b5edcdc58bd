// Stand-in for Google's ads SDK (not served by any registry): the callback an interstitial calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}

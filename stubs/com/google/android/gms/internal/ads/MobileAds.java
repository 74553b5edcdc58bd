// Stand-in for Google's ads SDK (not served by any registry): initializing it does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MobileAds {
    private static final MobileAds instance = new MobileAds();

    public static MobileAds getInstance() {
        return instance;
    }

    public void initialize(Context context, String appId, Object listener) {
    }
}

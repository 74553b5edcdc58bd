// Stand-in for Google Play services (not served by any registry): reads the launch count the rate dialog keeps.
package com.google.android.gms.common.util;

import android.content.Context;

public class LaunchPreferences {

    public static int getLaunchTimes(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0);
    }
}

package rating.library.dialog;

import android.content.Context;

/** Reads the launch count the rate dialog keeps. */
public class LaunchPreferences {

    public static int getLaunchTimes(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0);
    }
}

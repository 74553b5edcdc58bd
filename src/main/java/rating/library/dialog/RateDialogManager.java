/*
 * Keeps one process-wide manager and shows a three-button rate dialog. Each answer writes to the
 * same preferences file that LaunchPreferences reads the launch count from.
 */
package rating.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.Ralvazo.note10lite.app.WallpaperUtils;

import java.util.Date;

/**
 * Asks for a rating once the launch, install and remind thresholds are met; the answers are kept
 * in the preferences file android_rate_pref_file.
 */
public class RateDialogManager {
    /**
     * Created once from the first context it receives; AppTest resets it to null before each test.
     */
    public static RateDialogManager instance;

    public final Context context;
    public int installDays;
    public int launchTimes;
    public int remindInterval;
    public boolean debug;

    private RateDialogManager(Context context) {
        // Stores only the application context, so the singleton keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public static RateDialogManager with(Context context) {
        if (instance == null) {
            // Later calls ignore their context argument and return the first manager.
            instance = new RateDialogManager(context);
        }
        return instance;
    }

    /** True when at least the given number of days have passed since date. */
    public static boolean isOverDate(long date, int days) {
        // The 24L makes the arithmetic long: one day needs 86,400,000 ms to have elapsed, and an
        // int product would overflow from 25 days on.
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }

    public void showRateDialog(Activity activity) {
        // Positive opens the store page and writes false to the show flag. Neutral stores the
        // current time under the remind key. Negative writes false without opening anything.
        new AlertDialog.Builder(activity)
                .setTitle(RateDialogStrings.rate_dialog_title)
                .setMessage(RateDialogStrings.rate_dialog_message)
                .setPositiveButton(RateDialogStrings.rate_dialog_ok, (dialog, which) -> {
                    // The store page is started from the application context, not from the
                    // dialog's activity.
                    WallpaperUtils.rateApp();
                    preferences().putBoolean("android_rate_is_agree_show_dialog", false).apply();
                })
                .setNeutralButton(RateDialogStrings.rate_dialog_cancel, (dialog, which) ->
                        preferences().putLong("android_rate_remind_interval", new Date().getTime()).apply())
                .setNegativeButton(RateDialogStrings.rate_dialog_no, (dialog, which) ->
                        preferences().putBoolean("android_rate_is_agree_show_dialog", false).apply())
                .show();
    }

    private SharedPreferences.Editor preferences() {
        // Each call opens a fresh editor, and apply() commits its change asynchronously.
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
    }
}

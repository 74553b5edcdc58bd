/*
 * Shows every wallpaper in a grid, opens FullScreenActivity at the tapped position, loads a banner
 * ad and keeps launch bookkeeping for a rate dialog. The bookkeeping lives in the
 * "android_rate_pref_file" preferences: the install date is written once, the launch count rises
 * on each onCreate, and the dialog is shown when the checks pass. The options menu links to more
 * apps, the about screen, rating and sharing, and the lifecycle methods forward resume, pause and
 * destroy to the banner.
 */
package com.Ralvazo.note10lite.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.wallpapers.app.adapters.GridImageAdapter;
import com.wallpapers.app.navigation.ActivityNavigator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.MobileAds;

import com.Ralvazo.note10lite.AboutActivity;
import com.Ralvazo.note10lite.R;
import com.Ralvazo.note10lite.app.AppController;
import com.Ralvazo.note10lite.app.WallpaperUtils;
import com.google.android.gms.ads.AdView;

import rating.library.dialog.LaunchPreferences;
import rating.library.dialog.RateDialogManager;

import java.util.Date;

public class MainActivity extends AppCompatActivity {


    public int selectedPosition;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Mobile ads are initialized before the banner request further down.
        MobileAds.getInstance().initialize(this,null,null);

        adView = findViewById(R.id.adView);

        GridView gvMain = findViewById(R.id.gvMain);
        gvMain.setAdapter(new GridImageAdapter(this,WallpaperUtils.getWallpapers()));

        // OPen image in full screen when clicked

        gvMain.setOnItemClickListener((parent, view, position, id) -> {
            selectedPosition = position;
            Bundle bundle = new Bundle();
            // The "Position" key must match the one FullScreenActivity reads.
            bundle.putInt("Position", selectedPosition);
            ActivityNavigator navigator = ActivityNavigator.getInstance();
            ActivityNavigator.NavigationRequest request = navigator.from(this)
                .to(FullScreenActivity.class);
            // The bundle goes on the navigator's intent field after the request is built and
            // before it starts.
            navigator.intent.putExtras(bundle);
            request.start();
        });


        // load banner ad


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        RateDialogManager rateDialogManager = RateDialogManager.with(this);
        // No waiting period after install, at least three launches and a one-day remind interval
        // feed the check below.
        rateDialogManager.installDays = 0;
        rateDialogManager.launchTimes = 3;
        rateDialogManager.remindInterval = 1;

        // remember the install date on the first launch
        if (rateDialogManager.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = rateDialogManager.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        // count this launch
        Context rateContext = rateDialogManager.context;
        // The stored count is read and raised by one, e.g. 2 becomes 3; since this runs in
        // onCreate, a recreated activity also counts as a launch.
        int launchTimes = LaunchPreferences.getLaunchTimes(rateContext) + 1;
        SharedPreferences.Editor editor = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        // show the rate dialog in debug mode or once all conditions are met
        RateDialogManager manager = RateDialogManager.instance;
        // Debug mode skips the checks; otherwise the agree flag (default true) must hold, the
        // count must reach launchTimes, and both the install date and the remind-interval date
        // must pass isOverDate with their day values. apply() updates the in-memory preferences at
        // once, so the count read here already includes this launch; e.g. on the third launch 3 >=
        // 3 passes.
        if (manager.debug || (manager.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getBoolean("android_rate_is_agree_show_dialog", true)
                && LaunchPreferences.getLaunchTimes(manager.context) >= manager.launchTimes
                && RateDialogManager.isOverDate(manager.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_install_date", 0L), manager.installDays)
                && RateDialogManager.isOverDate(manager.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_remind_interval", 0L), manager.remindInterval))) {
            RateDialogManager.instance.showRateDialog(this);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menuMoreApps :
            {
                Context context = AppController.getInstance().getApplicationContext();

                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {

                        // The flag is needed because the activity is started from the application
                        // context, not from an activity.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                    // Shown when no installed app can open the store link.
                    Toast.makeText(context, "Couldn't launch the market", Toast.LENGTH_LONG).show();
                }
            }
            break;

            case R.id.menuFacebook:
            {
                try {
                    Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                    startActivity(intent);
                }
            }
            break;

            case R.id.menuRateUs :
            {
                WallpaperUtils.rateApp();
            }
            break;

            case R.id.menuShareApp :
            {
                Context context = AppController.getInstance().getApplicationContext();
                String appPackageName = context.getPackageName();

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                // The link ends with this app's package name, e.g. package com.x yields
                // ...details?id=com.x, and fills both subject and text.
                String shareText =TextUtils.concat("https://play.google.com/store/apps/details?id=",appPackageName).toString();
                intent.putExtra(Intent.EXTRA_SUBJECT,"https://play.google.com/store/apps/details?id=" + appPackageName);
                intent.putExtra(Intent.EXTRA_TEXT,shareText);
                Intent shareIntent = Intent.createChooser(intent,"Share via...");
                // The chooser is also started from the application context, so it needs the
                // new-task flag too.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(shareIntent);

            }
            break;

        }
        // True is returned for every item, including ids not listed above.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is handled by ActivityNavigator; super is not called, so the default back behavior
        // does not run here.
        ActivityNavigator.getInstance().handleBackPress(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_screen, menu);
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the banner; pause and destroy run before super,
        // resume after it.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


}

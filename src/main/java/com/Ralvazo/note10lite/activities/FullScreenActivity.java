/*
 * Shows the wallpaper list in a full-screen pager opened at the grid position passed in the
 * "Position" extra, preloads an interstitial ad, and offers a circle menu to share, attach, rate
 * or set a wallpaper. The menu listener reads the position field only when an item is picked, so
 * it acts on whatever index that field holds at that moment. The pager adapter and the menu both
 * take their wallpapers from WallpaperUtils.getWallpapers(), and the page-change listener receives
 * this activity.
 */
package com.Ralvazo.note10lite.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.wallpapers.app.listeners.AdEventListener;
import com.wallpapers.app.listeners.PagerChangeListener;
import com.wallpapers.app.adapters.FullScreenPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.Ralvazo.note10lite.R;
import com.Ralvazo.note10lite.app.AppController;
import com.Ralvazo.note10lite.app.WallpaperUtils;
import com.hitomi.cmlibrary.CircleMenu;
import com.hitomi.cmlibrary.OnMenuSelectedListener;

import java.io.IOException;

public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener {

    public int position;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        Window w = getWindow();
        // Full-screen mode is requested only on KitKat and later; older versions keep the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The listener receives this activity and is attached to the interstitial below.
        AdEventListener adEventListener = new AdEventListener(this);

        // load  interstitialAd

        interstitialAd = new InterstitialAd(AppController.getInstance().getApplicationContext());
        interstitialAd.setAdUnitId(AppController.getInstance().getApplicationContext().getString(R.string.Interstitial_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(adEventListener);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, or getExtras() returns null here; a missing key
        // falls back to index 0, the first wallpaper.
        position = extras.getInt("Position",0);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FullScreenPagerAdapter(this, WallpaperUtils.getWallpapers()));
        // Opening the pager at position makes the first page shown match the wallpaper the menu
        // acts on.
        viewPager.setCurrentItem(position);

        // add on pagechangeListener to slidercontrol
        viewPager.addOnPageChangeListener(new PagerChangeListener(this));


        CircleMenu circleMenu = findViewById(R.id.circle_menu);
        circleMenu.setMainMenu(
                Color.parseColor("#CDCDCD"),
                R.drawable.menu,
                R.drawable.menu)
                .addSubMenu(Color.parseColor("#ff33b5e5"), R.drawable.shareapp)
                .addSubMenu(Color.parseColor("#ff669900"), R.drawable.wall)
                .addSubMenu(Color.parseColor("#ffff4444"), R.drawable.rateus)
                .addSubMenu(Color.parseColor("#ffffbb33"), R.drawable.set_as_wall)
        .setOnMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onMenuSelected(int index) {
                // Indexes follow the addSubMenu order above: 0 share, 1 attach data, 2 rate, 3 set
                // as wallpaper.
                switch (index) {
                    case 0:
                        // Acts on the wallpaper at the position field.
                        WallpaperUtils.sendWallpaper("ACTION_SEND", "com.example.note10lite",
                                WallpaperUtils.getWallpapers().get(position));
                        break;

                    case 1:
                        WallpaperUtils.sendWallpaper("ACTION_ATTACH_DATA", "com.example.note10lite", WallpaperUtils.getWallpapers().get(position));
                        break;
                    case 2:
                        WallpaperUtils.rateApp();
                        break;
                    case 3:
                        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                        try {
                            // The list element is passed as a resource id; setResource can throw
                            // IOException, which is handled below.
                            myWallpaperManager.setResource(WallpaperUtils.getWallpapers().get(position));

                            // A loaded interstitial is shown in place of the success toast, so the
                            // toast appears only when no ad is ready.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }else {
                                Toast.makeText(getApplicationContext(),"Wallpaper Applied Successfully",Toast.LENGTH_SHORT).show();
                            }

                        } catch (IOException e) {
                            // A failure is only logged; the user sees no message.
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Required by View.OnClickListener; the body is empty.
     */
    @Override
    public void onClick(View v) {
    }
}

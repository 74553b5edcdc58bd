package com.Ralvazo.note10lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.WallpaperUtils;
import androidx.viewpager.widget.ViewPager;

import com.Ralvazo.note10lite.activities.FullScreenActivity;
import com.Ralvazo.note10lite.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import rating.library.dialog.RateDialogManager;

/** Start, grid, full screen, paging and back (jobs 1 to 4 and 12). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void newApplication() {
        // Each test has its own application, so the shared rate manager must not keep the last one's.
        RateDialogManager.instance = null;
    }

    /** The README's start command runs this test and shows what it prints. */
    @Test
    public void startsFromLauncherAndOpensMainAfterOneSecond() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity open = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        GridView grid = open.findViewById(R.id.gvMain);
        System.out.println("Open after the splash: " + open.getClass().getSimpleName()
                + ", wallpapers in its grid: " + grid.getAdapter().getCount());
    }

    @Test
    public void gridShowsEveryWallpaperAndBannerGetsItsRequest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gvMain);
        assertEquals(4, grid.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertEquals(WallpaperUtils.getWallpapers().get(i).intValue(), shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
        assertNotNull(main.adView.request);
    }

    @Test
    public void clickOnCellOpensItFullScreenAndSwipeMovesPosition() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gvMain);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("Position", -1));

        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        ViewPager pager = full.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, full.position);

        pager.setCurrentItem(3);
        assertEquals(3, full.position);
    }

    @Test
    public void backFinishesMainAndSplash() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Activity splash = Robolectric.buildActivity(com.Ralvazo.note10lite.activities.SplashActivity.class).setup().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}

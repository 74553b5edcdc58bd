/*
 * Drives the app under Robolectric the way a user would. It builds activities from the intents the
 * app itself sends, taps grid cells, circle-menu buttons and option items, and reads what was
 * started from the shadows. The rate preferences persist across the MainActivity launches within
 * one test, which is why the rate dialog appears on the third launch. Helpers at the end build
 * screens, press menus and answer dialogs the same way for every test.
 */
package com.Ralvazo.note10lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.viewpager.widget.ViewPager;

import com.Ralvazo.note10lite.activities.FullScreenActivity;
import com.Ralvazo.note10lite.activities.MainActivity;
import com.Ralvazo.note10lite.activities.SplashActivity;
import com.Ralvazo.note10lite.app.WallpaperUtils;
import com.hitomi.cmlibrary.CircleMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import rating.library.dialog.RateDialogManager;

/** What the app does, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric checks for a handler only after checkActivities(true), so the market link, not
     * the web fallback, is what gets recorded.
     */
    private static final String STORE_PAGE = "market://details?id=com.Ralvazo.note10lite";
    /**
     * The application Robolectric creates for the current test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newApplication() {
        // Each test has its own application, so the shared rate manager must not keep the last one's.
        RateDialogManager.instance = null;
    }

    /** The README's start command runs this test and shows what it prints. */
    @Test
    public void startsFromLauncherAndOpensMainAfterOneSecond() throws Exception {
        // Takes the launcher activity from the manifest instead of naming it, so the test follows
        // the declared entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Nothing starts right away; the next screen waits on the main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Runs the main-looper tasks due within one second, which start MainActivity and finish
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds the started screen from the recorded intent, as the system would.
        Activity open = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        GridView grid = open.findViewById(R.id.gvMain);
        System.out.println("Open after the splash: " + open.getClass().getSimpleName()
                + ", wallpapers in its grid: " + grid.getAdapter().getCount());
    }

    @Test
    public void gridShowsEveryWallpaperAndBannerGetsItsRequest() {
        MainActivity main = main();
        GridView grid = main.findViewById(R.id.gvMain);
        // Four is the size of the WallpaperUtils list.
        assertEquals(4, grid.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            // Passing null as convertView makes the adapter build a fresh cell each time.
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            // getCreatedFromResId ties each drawable to its resource id; for example, cell 3 must
            // come from wallpaper4.
            assertEquals(WallpaperUtils.getWallpapers().get(i).intValue(), shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
        // The banner's AdView keeps the last request passed to loadAd, so a non-null value means
        // it was asked to load.
        assertNotNull(main.adView.request);
    }

    @Test
    public void clickOnCellOpensItFullScreenAndSwipeMovesPosition() {
        MainActivity main = main();
        GridView grid = main.findViewById(R.id.gvMain);
        // performItemClick calls the grid's click listener with position 2 and id 2, just as a tap
        // would.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        // The position travels as the int extra Position; -1 would mean the extra is missing.
        assertEquals(2, intent.getIntExtra("Position", -1));

        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        ViewPager pager = full.findViewById(R.id.view_pager);
        // The pager opens on the page that was passed, and the activity's position starts at that
        // page.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, full.position);

        pager.setCurrentItem(3);
        // Changing the page notifies the activity's page-change listener, which moves position to
        // 3.
        assertEquals(3, full.position);
    }

    @Test
    public void backFinishesMainAndSplash() {
        MainActivity main = main();
        // MainActivity's back handling finishes it.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity splash = controller.get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Destroys the splash before its delay ends; after the second has passed, nothing may have
        // been started.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void shareAndUseAsCarryTheShownWallpaper() throws IOException {
        FullScreenActivity full = fullScreen(1);
        // Sub-button indices map in order to share, use as, rate and set wallpaper; 0 is share.
        selectCircleMenu(full, 0);
        // The app starts a chooser, and the intent it wraps sits in EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Checks the top-left pixel of the decoded PNG to tie the shared file to the wallpaper at
        // position 1.
        assertImageOfWallpaper((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM), 0xFF6A1B9A);

        selectCircleMenu(full, 1);
        Intent attach = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // ACTION_ATTACH_DATA carries the URI as its data, not as a stream extra.
        assertImageOfWallpaper(attach.getData(), 0xFF6A1B9A);
    }

    @Test
    public void rateOpensStorePageFromCircleMenuAndMainMenu() {
        // Sub-button 2 is rate, and both paths must open the same market link.
        selectCircleMenu(fullScreen(0), 2);
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        clickMenu(main(), R.id.menuRateUs);
        assertEquals(STORE_PAGE, nextStarted().getDataString());
    }

    @Test
    public void setWallpaperAppliesShownWallpaper() {
        selectCircleMenu(fullScreen(3), 3);
        // Robolectric's WallpaperManager shadow records the resource that was set, here wallpaper4
        // for position 3.
        assertTrue(WallpaperManager.getInstance(context).hasResourceWallpaper(R.drawable.wallpaper4));
        assertEquals("Wallpaper Applied Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensDeveloperPageOrToastsWhenNothingCan() {
        MainActivity main = main();
        clickMenu(main, R.id.menuMoreApps);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", nextStarted().getDataString());
        // From here on, starting an activity that no handler resolves throws as on a device, which
        // leads the app to show its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickMenu(main, R.id.menuMoreApps);
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensItsScreen() {
        // The menuFacebook item is the one that opens AboutActivity.
        clickMenu(main(), R.id.menuFacebook);
        Activity about = Robolectric.buildActivity(AboutActivity.class, nextStarted()).setup().get();
        // The content frame's first child is the inflated activity_about root, and that root's
        // first child shows the app name.
        ViewGroup layout = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(context.getString(R.string.app_name), ((TextView) layout.getChildAt(0)).getText());
    }

    @Test
    public void shareAppOffersStoreLink() {
        clickMenu(main(), R.id.menuShareApp);
        Intent chooser = nextStarted();
        // The title is read from the chooser itself, and the link from the text of the intent it
        // wraps.
        assertEquals("Share via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("https://play.google.com/store/apps/details?id=com.Ralvazo.note10lite",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateDialogShowsOnThirdLaunchWithItsTexts() {
        main();
        main();
        // Two launches are below the threshold, so no dialog has appeared yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AlertDialog dialog = thirdLaunchDialog();
        assertEquals(context.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle());
        assertEquals(context.getString(R.string.rate_dialog_message), shadowOf(dialog).getMessage());
        assertEquals(context.getString(R.string.rate_dialog_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals(context.getString(R.string.rate_dialog_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        assertEquals(context.getString(R.string.rate_dialog_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void rateDialogLaterWaitsADay() {
        // Later stores the current time, so a launch within the same day shows no new dialog and
        // the latest dialog is still the answered one.
        AlertDialog dialog = answer(thirdLaunchDialog(), DialogInterface.BUTTON_NEUTRAL);
        main();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // Backdating the remind time by exactly one day meets the greater-or-equal check in
        // isOverDate.
        long dayAgo = System.currentTimeMillis() - Duration.ofDays(1).toMillis();
        ratePreferences().edit().putLong("android_rate_remind_interval", dayAgo).apply();
        main();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rateDialogRateAndNoStopItForGood() {
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // Clearing the file resets the stored launch count and answers, so each button is
            // tested from a fresh state.
            ratePreferences().edit().clear().apply();
            AlertDialog dialog = answer(thirdLaunchDialog(), button);
            main();
            // After either answer, a fourth launch shows no new dialog.
            assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        }
        // Only the positive answer opened the store page, so that page is the start still queued.
        assertEquals(STORE_PAGE, nextStarted().getDataString());
    }

    private MainActivity main() {
        // setup() runs the full create-to-visible sequence, so each call counts as one app launch.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private AlertDialog thirdLaunchDialog() {
        main();
        main();
        main();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static AlertDialog answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog button clicks arrive as a main-looper message, so idle() runs the listener and
        // the dismissal before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private SharedPreferences ratePreferences() {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    private FullScreenActivity fullScreen(int position) {
        // Builds the same kind of intent a grid click sends, with the page number in Position.
        Intent intent = new Intent(context, FullScreenActivity.class).putExtra("Position", position);
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    private static void selectCircleMenu(FullScreenActivity full, int index) {
        CircleMenu menu = full.findViewById(R.id.circle_menu);
        // Opening the menu first makes the sub-buttons visible; child 0 is the main button, so a
        // sub-button's child index is its index plus one.
        menu.getChildAt(0).performClick();
        menu.getChildAt(index + 1).performClick();
    }

    private static void clickMenu(MainActivity main, int id) {
        // Fills a real menu without an action bar, then passes the chosen item straight to the
        // activity's handler.
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(id));
    }

    private Intent nextStarted() {
        // Reads from the application's shadow, which also records starts made on the application
        // context, such as those from WallpaperUtils.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertImageOfWallpaper(Uri uri, int color) throws IOException {
        // The URI must carry the FileProvider authority the app passes to sendWallpaper.
        assertEquals("com.example.note10lite", uri.getAuthority());
        // Opening the URI through the content resolver proves the granted file is readable and
        // decodes as an image.
        assertEquals(color, BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri)).getPixel(0, 0));
    }
}

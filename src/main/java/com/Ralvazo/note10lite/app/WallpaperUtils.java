/*
 * Holds the fixed list of four wallpaper drawable ids and performs the share, use-as and
 * store-page actions. Every action gets the application context from AppController rather than
 * taking an activity. Because of that, each intent it starts carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.Ralvazo.note10lite.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.Ralvazo.note10lite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's wallpapers and the actions on them; the actions start from the application context.
 */
public final class WallpaperUtils {
    /**
     * Read-only, and the list index is the wallpaper's position: for example, index 3 is
     * wallpaper4.
     */
    private static final List<Integer> wallpapers = Collections.unmodifiableList(Arrays.asList(
            R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3, R.drawable.wallpaper4));

    public static List<Integer> getWallpapers() {
        return wallpapers;
    }

    /** Hands the wallpaper, as a PNG in the cache folder, to a chooser for ACTION_SEND or ACTION_ATTACH_DATA. */
    public static void sendWallpaper(String action, String authority, Integer wallpaper) {
        Context context = AppController.getInstance().getApplicationContext();
        // One fixed cache file name, so each call overwrites the PNG written by the previous call.
        File file = new File(context.getCacheDir(), "wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), wallpaper);
            // For PNG, the quality argument of 100 is ignored because the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, no chooser is started and the caller gets no signal.
            return;
        }
        // The authority must name a FileProvider declared to cover the cache folder, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intent intent;
        // Any action other than the exact string ACTION_SEND, including null, falls through to
        // ACTION_ATTACH_DATA.
        if ("ACTION_SEND".equals(action)) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(uri, "image/png");
        }
        // Lets whichever app is chosen read the content URI without holding a storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        // Needed because startActivity runs on the application context, which belongs to no task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Opens this app's store page, on the web when no app takes the market link. */
    public static void rateApp() {
        Context context = AppController.getInstance().getApplicationContext();
        String packageName = context.getPackageName();
        try {
            // A market link resolves only when a store app is installed; otherwise
            // ActivityNotFoundException sends the same package id to the web page.
            context.startActivity(storePage(Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(storePage(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static Intent storePage(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}

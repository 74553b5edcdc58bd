/*
 * Shows a splash layout, then after one second opens MainActivity through ActivityNavigator and
 * finishes itself.
 */
package com.Ralvazo.note10lite.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.wallpapers.app.navigation.ActivityNavigator;

import com.Ralvazo.note10lite.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * Kept as a field so onDestroy can cancel the delayed task posted in onCreate.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Window w = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the window may extend outside the screen bounds.
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        handler.postDelayed(() -> {
            ActivityNavigator.getInstance().from(this)
                   .to(MainActivity.class)
                   .start();

            // Finishing removes the splash from the back stack, so back from MainActivity does not
            // return to it.
            finish();

        },1000);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ActivityNavigator.getInstance().handleBackPress(this);
    }
}

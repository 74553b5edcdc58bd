/*
 * A shared fluent builder: from(activity) sets the source, to(target) builds the intent in a
 * public field, and start() on the returned request launches it. Source and intent live in
 * singleton fields, so the calls must run in that order, and a second to() before start() replaces
 * the intent that gets started.
 */
package com.wallpapers.app.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts one activity from another; the intent stays in {@link #intent} until start(), so extras
 * can be added to it.
 */
public class ActivityNavigator {
    private static final ActivityNavigator instance = new ActivityNavigator();

    public Intent intent;
    private Activity activity;

    public static ActivityNavigator getInstance() {
        return instance;
    }

    public ActivityNavigator from(Activity activity) {
        this.activity = activity;
        return this;
    }

    public NavigationRequest to(Class<? extends Activity> target) {
        // Uses the activity set by the most recent from() call, so from() must come first.
        intent = new Intent(activity, target);
        return new NavigationRequest(activity);
    }

    public void handleBackPress(Activity activity) {
        activity.finish();
    }

    public class NavigationRequest {
        private final Activity activity;

        NavigationRequest(Activity activity) {
            this.activity = activity;
        }

        public void start() {
            // Reads the shared intent at call time, so extras added to it after to() are included.
            activity.startActivity(intent);
        }
    }
}

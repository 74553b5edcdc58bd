package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the data collection flag, read once when the object is built.
 */
public class DataCollectionConfig {
  public final Context context;

  public final SharedPreferences preferences;

  public final AtomicBoolean dataCollectionEnabled;

  /**
   * Preferences come from appContext itself, while context may be the device protected storage
   * context.
   */
  public DataCollectionConfig(Context appContext, String persistenceKey, Publisher publisher) {
    this.context = getContextForCurrentUser(appContext);
    this.preferences =
        appContext.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    // Must run after context and preferences are assigned, because the read uses both.
    this.dataCollectionEnabled = new AtomicBoolean(readAutoDataCollectionEnabled());
  }

  /** Reads whether data collection is enabled, first from the preferences, then from the manifest metadata. */
  private boolean readAutoDataCollectionEnabled() {
    // A stored preference takes priority over the manifest value.
    if (this.preferences.contains("firebase_data_collection_default_enabled")) {
      return this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
    }
    try {
      PackageManager packageManager = this.context.getPackageManager();
      // A null package manager skips the manifest and falls through to the default.
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
          return applicationInfo.metaData.getBoolean(
              "firebase_data_collection_default_enabled");
        }
      }
    } catch (PackageManager.NameNotFoundException ignore) {
    }
    // Reached when neither source has the key or the package lookup fails, so collection defaults
    // to enabled.
    return true;
  }

  /**
   * On N+ this returns a device protected storage context, unless the given context already uses
   * device protected storage. Otherwise it returns the given context.
   */
  private static Context getContextForCurrentUser(Context applicationContext) {
    // Below N, or already device protected storage: use the context as it is.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        || ContextCompat.isDeviceProtectedStorage(applicationContext)) {
      return applicationContext;
    }
    // This call exists only from N on, which the check above ensures.
    return applicationContext.createDeviceProtectedStorageContext();
  }
}

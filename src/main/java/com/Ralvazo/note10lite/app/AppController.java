/*
 * Stores the running Application object in a static field so other code can fetch it through
 * getInstance.
 */
package com.Ralvazo.note10lite.app;

import android.app.Application;

public class AppController extends Application {
    // Application instance, set in onCreate
    public static AppController instance;

    

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        
    }




    /**
     * Yields null while nothing has assigned the public field yet, such as before onCreate.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }
}

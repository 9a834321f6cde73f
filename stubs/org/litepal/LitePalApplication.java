// Stand-in for the LitePal ORM library, which no registry serves: the application class that keeps
// the application context for the database (own code, written from the callers in this repo).
package org.litepal;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    /**
     * Gives null before onCreate in this stub, where LitePal throws a GlobalException.
     */
    public static Context getContext() {
        return sContext;
    }
}

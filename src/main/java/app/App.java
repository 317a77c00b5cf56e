/*
 * Hands the application context to AppContext at startup, before any helper reads it.
 */
package app;

import android.app.Application;

import com.bumptech.glide.AppContext;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}

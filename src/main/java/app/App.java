package app;

import android.app.Application;

import com.bumptech.glide.c_2;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        c_2.init(this);
    }
}

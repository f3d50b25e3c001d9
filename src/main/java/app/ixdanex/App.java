package app.ixdanex;

import android.app.Application;
import android.content.Context;

import app.ads.AdLoaderFactory;

import notifications.DailyNotifications;

/**
 * The Application: keeps itself for the code that reaches the app context statically, creates the
 * ad manager and the app-open manager, and starts the daily notifications.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdLoaderFactory.get(this);
        DailyNotifications.INSTANCE.start(this);
    }
}

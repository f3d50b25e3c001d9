package app.ixdanex;

import android.app.Application;
import android.content.Context;

/**
 * The Application: keeps itself for the code that reaches the app context statically.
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
    }
}

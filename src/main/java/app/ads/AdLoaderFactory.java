package app.ads;

import android.app.Application;
import android.content.Context;

/** Gives the app's one AdManager, creating it and the AppOpenManager together on first use. */
public final class AdLoaderFactory {
    private AdLoaderFactory() {
    }

    public static synchronized AdManager get(Context context) {
        if (AdManager.instance == null) {
            Application application = (Application) context.getApplicationContext();
            AppOpenManager.instance = new AppOpenManager(application);
            AdManager.instance = new AdManager(application);
        }
        return AdManager.instance;
    }
}

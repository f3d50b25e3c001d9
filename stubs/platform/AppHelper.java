// Stand-in for Firebase's lookup of an app handle by its name (see com/google/firebase/FirebaseApp.java).
package platform;

import com.google.firebase.FirebaseApp;

public final class AppHelper {
    private AppHelper() {
    }

    public static FirebaseApp requireApp(String name) {
        return FirebaseApp.getInstance(name);
    }
}

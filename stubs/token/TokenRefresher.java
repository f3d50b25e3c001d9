// Stand-in for Firebase Authentication's ID-token refresher: the schedule the auth code's failure
// handler backs off with (backoffSeconds, nextRefreshTime) and the handler that runs refreshRunnable.
// The auth stand-in (com/google/firebase/auth/FirebaseAuth.java) makes tokens on demand and starts
// no refresher itself.
package token;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.logging.Logger;

public class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher", "FirebaseAuth:");

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshRunnable;
    public long backoffSeconds = 30L;
    public long nextRefreshTime;

    public TokenRefresher(Runnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }
}

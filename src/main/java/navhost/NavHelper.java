package navhost;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Finds the NavController of a nav host.
 */
public final class NavHelper {
    private NavHelper() {
    }

    // The controller of the nav host view hostId, or of the activity's primary nav host for 0.
    public static NavController findController(Activity activity, int hostId) {
        if (hostId == 0) {
            return NavHostFragment.findNavController(
                    ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment());
        }
        return Navigation.findNavController(activity, hostId);
    }
}

// Stand-in for the navigation host's saved-state providers (SwitchLambda id 3): kind 3 saves the controller's
// navigator state, kind 4 the host's graph id.
package providers

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.dispatch.e
import nav.NavController

class StateSaver(private val target: Any, private val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val state = Bundle()
        if (kind == 3) {
            (target as NavController).navigatorStateToRestore?.let {
                state.putBundle("android-support-nav:controller:navigatorState", it)
            }
        } else {
            val graphId = (target as NavHostFragment).e
            if (graphId != 0) {
                state.putInt("android-support-nav:fragment:graphId", graphId)
            }
        }
        return state
    }
}

// Stand-ins for the navigation library's controller state as SwitchLambda ids 2 and 3 set it up (the
// NavHostFragment's controller): its navigators, lifecycle owner, view model, saved back stacks and graph.
package nav

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.NavigatorProvider

typealias NavInflater = androidx.navigation.NavInflater

open class NavController(val context: Context) {
    val navigatorProvider = NavigatorProvider()
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * This observer ignores every event, unlike the library's, which moves back-stack entries'
     * lifecycles with the host.
     */
    val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, _ -> }
    var viewModel: NavControllerViewModel? = null
    val backQueue = ArrayDeque<Any>()
    var navigatorStateToRestore: Bundle? = null
    var backStackToRestore: Array<Parcelable>? = null
    val backStackStates = mutableMapOf<String, ArrayDeque<*>>()
    val backStackMap = mutableMapOf<Int, String?>()
    var deepLinkHandled = false
    val lazyNavInflater = lazy { NavInflater(context, navigatorProvider) }
    var graph: NavGraph? = null
    var startDestinationArgs: Bundle? = null

    /**
     * Only stores both values here, whereas the library also restores saved state and navigates to
     * the start destination.
     */
    fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        this.graph = graph
        this.startDestinationArgs = startDestinationArgs
    }
}

class NavHostController(context: Context) : NavController(context)

class NavControllerViewModel : ViewModel() {
    companion object {
        val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
        }
    }
}

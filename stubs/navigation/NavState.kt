// Stand-in: the navigator state and back-stack entry (AndroidX Navigation) under the names app.ui.nav.SwitchLambda kind 0
// (a fragment navigator's transition cleanup) reads.
package navigation

typealias NavState = androidx.navigation.NavigatorState
typealias NavEntry = androidx.navigation.NavBackStackEntry

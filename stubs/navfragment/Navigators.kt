// Stand-ins: the navigation library's fragment and dialog navigators under the names SwitchLambda id 3 uses.
package navfragment

typealias DialogFragmentNavigator = androidx.navigation.fragment.DialogFragmentNavigator
typealias FragmentNavigator = androidx.navigation.fragment.FragmentNavigator

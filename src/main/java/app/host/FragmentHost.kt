package app.host

/** The screen an analytics event is logged from. */
typealias FragmentHost = androidx.fragment.app.Fragment

package binding

/** The views a screen binds. */
typealias ScreenBinding = c5.a_2

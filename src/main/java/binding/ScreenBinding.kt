package binding

/** The views a screen binds. */
typealias ScreenBinding = ViewBinding

package sheet

/** How a sheet's window is placed and dismissed. */
typealias DialogConfig = common.DialogConfig

typealias DialogPosition = common.DialogPosition

package views

/** Looks up the views a sheet binds. */
typealias ViewLookup = app.prerequisite.ViewFinder

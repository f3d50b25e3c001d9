package upload

/** The Edit screen's view of the user's own image. */
typealias EditStateHolder = app.edit.state.EditStateHolder

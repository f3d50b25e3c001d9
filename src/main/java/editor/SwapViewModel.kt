package editor

/** The Edit screen's view model: templates, faces, the selected face and the swap's state. */
typealias SwapViewModel = app.edit.state.EditViewModel

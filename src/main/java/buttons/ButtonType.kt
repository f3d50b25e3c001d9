package buttons

/** The look of an FSTextButton. */
typealias ButtonType = hd.ButtonType

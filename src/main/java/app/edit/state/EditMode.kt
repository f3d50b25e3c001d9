package app.edit.state

/** What the Edit screen swaps into: a template, or the user's own uploaded image. */
enum class EditMode {
    TEMPLATE,
    UPLOADED_IMAGE,
}

package ui

/** What a picked photo is for: a new face for Edit, or an uploaded photo that becomes the swap target. */
enum class TargetMode {
    ADD_FACE,
    UPLOAD_IMAGE,
}

package screens

/** Analytics name of a screen as it is shown. */
enum class ScreenTag {
    TEMPLATE_LOADING,
    REPLACE_LOADING,
}

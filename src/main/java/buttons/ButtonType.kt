package buttons

/**
 * Styles of FSTextButton; code is the value of its fs_type attribute.
 */
enum class ButtonType(val code: Int) {
    PRIMARY_LARGE(0),
    PRIMARY_MEDIUM(1),
    PRIMARY_SMALL(2),
    SECOND_LARGE(3),
    SECOND_MEDIUM(4),
    SECOND_SMALL(5),
    OUTLINE_LARGE(6),
    OUTLINE_MEDIUM(7),
    OUTLINE_SMALL(8),
    DISABLE_LARGE(9),
}

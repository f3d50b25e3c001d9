package hm

/**
 * The JSON key of a model field (the same as the field's name for EnableConfig's flags).
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class p_2(val name: String)

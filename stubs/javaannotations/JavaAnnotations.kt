// Stand-ins for Kotlin reflection's mapping of Java's @Retention and @Target onto Kotlin's (kotlin-reflect
// internals), as SwitchLambda ids 27 and 28 use it.
package javaannotations

import builtins.KotlinRetention
import javareflect.ReflectEnumValueArgument
import names.SimpleName

class RetentionAnnotation(val firstArgument: Any?)

class TargetAnnotation(val firstArgument: Any?)

object AnnotationArgumentNames {
    val retentionArgumentName = SimpleName.identifier("value")
    val targetArgumentName = SimpleName.identifier("allowedTargets")
}

object AnnotationTargetMapper {
    val retentionNameMap = mapOf(
        "RUNTIME" to KotlinRetention.RUNTIME,
        "CLASS" to KotlinRetention.BINARY,
        "SOURCE" to KotlinRetention.SOURCE,
    )

    private val targetNameMap = mapOf(
        "PACKAGE" to emptyList(),
        "TYPE" to listOf(AnnotationTarget.CLASS, AnnotationTarget.FILE),
        "ANNOTATION_TYPE" to listOf(AnnotationTarget.ANNOTATION_CLASS),
        "TYPE_PARAMETER" to listOf(AnnotationTarget.TYPE_PARAMETER),
        "FIELD" to listOf(AnnotationTarget.FIELD),
        "LOCAL_VARIABLE" to listOf(AnnotationTarget.LOCAL_VARIABLE),
        "PARAMETER" to listOf(AnnotationTarget.VALUE_PARAMETER),
        "CONSTRUCTOR" to listOf(AnnotationTarget.CONSTRUCTOR),
        "METHOD" to listOf(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER),
        "TYPE_USE" to listOf(AnnotationTarget.TYPE),
    )

    /** The Kotlin targets of Java element-type arguments; unknown names add none. */
    fun mapTargets(arguments: List<*>): List<AnnotationTarget> =
        arguments.filterIsInstance<ReflectEnumValueArgument>().flatMap { targetNameMap[it.value.name].orEmpty() }
}

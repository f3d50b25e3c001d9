// Stand-in for Kotlin's nullability-annotation report settings (kotlin-reflect internals): a global level, an
// optional under-migration level and levels per annotation, each with its description (SwitchLambda id 26).
package nullability

class AnnotationReportSettings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?,
    val userDefinedLevels: Map<String, ReportLevel>,
) {
    enum class ReportLevel(val description: String) { IGNORE("ignore"), WARN("warn"), STRICT("strict") }
}

// Stand-ins for Kotlin reflection's names (kotlin-reflect internals): a simple name and a top-level class id.
package names

data class SimpleName(private val text: String) {
    fun asText(): String = text

    companion object {
        fun identifier(text: String) = SimpleName(text)
    }
}

data class QualifiedClassId(val fqName: String) {
    companion object {
        fun topLevel(fqName: String) = QualifiedClassId(fqName)
    }
}

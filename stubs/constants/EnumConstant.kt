// Stand-in for Kotlin reflection's enum-value constant (kotlin-reflect internals): an enum class and one entry.
package constants

import names.QualifiedClassId
import names.SimpleName

data class EnumConstant(val classId: QualifiedClassId, val entry: SimpleName)

// Stand-ins for Kotlin reflection's annotation arguments read through Java reflection (kotlin-reflect internals).
package javareflect

import javastructure.ArrayArgument
import javastructure.EnumValueArgument

class ReflectArrayArgument(private val values: List<Any?>) : ArrayArgument {
    fun elements(): List<Any?> = values
}

class ReflectEnumValueArgument(val value: Enum<*>) : EnumValueArgument

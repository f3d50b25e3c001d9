// Stand-ins for Kotlin reflection's property and type implementations (kotlin-reflect internals), over the public
// kotlin.reflect types: SwitchLambda ids 16 to 20 resolve a property's Java field, build getters and wrap bounds.
package reflectimpl

import java.lang.reflect.Field
import java.lang.reflect.Type
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.javaField

typealias NullaryProperty = kotlin.reflect.KProperty0<*>
typealias UnaryProperty = kotlin.reflect.KProperty1<*, *>
typealias BinaryProperty = kotlin.reflect.KProperty2<*, *, *>

class PropertyImpl(private val property: KProperty<*>) {
    fun descriptor(): KProperty<*> = property
}

object ReflectionUtils {
    /** The Java field that backs the property, or null when it has none. */
    fun resolve(property: KProperty<*>): Field? = property.javaField
}

class NullaryGetter(private val property: NullaryProperty) : () -> Any? {
    override fun invoke(): Any? = property.getter.call()
}

class UnaryGetter(private val property: UnaryProperty) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = property.getter.call(receiver)
}

class BinaryGetter(private val property: BinaryProperty) : (Any?, Any?) -> Any? {
    override fun invoke(receiver1: Any?, receiver2: Any?): Any? = property.getter.call(receiver1, receiver2)
}

class TypeParameterImpl(val descriptor: KTypeParameter)

class TypeImpl(val type: KType, val computeJavaType: (() -> Type)?)

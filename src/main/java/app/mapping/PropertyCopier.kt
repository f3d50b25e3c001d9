/*
 * Copies property values from objects of srcClass onto objects of destClass, matching properties
 * by name through reflection. The one-argument invoke builds a new destination first, while the
 * two-argument invoke fills one that is passed in. Both read each destination property through
 * readProperty. Source properties come from the props lazy. Extensions map a destination name to
 * an alternate source property, and converters transform the values read.
 */
package app.mapping

import app.dispatch.SwitchLambda

import kotlin.reflect.KCallable

import xn.d_2
import xn.k_2
import xn.s_2
import xn.v_2
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

internal class PropertyCopier(
    val srcClass: d_2,
    val destClass: d_2,
) : (Any) -> Any?, (Any, Any) -> Any?, introspection.ReflectedType {
    override val kotlinClass get() = srcClass
    val converters = mutableMapOf<String, (Any?) -> Any?>()
    val extensions = mutableMapOf<String, Any>()
    /**
     * Built on first use by SwitchLambda kind 7; readProperty treats it as a Map keyed by property
     * name.
     */
    val props: Lazy<Any?> = lazy(SwitchLambda(this, 7))

    fun addExtension(
        property: kotlin.jvm.internal.n_2,
        extension: () -> Any?,
    ) {
        // Keyed by the destination property's name, so a later call for the same name replaces the
        // earlier extension.
        this.extensions[property.name] = extension
    }

    // Looks the property up on the source by name, or through a registered alias, and applies its converter.
    fun readProperty(
        source: Any,
        receiver: s_2<*, *>,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val sourceProp =
            (props.value as Map<*, *>)[receiver.name] ?: (this.extensions[receiver.name] as (() -> Any?)?)
                ?.invoke()
                ?.let {
                    (props.value as Map<*, *>)[(it as v_2<*>).name]
                }
        // With no matching source property, a converter registered for the name receives the whole
        // source object to derive a value. With no converter either, the result is null.
        return if (sourceProp != null) {
            @Suppress("UNCHECKED_CAST")
            (sourceProp as s_2<Any, *>).get(source)
                ?.let { value ->
                    val converter = this.converters[receiver.name]
                    // A null source value skips the converter entirely and yields null.
                    if (converter != null) converter.invoke(value) else value
                }
        } else {
            this.converters[receiver.name]?.invoke(source)
        }
    }

    // Builds the destination through its primary constructor with every argument null, then copies the properties.
    override fun invoke(src: Any): Any? {
        // Throws NullPointerException when destClass has no primary constructor.
        val constructor = this.destClass.primaryConstructor!!
        val args = ArrayList<Any?>()
        for (parameter in constructor.parameters) {
            args.add(null)
        }
        return constructor.call(*args.toTypedArray())
            .also {
                for (prop in this.destClass.memberProperties.filterIsInstance<k_2<*, *>>()) {
                    val converted = this.readProperty(src, prop)
                    // A null result leaves the constructor's null in place, so that property is
                    // never assigned.
                    if (converted != null) {
                        (prop.c() as KCallable<*>).call(it, converted)
                    }
                }
            }
    }

    override fun invoke(
        src: Any,
        dest: Any,
    ): Any {
        val properties = this.destClass.memberProperties.filterIsInstance<k_2<*, *>>()
        for (prop in properties) {
            val converted = this.readProperty(src, prop)
            if (converted != null) {
                (prop.c() as KCallable<*>).call(dest, converted)
            }
        }
        return dest
    }
}

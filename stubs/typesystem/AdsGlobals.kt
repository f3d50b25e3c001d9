// Stand-in for Kotlin reflection's type model (a kotlin-reflect internal), over the public KType: app.ui.nav.SwitchLambda
// kind 5 reads a supertype's classifier.
package typesystem

import descriptors.ClassifierRef
import kotlin.reflect.KClass
import kotlin.reflect.KType

class AdsGlobals(private val type: KType) {
    fun typeConstructor(): AdsGlobals = this

    /** The type's class as a ClassifierRef; any other classifier (a type parameter) as it is. */
    fun classifier(): Any? = (type.classifier as? KClass<*>)?.let { ClassifierRef(it) } ?: type.classifier
}

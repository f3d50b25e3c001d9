// Stand-in for Kotlin reflection's class descriptor (a kotlin-reflect internal), over the public KClass.
package descriptors

import kotlin.reflect.KClass

class ClassifierRef(val kClass: KClass<*>) {
    override fun toString(): String = kClass.toString()
}

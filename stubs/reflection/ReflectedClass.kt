// Stand-ins for Kotlin reflection's class data and its Java-class lookup (kotlin-reflect internals) that
// app.ui.nav.SwitchLambda kind 5 reads.
package reflection

import descriptors.ClassifierRef

typealias ReflectedType = introspection.ReflectedType

class ReflectedClass(val jClass: Class<*>)

object ReflectionUtils {
    fun toJavaClass(classifier: ClassifierRef): Class<*>? = classifier.kClass.java
}

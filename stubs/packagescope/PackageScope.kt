// Stand-ins for Kotlin reflection's Java package scope (kotlin-reflect internals): a package fragment with its
// compiled part classes (read lazily) and the resolver context (SwitchLambda's last case).
package packagescope

import kotlin.reflect.KProperty
import kotlinclasses.BinaryClass

class PackageScope(val packageFragment: PackageFragment, val context: Context) {
    class Context(val components: Any)
}

class PackageFragment(binaryClasses: () -> Map<String, BinaryClass>) {
    val binaryClassesValue: Lazy<Map<String, BinaryClass>> = lazy(binaryClasses)

    companion object {
        val delegatedProperties: Array<KProperty<*>> = arrayOf(PackageFragment::binaryClassesValue)
    }
}

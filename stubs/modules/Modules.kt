// Stand-ins for Kotlin reflection's module descriptor and a member-scope factory (kotlin-reflect internals).
package modules

class ModuleDescriptor(private val capabilities: Map<Any, Any?>) {
    fun getCapability(key: Any): Any? = capabilities[key]
}

class ScopeFactory(val computeScope: (Any?) -> Any?, val argument: Any?)

// Stand-ins for Kotlin reflection's built-in classes (kotlin-reflect internals), as SwitchLambda ids 25 and 27 read them.
package builtins

enum class KotlinRetention { RUNTIME, BINARY, SOURCE }

class BuiltInTypeLookup(val builtIns: BuiltIns, val typeName: String)

class BuiltIns(private val classes: Map<String, BuiltInClass>) {
    fun builtInClass(name: String): BuiltInClass =
        classes[name] ?: throw AssertionError("Built-in class $name is not found")
}

class BuiltInClass(val name: String) {
    fun defaultType(): String = name
}

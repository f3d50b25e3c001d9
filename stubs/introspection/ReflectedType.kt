// Stand-in for a reflected class holder: the Kotlin class whose members SwitchLambda id 7 maps by name.
package introspection

interface ReflectedType {
    val kotlinClass: kotlin.reflect.KClass<*>
}

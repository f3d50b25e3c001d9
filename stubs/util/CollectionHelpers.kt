// Stand-ins for the Kotlin reflection helpers SwitchLambda's last case calls (kotlin-reflect internals): a lazy
// delegate's value and the scopes that hold members.
package util

import kotlin.reflect.KProperty
import scopes.MemberScope

object CollectionHelpers {
    @Suppress("UNUSED_PARAMETER")
    fun getValue(value: Lazy<*>, property: KProperty<*>): Any? = value.value

    fun nonEmptyScopes(scopes: List<MemberScope>): List<MemberScope> = scopes.filter { it.members.isNotEmpty() }
}

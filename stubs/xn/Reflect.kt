// Stand-ins: Kotlin reflection types (kotlin-reflect) under the renamed names the property copier uses.
package xn

typealias d_2 = kotlin.reflect.KClass<*>
typealias s_2<T, V> = kotlin.reflect.KProperty1<T, V>
typealias k_2<T, V> = kotlin.reflect.KMutableProperty1<T, V>
typealias v_2<V> = kotlin.reflect.KProperty<V>

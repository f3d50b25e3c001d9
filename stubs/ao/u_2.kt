// Stand-in: a Kotlin reflection callable (kotlin-reflect) under its renamed name.
package ao

typealias u_2 = kotlin.reflect.KCallable<*>

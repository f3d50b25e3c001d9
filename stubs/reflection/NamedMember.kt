// Stand-in: a Kotlin reflection member (kotlin-reflect) under the name SwitchLambda id 7 reads.
package reflection

typealias NamedMember = kotlin.reflect.KCallable<*>

// Stand-in: the protobuf parser types of Kotlin reflection's metadata reader (kotlin-reflect's own protobuf runtime) under
// the names app.ui.nav.SwitchLambda kind 6 reads.
package serialization

typealias Parser = kotlin.reflect.jvm.internal.impl.protobuf.Parser<*>
typealias AbstractParser = kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser<*>

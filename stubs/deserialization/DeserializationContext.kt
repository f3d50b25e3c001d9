// Stand-in for Kotlin reflection's deserialization context (a kotlin-reflect internal): its components hand on the
// metadata protocol that app.ui.nav.SwitchLambda kind 6 parses with.
package deserialization

class DeserializationContext(val components: Components) {
    class Components(val protocol: Any)
}

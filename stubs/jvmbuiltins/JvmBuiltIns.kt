// Stand-ins for Kotlin reflection's JVM built-ins (kotlin-reflect internals): settings computed once on first use.
package jvmbuiltins

class JvmBuiltInsHolder(var settingsComputation: (() -> JvmBuiltInsSettings)?)

class JvmBuiltInsSettings

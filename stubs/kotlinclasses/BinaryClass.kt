// Stand-in for Kotlin reflection's compiled class of a package part (kotlin-reflect internals).
package kotlinclasses

class BinaryClass(val name: String)

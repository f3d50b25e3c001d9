// Stand-in for a dependency-injection provider of one value.
package supply

interface InstanceSource {
    fun get(): Any?
}

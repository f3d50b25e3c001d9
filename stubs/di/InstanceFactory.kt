// Stand-in for a dependency-injection provider: get builds the instance.
package di

interface InstanceFactory {
    fun get(): Any?
}

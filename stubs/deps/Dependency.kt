// Stand-in for a dependency-injection marker interface.
package deps

interface Dependency

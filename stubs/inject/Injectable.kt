// Stand-in for a dependency-injection marker interface.
package inject

interface Injectable

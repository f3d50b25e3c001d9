// Stand-in for Kotlin reflection's Java resolver components (kotlin-reflect internals): the resolver that builds a
// package part's member scope (SwitchLambda's last case).
package components

import kotlinclasses.BinaryClass
import packagescope.PackageFragment
import scopes.MemberScope

class JavaResolverComponents(val descriptorResolver: DescriptorResolver) {
    fun interface DescriptorResolver {
        fun createPackagePartScope(fragment: PackageFragment, binaryClass: BinaryClass): MemberScope?
    }
}

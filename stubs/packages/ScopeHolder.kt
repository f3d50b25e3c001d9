// Stand-in for Kotlin reflection's package scope capability (kotlin-reflect internals): a module's member scope.
package packages

import scopes.MemberScope

class ScopeHolder(val memberScope: MemberScope)

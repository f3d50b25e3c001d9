// Stand-in for Kotlin reflection's member scope (kotlin-reflect internals): the members it holds.
package scopes

class MemberScope(val members: List<Any?>)

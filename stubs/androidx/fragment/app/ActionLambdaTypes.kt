// Stands in for a renamed library error (androidx.fragment.app.z_2, "no such case") thrown by
// app.swap.actions.ActionLambda and app.ixdanex.MtmlTask when a constant has no branch.
@file:Suppress("ClassName")

package androidx.fragment.app

class z_2(val first: Int, val second: Int) : RuntimeException()

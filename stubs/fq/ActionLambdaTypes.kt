// Stands in for renamed kotlinx-serialization internals that only the merged lambdas of
// app.swap.actions.ActionLambda reference (kinds no caller of the app reaches): called members only.
@file:Suppress("ClassName")

package fq

/** Builds the elements of a serializer's descriptor. */
class e_2(val serializer: tq.a0_2, val kind: Int)

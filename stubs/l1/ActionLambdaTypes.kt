// Stands in for a renamed androidx.datastore internal that only a merged lambda of
// app.swap.actions.ActionLambda references (a kind no caller of the app reaches).
@file:Suppress("ClassName")

package l1

/** A preferences data store's name. */
class c_2(val a: String)

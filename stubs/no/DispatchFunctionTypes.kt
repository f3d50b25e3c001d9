// Stands in for a renamed kotlin-reflect internal that DispatchFunction's kind 2 names: where a lookup comes from.
@file:Suppress("ClassName")

package no

enum class d_2 { FROM_BUILTINS }

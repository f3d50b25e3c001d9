// Stands in for a renamed kotlin-reflect internal that DispatchFunction's kind 3 checks for: a module's refiner.
@file:Suppress("ClassName")

package wp

class h_2 : i_2()

package app.mapping

/** The setter of a mutable property, as PropertyCopier calls it. */
internal fun xn.k_2<*, *>.c(): kotlin.reflect.KCallable<*> = setter

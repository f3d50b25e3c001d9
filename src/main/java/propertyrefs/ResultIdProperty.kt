package propertyrefs

import kotlin.jvm.internal.n_2

/** The swap result's resultId property, as the property copier names its target. */
object ResultIdProperty {
    @JvmField val RESULT_ID: n_2 = object : n_2 {
        override fun getName(): String = "resultId"
    }
}

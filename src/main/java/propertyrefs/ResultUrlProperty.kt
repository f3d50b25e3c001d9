package propertyrefs

import kotlin.jvm.internal.n_2

/** The swap result's resultUrl property, as the property copier names its target. */
object ResultUrlProperty : n_2 {
    override fun getName(): String = "resultUrl"
}

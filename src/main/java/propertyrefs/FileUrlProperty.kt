package propertyrefs

import kotlin.jvm.internal.n_2

/** The upload result's fileUrl property, as the property copier names its target. */
object FileUrlProperty : n_2 {
    override fun getName(): String = "fileUrl"
}

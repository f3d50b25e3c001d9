package propertyrefs

import app.remote.ResultIdHolder
import app.swapurl.ResultUrlHolder
import app.upload.FileUrlHolder

/** The source properties that the swap and upload results are copied from. */
object PropertyRefFactory {
    @JvmField val SOURCE: () -> Any? = { ResultIdHolder::result }
    @JvmField val INDEX_0: () -> Any? = { ResultUrlHolder::resultUrl }
    @JvmField val INDEX_5: () -> Any? = { FileUrlHolder::fileUrl }
}

package propertyrefs

import app.remote.ResultIdHolder
import app.swapurl.ResultUrlHolder
import app.upload.FileUrlHolder

/** The source properties that the swap and upload results are copied from. */
object PropertyRefFactory {
    @JvmField val RESULT_ID: () -> Any? = { ResultIdHolder::result }
    @JvmField val RESULT_URL: () -> Any? = { ResultUrlHolder::resultUrl }
    @JvmField val FILE_URL: () -> Any? = { FileUrlHolder::fileUrl }
}

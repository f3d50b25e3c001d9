// Stand-in for media3's MIME type helper: whether a MIME type is an image type.
package mediatype

object MimeTypeUtils {
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = androidx.media3.common.MimeTypes.isImage(mimeType)
}

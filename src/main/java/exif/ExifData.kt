package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** The EXIF data of an image stream. */
class ExifData(input: InputStream) {
    private val exif = ExifInterface(input)

    /** The EXIF orientation, 1 (normal) when the image has none. */
    fun getOrientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}

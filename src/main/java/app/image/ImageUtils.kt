/*
 * Loads, crops, rotates and saves bitmaps as quality-100 JPEG files under app storage or a given
 * path. Face crops pass each rectangle through clampCropRect before Bitmap.createBitmap. Local
 * images are decoded from a content URI and turned by their EXIF orientation. Remote images are
 * fetched by Glide inside a suspended coroutine, and saveBitmapToFile writes them out.
 */
package app.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import cache.CachePolicy
import app.ixdanex.App
import exif.ExifData
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min

object ImageUtils {
    @JvmStatic
    fun clampCropRect(bitmap: Bitmap, cropRect: Rect): Rect {
        // Each edge is clamped separately: left and top are only raised, right and bottom only
        // lowered, so on a 100x80 bitmap (-10, 5, 120, 90) becomes (0, 5, 100, 80).
        return Rect(
            max(0, cropRect.left), max(
                0,
                cropRect.top
            ), min(bitmap.width, cropRect.right), min(bitmap.height, cropRect.bottom)
        )
    }

    @JvmStatic
    fun saveTempBitmap(bitmap: Bitmap): String {
        // The name is fixed, so each call replaces the previous temp.jpg, and an earlier returned
        // path then points at the new image.
        val file = File(App.getInstance().filesDir, "temp.jpg")
        if (file.exists()) file.delete()
        file.createNewFile()
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        return file.absolutePath
    }

    @JvmStatic
    fun saveCroppedFaces(application: Application, bitmap: Bitmap, faceRects: ArrayList<Rect>?): ArrayList<String?> {
        val paths = ArrayList<String?>()
        // A null list yields an empty list rather than an error.
        if (faceRects == null) {
            return paths
        }
        for (rect in faceRects) {
            val cropRect = clampCropRect(bitmap, rect)
            val faceBitmap = Bitmap.createBitmap(
                bitmap,
                cropRect.left,
                cropRect.top,
                cropRect.width(),
                cropRect.height()
            )
            // A random UUID per crop keeps the file names apart; the paths come back in the same
            // order as faceRects.
            val file = File(application.filesDir, "face_" + UUID.randomUUID() + ".jpg")
            val fileOutputStream = FileOutputStream(file)
            faceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            paths.add(file.absolutePath)
        }
        return paths
    }

    /** Decodes the image at [uri] and rotates it according to its EXIF orientation. */
    @JvmStatic
    fun loadOrientedBitmap(application: Application, uri: Uri): Bitmap {
        val inputStream = application.contentResolver.openInputStream(uri)
        var bitmap = BitmapFactory.decodeStream(inputStream)
        // A second stream is opened because decodeStream has already consumed the first, and the
        // EXIF reader needs the data from its start.
        val exifInput = application.contentResolver.openInputStream(uri)
        if (exifInput != null) {
            val orientation = ExifData(exifInput)
                .getOrientation()
            exifInput.close()
            val matrix = Matrix()
            // Only the pure rotations turn the bitmap, clockwise. Any other value, mirrored ones
            // included, leaves the matrix as identity.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180.0f)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90.0f)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270.0f)
            }
            // filter=true asks for smoothed pixels when the matrix rotates. If the EXIF stream
            // cannot be opened, the decoded bitmap is returned without this step.
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
        inputStream?.close()
        return bitmap
    }

    @JvmStatic
    suspend fun loadBitmap(url: String): Bitmap {
        // Glide's memory cache is skipped and the disk setting is CachePolicy.NONE. The coroutine
        // stays suspended until the ContinuationTarget passed to into() resumes it.
        return suspendCoroutine { continuation ->
            val application = App.getInstance()
            val request = com.bumptech.glide.Glide.with(application).asBitmap()
                .load(url).skipMemoryCache(true)
                .diskCacheStrategy(CachePolicy.NONE)
            request.into(ContinuationTarget(continuation))
        }
    }

    suspend fun saveBitmapToFile(url: String, filePath: String): File {
        val bitmap = loadBitmap(url)
        val file = File(filePath)
        val fileOutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        return file
    }
}

package facedetect

import android.app.Application
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.image.ImageUtils
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.CropResult
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.detect.DetectResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect.FaceDetectUiEvent
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import model.FaceItem

/**
 * Finds the faces in the photo behind imageUri and crops the ones the user keeps. Boxes arrive in
 * facesFlow in the photo's pixels; faces holds them scaled to the preview.
 */
class FaceDetectViewModel(application: Application) : AndroidViewModel(application) {
    var imageUri: String? = null

    // Below 1: no limit on how many faces can be selected.
    var maxSelectedFaces = 0

    var faces: List<FaceItem>? = null

    var scaleX = 1f
    var scaleY = 1f

    var hasFaces = false

    private val detectResult = MutableStateFlow<DetectResult?>(null)
    val facesFlow: StateFlow<DetectResult?> = detectResult

    private val uiEvents = MutableSharedFlow<FaceDetectUiEvent>(extraBufferCapacity = 1)
    val uiEventFlow: SharedFlow<FaceDetectUiEvent> = uiEvents

    fun selectedFaces(): List<FaceItem>? = faces?.filter { it.selected }

    fun uiEvent(event: FaceDetectUiEvent) {
        uiEvents.tryEmit(event)
    }

    /**
     * minFaceSize is the smallest face to report, as its width over the photo's width. A photo
     * that cannot be read gives an empty result.
     */
    suspend fun detectFaces(minFaceSize: Float) {
        val uri = imageUri ?: return
        detectResult.value = withContext(Dispatchers.IO) {
            val bitmap = runCatching { ImageUtils.loadOrientedBitmap(getApplication(), Uri.parse(uri)) }.getOrNull()
                ?: return@withContext DetectResult(0, 0, emptyList())
            val options = FaceDetectorOptions.Builder().setMinFaceSize(minFaceSize).build()
            val found = Tasks.await(FaceDetection.getClient(options).process(InputImage.fromBitmap(bitmap, 0)))
            DetectResult(bitmap.width, bitmap.height, found.map { it.boundingBox })
        }
    }

    /**
     * Cuts the faces whose preview boxes are in selectedRects out of the photo: each alone, and with
     * a quarter of its size of background on every side.
     */
    suspend fun cropFaces(selectedRects: List<Rect>): CropResult = withContext(Dispatchers.IO) {
        val boxes = detectResult.value?.boundingBoxes.orEmpty()
        val faceRects = faces.orEmpty().filter { it.rect in selectedRects }.mapNotNull { boxes.getOrNull(it.id) }
        val application = getApplication<Application>()
        val bitmap = ImageUtils.loadOrientedBitmap(application, Uri.parse(imageUri))
        val withBgRects = faceRects.map { face ->
            ImageUtils.clampCropRect(
                bitmap,
                Rect(face).apply { inset(-face.width() / 4, -face.height() / 4) }
            )
        }
        CropResult(
            originImageUri = imageUri,
            faceWithBgPaths = ImageUtils.saveCroppedFaces(application, bitmap, ArrayList(withBgRects)).filterNotNull(),
            faceWithBgRects = withBgRects,
            facePaths = ImageUtils.saveCroppedFaces(application, bitmap, ArrayList(faceRects)).filterNotNull(),
            faceRects = faceRects,
        )
    }
}

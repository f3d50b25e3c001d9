package app.facedetect

import com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect.FaceDetectFragment
import dialogs.ViewTags

/** What the no-face sheet's continue button does: the detect screen it came from, the sheet, and the next step. */
class FaceDialogCallback(
    @JvmField val fragment: FaceDetectFragment,
    @JvmField val dialog: ViewTags,
    @JvmField val onContinue: () -> Unit,
)

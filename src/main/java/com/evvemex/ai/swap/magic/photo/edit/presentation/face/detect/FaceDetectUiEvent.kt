package com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect

import android.graphics.Rect

/** What the face detection screen asks its view model to pass back to it. */
sealed class FaceDetectUiEvent {
    /** The user confirmed the selected faces; their boxes as shown in the preview. */
    class Callback(val selectedRects: List<Rect>) : FaceDetectUiEvent()
}

/** The faces the user confirmed, as boxes in the preview. */
class FaceDetectFragmentResult(val rect: List<Rect>)

package model

import android.graphics.Rect

/**
 * A detected face on the face-detect preview: its box in view coordinates and whether it is
 * selected.
 */
data class FaceItem(var selected: Boolean, val id: Int, val rect: Rect)

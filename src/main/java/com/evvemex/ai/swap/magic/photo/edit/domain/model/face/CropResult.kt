package com.evvemex.ai.swap.magic.photo.edit.domain.model.face

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

/**
 * The user's own image and the faces cut from it: each face with some background around it (path and rect
 * in the image), and the face alone.
 */
@Keep
class CropResult(
    var originImageUri: String? = null,
    var faceWithBgPaths: List<String>? = null,
    var faceWithBgRects: List<Rect>? = null,
    var facePaths: List<String>? = null,
    var faceRects: List<Rect>? = null,
) : Parcelable, Cloneable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as ParcelCreator reads: a nullable list of rects is 0, or 1, its size and its items.
        dest.writeString(originImageUri)
        dest.writeStringList(faceWithBgPaths)
        writeRects(dest, faceWithBgRects, flags)
        dest.writeStringList(facePaths)
        writeRects(dest, faceRects, flags)
    }

    private fun writeRects(dest: Parcel, rects: List<Rect>?, flags: Int) {
        if (rects == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rects.size)
            rects.forEach { dest.writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CropResult> = ParcelCreator(12) as Parcelable.Creator<CropResult>
    }
}

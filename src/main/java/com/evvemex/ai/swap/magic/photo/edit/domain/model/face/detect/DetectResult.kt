/*
 * Carries a detection result, a source width and height plus a list of rectangles, across Android
 * Parcels. Each nullable field is written as a 1/0 presence flag followed by its value, so a
 * reader must consume the stream in this same order.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.face.detect

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

/**
 * Data object containing the result of a face detection process.
 */

@Keep
class DetectResult(var srcWidth: Int? = null, var srcHeight: Int? = null, var boundingBoxes: List<Rect>? = null) : Parcelable, Cloneable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * No special parcelled objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serializes this object into the given Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: srcWidth = 640 writes 1 then 640, while null writes just 0.
        if (srcWidth != null) {
            dest.writeInt(1)
            dest.writeInt(srcWidth!!)
        } else {
            dest.writeInt(0)
        }
        if (srcHeight != null) {
            dest.writeInt(1)
            dest.writeInt(srcHeight!!)
        } else {
            dest.writeInt(0)
        }
        if (boundingBoxes != null) {
            dest.writeInt(1)
            // The count goes before the items, so an empty list writes 1, then 0, and nothing
            // more.
            dest.writeInt(boundingBoxes!!.size)
            for (boundingBoxesItem in boundingBoxes!!) {
                // writeParcelable also records each Rect's class name ahead of its fields.
                dest.writeParcelable(boundingBoxesItem, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DetectResult> = ParcelCreator(15) as Parcelable.Creator<DetectResult>
    }
}

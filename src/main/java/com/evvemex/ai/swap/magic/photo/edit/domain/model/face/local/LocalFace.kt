/*
 * Pairs two nullable strings for one face and writes them to a Parcel in a fixed order, faceOnly
 * first and then faceWithBackground.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

@Keep
class LocalFace(var faceOnly: String? = null, var faceWithBackground: String? = null) : Parcelable, Cloneable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy from Object.clone; the two String references are shared.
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
        // No presence flag is needed because Parcel.writeString itself encodes null.
        dest.writeString(faceOnly)
        dest.writeString(faceWithBackground)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalFace> = ParcelCreator(16) as Parcelable.Creator<LocalFace>
    }
}

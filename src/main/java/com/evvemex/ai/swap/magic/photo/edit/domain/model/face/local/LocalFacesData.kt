/*
 * Wraps an optional list of LocalFace entries and flattens it into a Parcel as a presence flag,
 * the element count and then each face in list order.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

@Keep
class LocalFacesData(var faces: List<LocalFace>? = null) : Parcelable, Cloneable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy: the clone shares the same faces list.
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
        if (faces != null) {
            dest.writeInt(1)
            dest.writeInt(faces!!.size)
            for (facesItem in faces!!) {
                // Each face is written inline through its own writeToParcel, so no class name is
                // stored and a reader must know every element is a LocalFace.
                facesItem.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalFacesData> = ParcelCreator(17) as Parcelable.Creator<LocalFacesData>
    }
}

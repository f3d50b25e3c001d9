/*
 * Carries one demo face, its image url, between screens through a Parcel or Java serialization,
 * with the CREATOR taken from the shared ParcelCreator.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.face

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

/**
 * A demo face offered on the edit screen: the url of its image.
 */
@Keep
class Face(var url: String? = null) : Parcelable, Cloneable, Serializable {
    /**
     * Object.clone makes a shallow copy, so the copy shares the same url string.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel body is the nullable url string and nothing else.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Face> = ParcelCreator(14) as Parcelable.Creator<Face>
    }
}

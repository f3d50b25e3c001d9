/*
 * Carries an identifier and a URL for a swap result and writes both to a Parcel as strings,
 * resultId first.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.swap

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

@Keep
class SwapResult(var resultId: String? = null, var resultUrl: String? = null) : Parcelable, Cloneable, Serializable {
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
        // writeString encodes null itself, so no presence flags precede these values and their
        // order alone defines the layout.
        dest.writeString(resultId)
        dest.writeString(resultUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SwapResult> = ParcelCreator(20) as Parcelable.Creator<SwapResult>
    }
}

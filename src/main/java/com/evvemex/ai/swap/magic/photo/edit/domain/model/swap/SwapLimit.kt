/*
 * Holds two optional integer settings, maxSwapTimes and resetHours, and writes them to a Parcel,
 * each as a 1/0 presence flag followed by the value when present.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.swap

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

@Keep
class SwapLimit(var maxSwapTimes: Int? = null, var resetHours: Int? = null) : Parcelable, Cloneable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy from Object.clone; both fields hold immutable Int values.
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
        // Example: maxSwapTimes = 3 with resetHours = null writes 1, 3, 0, so the absent field
        // takes one int instead of two.
        if (maxSwapTimes != null) {
            dest.writeInt(1)
            dest.writeInt(maxSwapTimes!!)
        } else {
            dest.writeInt(0)
        }
        if (resetHours != null) {
            dest.writeInt(1)
            dest.writeInt(resetHours!!)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SwapLimit> = ParcelCreator(19) as Parcelable.Creator<SwapLimit>
    }
}

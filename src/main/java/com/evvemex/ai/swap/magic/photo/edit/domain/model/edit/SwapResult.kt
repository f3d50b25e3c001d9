package com.evvemex.ai.swap.magic.photo.edit.domain.model.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

/**
 * Outcome of a swap on the loading screen: the origin image, the result, how long the swap took and
 * whether the result is an image (or a video).
 */
@Keep
class SwapResult(
    var originImage: String? = null,
    var resultImage: String? = null,
    var swapTimeMillis: Long = 0,
    var isImage: Boolean = true,
) : Parcelable, Cloneable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as ParcelCreator reads; the boolean travels as an int.
        dest.writeString(originImage)
        dest.writeString(resultImage)
        dest.writeLong(swapTimeMillis)
        dest.writeInt(if (isImage) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SwapResult> = ParcelCreator(11) as Parcelable.Creator<SwapResult>
    }
}

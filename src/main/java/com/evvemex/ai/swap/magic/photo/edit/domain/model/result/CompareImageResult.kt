/*
 * Holds a ratio and the paths of an origin and a result image, and writes them to a Parcel in the
 * order ratio, originPath, resultPath.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

@Keep
class CompareImageResult(var ratio: Float? = null, var originPath: String? = null, var resultPath: String? = null) : Parcelable, Cloneable, Serializable {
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
        // The Float gets a 1/0 flag because Parcel has no null float; 0.75f writes 1 then 0.75,
        // and null writes only 0.
        if (ratio != null) {
            dest.writeInt(1)
            dest.writeFloat(ratio!!)
        } else {
            dest.writeInt(0)
        }
        // The strings need no flag, as writeString encodes null itself.
        dest.writeString(originPath)
        dest.writeString(resultPath)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CompareImageResult> = ParcelCreator(18) as Parcelable.Creator<CompareImageResult>
    }
}

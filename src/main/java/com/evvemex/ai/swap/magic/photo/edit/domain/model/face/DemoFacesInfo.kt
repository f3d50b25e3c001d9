package com.evvemex.ai.swap.magic.photo.edit.domain.model.face

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

/**
 * The demo faces of the remote config ("demo_faces"), as CodecDispatcher.toDemoFacesInfo copies them.
 */
@Keep
class DemoFacesInfo(var faces: List<Face>? = null) : Parcelable, Cloneable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as ParcelCreator reads: 0 for null, else 1, the size and each face with its class name.
        val list = faces
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { dest.writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DemoFacesInfo> = ParcelCreator(13) as Parcelable.Creator<DemoFacesInfo>
    }
}

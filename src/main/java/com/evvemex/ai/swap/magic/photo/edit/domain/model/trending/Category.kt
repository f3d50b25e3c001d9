/*
 * Groups a name with an optional list of TrendingItem entries and flattens both into a Parcel: the
 * name string, then a 1/0 flag, the count and each item.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.trending

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

@Keep
class Category(var name: String? = null, var items: List<TrendingItem>? = null) : Parcelable, Cloneable, Serializable {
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
        dest.writeString(name)
        if (items != null) {
            dest.writeInt(1)
            dest.writeInt(items!!.size)
            for (itemsItem in items!!) {
                // Items are written inline with TrendingItem.writeToParcel, so no class name is
                // stored and their layout is whatever that method emits.
                itemsItem.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Category> = ParcelCreator(21) as Parcelable.Creator<Category>
    }
}

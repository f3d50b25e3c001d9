/*
 * Holds an optional list of Category objects and writes it to a Parcel as a 1/0 flag, the count
 * and then each category in list order.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.trending

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import parcel.creators.ParcelCreator

@Keep
class TrendingConfig(var categories: List<Category>? = null) : Parcelable, Cloneable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy: the clone shares the categories list and every nested object.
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
        if (categories != null) {
            dest.writeInt(1)
            dest.writeInt(categories!!.size)
            // Each category writes itself inline, and that in turn writes its TrendingItem list,
            // so one call serializes the whole nested tree.
            for (categoriesItem in categories!!) {
                categoriesItem.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TrendingConfig> = ParcelCreator(22) as Parcelable.Creator<TrendingConfig>
    }
}

/*
 * Carries one optional file URL and passes it between components as a Parcelable, as a
 * Serializable, or as a shallow copy made by clone.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.upload

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
class UploadResult(var fileUrl: String? = null) : Parcelable, Cloneable, Serializable {
  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any = super.clone()

  override fun describeContents(): Int = 0

  /**
   * Only fileUrl is written, so createFromParcel must read exactly one string back, and a null URL
   * comes back as null.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.apply {
      writeString(fileUrl)
    }
  }

  @Suppress("ObjectPropertyName")
  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<UploadResult> = object : Parcelable.Creator<UploadResult> {
      override fun createFromParcel(parcel: Parcel): UploadResult = UploadResult(
        parcel.readString()
      )

      override fun newArray(size: Int): Array<UploadResult?> = arrayOfNulls(size)
    }
  }
}

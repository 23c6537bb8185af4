/*
 * Describes a stored file and its resized image keys, mapped from JSON by Gson with every field
 * optional, and passed between Android components as a Parcelable. writeToParcel writes five
 * strings, the flagged Boolean, the key list and the status in that order, and createFromParcel
 * reads the same sequence back into the primary constructor.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThumbnailFile(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("contentType")
    var contentType: String? = null,
    @SerializedName("fileCdnUrl")
    var fileCdnUrl: String? = null,
    @SerializedName("isMultiResolution")
    var isMultiResolution: Boolean? = null,
    @SerializedName("resizedImageKeys")
    var resizedImageKeys: List<String>? = java.util.ArrayList(),
    @SerializedName("status")
    var status: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(category)
        parcel.writeString(contentType)
        parcel.writeString(fileCdnUrl)
        // A presence flag precedes the value so that null survives the round trip
        val isMultiResolution = this.isMultiResolution
        // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0 with
        // no second int.
        if (isMultiResolution != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isMultiResolution) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // A null list is written so that createStringArrayList returns null on the reading side.
        parcel.writeStringList(resizedImageKeys)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThumbnailFile> {
        override fun createFromParcel(parcel: Parcel): ThumbnailFile {
            // Each argument is read in writeToParcel's order; for the Boolean it reads the flag
            // first and reads the value int only when the flag is nonzero, matching the one or two
            // ints that were written.
            return ThumbnailFile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.createStringArrayList() as List<String>?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThumbnailFile?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries metadata for an uploaded file. Gson fills it from JSON through the serialized names, and
 * Android passes it between components as a Parcelable. writeToParcel writes the nine properties
 * in declaration order, and Creator.createFromParcel reads them back by position in that same
 * order, so both sides must change together. Every property is nullable.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadedFile(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("dateCreated")
    var dateCreated: String? = null,
    @SerializedName("dateUpdated")
    val dateUpdated: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("fileCdnUrl")
    val fileCdnUrl: String? = null,
    @SerializedName("isMultiResolution")
    val isMultiResolution: String? = null,
    @SerializedName("resizedImageKeys")
    var resizedImageKeys: MutableList<String>? = mutableListOf()
) : Parcelable {

    class Creator : Parcelable.Creator<UploadedFile> {
        override fun createFromParcel(parcel: Parcel): UploadedFile {
            // Arguments bind by position: the eight readString calls fill id through
            // isMultiResolution, and the string list comes last, matching the write order.
            return UploadedFile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<UploadedFile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadedFile> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dateCreated)
        parcel.writeString(dateUpdated)
        parcel.writeString(key)
        parcel.writeString(category)
        parcel.writeString(contentType)
        parcel.writeString(fileCdnUrl)
        parcel.writeString(isMultiResolution)
        // A null list is written with a null marker and read back as null by
        // createStringArrayList, so a null list and an empty list stay distinct after a round
        // trip.
        parcel.writeStringList(resizedImageKeys)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UploadedFile(id=$id, dateCreated=$dateCreated, dateUpdated=$dateUpdated, key=$key, category=$category, contentType=$contentType, fileCdnUrl=$fileCdnUrl, isMultiResolution=$isMultiResolution, resizedImageKeys=$resizedImageKeys)"
    }


}

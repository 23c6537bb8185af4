/*
 * Holds one content component that Gson fills from the JSON keys named in the SerializedName
 * annotations, and moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must agree field by field: three strings, then a presence flag and body for each of the two
 * nested file objects, then caption.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class ComponentContent(
    @field:SerializedName("sortOrder")
    val sortOrder: String? = null,

    @field:SerializedName("componentType")
    var componentType: String? = null,

    @field:SerializedName("content")
    var content: String? = null,

    @field:SerializedName("uploadedFile")
    var uploadedFile: UploadedFile? = UploadedFile(),

    @field:SerializedName("thumbnailFile")
    var thumbnailFile: ThumbnailFile? = ThumbnailFile(),

    @field:SerializedName("caption")
    var caption: String? = null

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortOrder)
        parcel.writeString(componentType)
        parcel.writeString(content)
        // The 1/0 flag before each nested object lets a null survive the round trip. On reading, a
        // 0 flag gives null rather than the default empty object the constructor would supply.
        if (uploadedFile != null) {
            parcel.writeInt(1)
            uploadedFile!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (thumbnailFile != null) {
            parcel.writeInt(1)
            thumbnailFile!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(caption)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentContent> {
        override fun createFromParcel(parcel: Parcel): ComponentContent {
            // Arguments are read by position in the order writeToParcel wrote them. Moving a write
            // or a read on only one side shifts every later field.
            return ComponentContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) UploadedFile.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ThumbnailFile.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ComponentContent?> {
            return arrayOfNulls(size)
        }
    }
}

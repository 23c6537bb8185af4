/*
 * Holds a mail record (id, subject, optional filter and thumbnail) that Gson fills through the
 * serialized names and that moves between Android components as a Parcelable. The secondary
 * constructor reads fields in the same order writeToParcel writes them. Each nested object has an
 * int flag in front of it, so both methods must change together.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BusinessMails(@SerializedName("id") val id:String? = null,
@SerializedName("quavaLiaFilter") var quavaLiaFilter:QuavaLiaFilter? = null,
@SerializedName("thumbnailFile") var thumbnailFile:ThumbnailFile? = null,
@SerializedName("subject") val subject:String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) QuavaLiaFilter.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ThumbnailFile.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The flag before each nested object lets the constructor tell a null field from a present
        // one. It writes 1 and then the object's data, or 0 and nothing else, so the reader knows
        // whether filter data follows.
        if (quavaLiaFilter != null){
            parcel.writeInt(1)
            quavaLiaFilter!!.writeToParcel(parcel, 0)
        } else{
            parcel.writeInt(0)
        }

        if (thumbnailFile != null){
            parcel.writeInt(1)
            thumbnailFile!!.writeToParcel(parcel, 0)
        } else{
            parcel.writeInt(0)
        }

        parcel.writeString(subject)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessMails> {
        override fun createFromParcel(parcel: Parcel): BusinessMails {
            return BusinessMails(parcel)
        }

        override fun newArray(size: Int): Array<BusinessMails?> {
            return arrayOfNulls(size)
        }
    }
}

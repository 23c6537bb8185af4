/*
 * Carries a named base64 payload with its MIME type, mapped from JSON by Gson and passed between
 * Android components as a Parcelable; it extends BaseObservable for data binding.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import androidx.databinding.BaseObservable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareReceipt(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("mimeType")
    var mimeType: String? = "",
    @SerializedName("base64Data")
    var base64Data: String? = ""
) : BaseObservable(), Parcelable {

    /**
     * Reads the three strings in writeToParcel's order; every field is nullable, so a null written
     * out comes back as null.
     */
    constructor (parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mimeType)
        parcel.writeString(base64Data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareReceipt> {
        override fun createFromParcel(parcel: Parcel): ShareReceipt {
            return ShareReceipt(parcel)
        }

        override fun newArray(size: Int): Array<ShareReceipt?> {
            return arrayOfNulls(size)
        }
    }
}

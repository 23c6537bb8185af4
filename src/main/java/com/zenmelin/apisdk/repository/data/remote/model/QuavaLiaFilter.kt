package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuavaLiaFilter(

    @SerializedName("name")
    var name: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuavaLiaFilter> {
        override fun createFromParcel(parcel: Parcel): QuavaLiaFilter {
            return QuavaLiaFilter(parcel.readString())
        }

        override fun newArray(size: Int): Array<QuavaLiaFilter?> {
            return arrayOfNulls(size)
        }
    }

}

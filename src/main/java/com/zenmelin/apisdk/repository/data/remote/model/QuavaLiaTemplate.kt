package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuavaLiaTemplate(

    @SerializedName("name")
    var name: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuavaLiaTemplate> {
        override fun createFromParcel(parcel: Parcel): QuavaLiaTemplate {
            return QuavaLiaTemplate(parcel.readString())
        }

        override fun newArray(size: Int): Array<QuavaLiaTemplate?> {
            return arrayOfNulls(size)
        }
    }

}

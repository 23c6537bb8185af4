package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds a start date and an end date as nullable strings from JSON. startDate is read-only after
 * construction, while endDate can be reassigned. The dates parcel as two strings, start first.
 */
data class Duration(

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("endDate")
    var endDate: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Duration> {
        /**
         * Reads the two strings in the order they were written. Swapping either side would swap
         * startDate and endDate.
         */
        override fun createFromParcel(parcel: Parcel): Duration {
            return Duration(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Duration?> {
            return arrayOfNulls(size)
        }
    }

}

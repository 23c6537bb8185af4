/*
 * Carries an error message and its key, which Gson fills from the JSON fields "message" and
 * "messageKey", so it can be passed between Android components as a Parcelable.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorArrayResponse(
    @field:SerializedName("message")
    var messages: String? = "",

    @field:SerializedName("messageKey")
    var messageKey: String? = ""

    ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both strings are written without presence flags because writeString accepts null, and
        // createFromParcel reads them back in this same order, messages first.
        parcel.writeString(messages)
        parcel.writeString(messageKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorArrayResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorArrayResponse {
            return ErrorArrayResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ErrorArrayResponse?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds an error reply parsed by Gson, which accepts either statusCode or errorCode and either
 * message or errorMessage as JSON keys, and lets it be passed through an Android Parcel.
 * writeToParcel and the parcel constructor must handle the fields in the same order: status code,
 * then message, then the error list as a count followed by each item.
 */
package com.zenmelin.apisdk.repository.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zenmelin.apisdk.repository.data.remote.model.ErrorArrayResponse
import com.google.gson.annotations.SerializedName

@Keep
data class APIErrorResponse(

    @field:SerializedName(value = "statusCode", alternate = ["errorCode"])
    var statusCode: Int? = 0,

    @field:SerializedName(value = "message", alternate = ["errorMessage"])
    var message: String? = "",

    @field:SerializedName("errors")
    var errors: ArrayList<ErrorArrayResponse>? = ArrayList()

) : Parcelable {

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The count written by writeToParcel sizes the list and sets how many item records are
            // read next; for two errors the parcel holds 1, 2, then both item records.
            val size = parcel.readInt()
            ArrayList<ErrorArrayResponse>(size).apply {
                repeat(size) { add(ErrorArrayResponse.CREATOR.createFromParcel(parcel) as ErrorArrayResponse) }
            }
        } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        statusCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(message)
        errors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<APIErrorResponse> {
        override fun createFromParcel(parcel: Parcel): APIErrorResponse {
            return APIErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<APIErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}

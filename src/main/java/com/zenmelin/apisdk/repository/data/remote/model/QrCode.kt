/*
 * Wraps one QR code string from a JSON response so it can be passed through a Parcel; the string
 * is its only content, written with writeString and read with readString, and a null stays null.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QrCode(
    @SerializedName("qrCode")
    var qrCode: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(qrCode)
    }

    companion object CREATOR : Parcelable.Creator<QrCode> {
        override fun createFromParcel(parcel: Parcel): QrCode {
            return QrCode(parcel.readString())
        }

        override fun newArray(size: Int): Array<QrCode?> {
            return arrayOfNulls(size)
        }
    }
}

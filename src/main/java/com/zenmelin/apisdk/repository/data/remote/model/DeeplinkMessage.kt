/*
 * Carries one nullable deep-link message string from the JSON key "deepLinkMessage", is observable
 * for data binding, and parcels as a single string.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.databinding.BaseObservable
data class DeeplinkMessage(@SerializedName("deepLinkMessage") var deepLinkMessage: String? = null) :
    BaseObservable(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deepLinkMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeeplinkMessage> {
        override fun createFromParcel(parcel: Parcel): DeeplinkMessage {
            // Reading the one written string back restores null when null was written.
            return DeeplinkMessage(parcel.readString())
        }

        override fun newArray(size: Int): Array<DeeplinkMessage?> {
            return arrayOfNulls(size)
        }
    }
}

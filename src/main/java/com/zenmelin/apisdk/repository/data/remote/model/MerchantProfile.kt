/*
 * Holds a merchant's profile, filled from JSON by Gson through the @SerializedName keys, and lets
 * it pass between Android components as a Parcelable. writeToParcel lays out the ten properties in
 * declaration order. Creator.createFromParcel reads them back in that same order, straight into
 * the constructor, so the two lists must change together. BaseObservable lets the object serve as
 * a data-binding source.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import androidx.databinding.BaseObservable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class MerchantProfile(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("objectId")
    var objectId: String? = null,
    @SerializedName("merchantIdentifier")
    var merchantIdentifier: String? = null,
    @SerializedName("merchantCategoryName")
    var merchantCategoryName: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("currencyType")
    var currencyType: String? = null,
    @SerializedName("walletValue")
    var walletValue: Double? = null,
    @SerializedName("totalTransactions")
    var totalTransactions: Int? = null,
    @SerializedName("lastUpdated")
    var lastUpdated: String? = null,
    @SerializedName("walletLimit")
    var walletLimit: Double? = null
) : BaseObservable(), Parcelable {

    /**
     * Rebuilds a profile from a parcel; each argument is read by position, so its place must match
     * the write order in writeToParcel.
     */
    class Creator : Parcelable.Creator<MerchantProfile> {
        override fun newArray(size: Int) = arrayOfNulls<MerchantProfile?>(size)
        /**
         * For a flagged number the flag int is read first and the value only when the flag is
         * non-zero; for example walletValue 12.5 was written as 1 then 12.5, while a null wrote
         * just 0, so no double is consumed and the next read lands on lastUpdated.
         */
        override fun createFromParcel(parcel: Parcel) = MerchantProfile(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null
        )
    }

    // Nullable numbers are preceded by a flag: 1 when a value follows, 0 when null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(objectId)
        parcel.writeString(merchantIdentifier)
        parcel.writeString(merchantCategoryName)
        parcel.writeString(name)
        parcel.writeString(currencyType)
        walletValue?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }?: parcel.writeInt(0)
        totalTransactions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(lastUpdated)
        walletLimit?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantProfile> = Creator()
    }
}

/*
 * Holds one settlement history record, mapped from JSON by Gson's SerializedName keys, and passes
 * it between Android components as a Parcelable. writeToParcel writes the eight fields in
 * declaration order, and CREATOR.createFromParcel rebuilds the record through the Parcel
 * constructor, which reads them back in that same order.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettlementHistory(
    val id: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("currencyType")
    val currencyType: String,
    @SerializedName("transactionType")
    val transactionType: String,
    @SerializedName("totalNetAmount")
    val totalNetAmount: Double,
    @SerializedName("totalTransaction")
    val totalTransaction: Double,
    @SerializedName("mdrAmount")
    val mdrAmount: Double,
    val settlementHistoryCategory: String
) : Parcelable {

    /**
     * Parcel reads are positional, so this sequence must match writeToParcel in both order and
     * type; each !! throws if that string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)
        parcel.writeString(currencyType)
        parcel.writeString(transactionType)
        parcel.writeDouble(totalNetAmount)
        parcel.writeDouble(totalTransaction)
        parcel.writeDouble(mdrAmount)
        parcel.writeString(settlementHistoryCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this CREATOR to unmarshal instances; newArray only allocates
     * an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SettlementHistory> {
        override fun createFromParcel(parcel: Parcel): SettlementHistory {
            return SettlementHistory(parcel)
        }

        override fun newArray(size: Int): Array<SettlementHistory?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries one daily settlement summary, read from JSON through the Gson field names, and passes it
 * between Android components as a Parcelable. writeToParcel writes all twelve fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order. Any field
 * that is added or reordered must change both sides together. The CREATOR field is how the
 * platform finds the Creator.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * outletId and the three counts have no SerializedName, so Gson matches them by their property
 * names.
 */
data class DailySettlementHeader (
    @SerializedName("date") val date : String?,
    @SerializedName("fromDate") val fromDate : String,
    @SerializedName("toDate") val toDate : String,
    var outletId : String = "",
    @SerializedName("currencyType") val currencyType : String?,
    @SerializedName("transactionType") val transactionType : String?,
    @SerializedName("totalNetAmount") val totalNetAmount : Double?,
    @SerializedName("totalTransaction") val totalTransaction : Double?,
    @SerializedName("mdrAmount") val mdrAmount : Double?,
    var totalReceivedCount : Int = 0,
    var totalVoidCount : Int = 0,
    var totalPurchaseCount: Int = 0
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        parcel.writeString(outletId)
        parcel.writeString(currencyType)
        parcel.writeString(transactionType)
        // Each nullable Double is written with a presence flag before it: null writes a single 0,
        // and 12.5 writes 1 and then 12.5.
        totalNetAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        totalTransaction?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        mdrAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(totalReceivedCount)
        parcel.writeInt(totalVoidCount)
        parcel.writeInt(totalPurchaseCount)
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DailySettlementHeader> {
        override fun createFromParcel(parcel: Parcel): DailySettlementHeader {
            // fromDate, toDate and outletId must have been written non-null, because !! throws
            // otherwise. Each Double is read only when its flag is non-zero.
            return DailySettlementHeader(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DailySettlementHeader?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailySettlementHeader> = Creator()
    }


}

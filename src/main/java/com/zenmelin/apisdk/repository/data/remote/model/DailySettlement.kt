/*
 * Holds one page of daily settlement data that Gson fills from JSON: a header, a list of history
 * records and four nullable counters. It also moves that data through an Android Parcel. Each
 * nullable field is written as a 1/0 presence flag, followed by its value only when present.
 * createFromParcel reads flags and values back in exactly the same order.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class DailySettlement(
    @field:SerializedName("header")
    val dailySettlementHeader: DailySettlementHeader?,

    @field:SerializedName("records")
    var dailySettlementHistoryList: List<DailySettlementHistory>? = arrayListOf(),

    @field:SerializedName("totalTrx")
    var totalTrx: Int? = 0,

    @field:SerializedName("totPages")
    var totPages: Int? = 0,

    @field:SerializedName("totalReceivedCount")
    var totalReceivedCount: Int? = 0,

    @field:SerializedName("totalVoidCount")
    var totalVoidCount: Int? = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dailySettlementHeader != null) {
            parcel.writeInt(1)
            dailySettlementHeader.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The list is written as the flag, then its size, then each record. For two records the
        // stream is 1, 2, record, record. An empty list writes 1, 0 and comes back as an empty
        // list, not null.
        if (dailySettlementHistoryList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dailySettlementHistoryList!!.size)
            for (dailySettlementHistory in dailySettlementHistoryList!!) {
                dailySettlementHistory.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // A nullable Int needs its own flag because writeInt cannot hold null. Without the flag, a
        // stored 0 could not be told apart from a missing count.
        if (totalTrx != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalTrx!!)
        } else {
            parcel.writeInt(0)
        }
        if (totPages != null) {
            parcel.writeInt(1)
            parcel.writeInt(totPages!!)
        } else {
            parcel.writeInt(0)
        }
        if (totalReceivedCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalReceivedCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (totalVoidCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalVoidCount!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailySettlement> {
        override fun createFromParcel(parcel: Parcel): DailySettlement {
            // For the list, readInt() runs once, when the range 0 until size is built and before
            // any record is read. So the size is taken from the stream position right after the
            // list's presence flag.
            return DailySettlement(
                if(parcel.readInt() != 0) DailySettlementHeader.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt() != 0) ArrayList<DailySettlementHistory>().apply { for (i in 0 until parcel.readInt()) add(DailySettlementHistory.CREATOR.createFromParcel(parcel)) } else null,
                if(parcel.readInt() != 0)parcel.readInt() else null,
                if(parcel.readInt() != 0)parcel.readInt() else null,
                if(parcel.readInt() != 0)parcel.readInt() else null,
                if(parcel.readInt() != 0)parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<DailySettlement?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one page of mini statement records with the transaction and page totals, mapped from
 * JSON by Gson, observable for data binding and flattened into a Parcel. writeToParcel and
 * createFromParcel share one layout: each nullable field starts with an int flag, 1 for present
 * and 0 for null, so null survives the round trip, and the list also writes its size before its
 * items. Both sides must keep the same field order.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

data class MiniStatementRecords(
    @SerializedName("records")
    var records: ArrayList<MiniStatementInfo>? = ArrayList(),
    @SerializedName("totalTrx")
    var totalTrx: Int? = null,
    @SerializedName("totPages")
    var totPages: Int? = null
) : Parcelable, BaseObservable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        //for records
        if (records != null) {
            dest.writeInt(1)
            // The count tells the reader how many records follow; an empty list writes 1 then 0
            // and reads back as an empty list, not null.
            dest.writeInt(records?.size ?: 0)
            records?.forEach {
                it.writeToParcel(dest, 0)
            }
        } else
            dest.writeInt(0)
        //for totalTrx
        if (totalTrx != null) {
            dest.writeInt(1)
            dest.writeInt(totalTrx!!)
        } else
            dest.writeInt(0)

        //for totPages
        if (totPages != null) {
            dest.writeInt(1)
            dest.writeInt(totPages!!)
        } else
            dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<MiniStatementRecords> {
        override fun createFromParcel(parcel: Parcel): MiniStatementRecords {
            // each record is written without its class name, so it is read back through its creator
            val records = if (parcel.readInt() == 0) null else {
                // Example: two records, totalTrx null and totPages 3 are read as 1, 2, record,
                // record, 0, 1, 3.
                var count = parcel.readInt()
                val list = ArrayList<MiniStatementInfo>(count)
                while (count != 0) {
                    list.add(MiniStatementInfo.CREATOR.createFromParcel(parcel) as MiniStatementInfo)
                    count--
                }
                list
            }
            // Arguments are evaluated left to right, so each flag is read just before the value it
            // guards.
            return MiniStatementRecords(
                records,
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MiniStatementRecords?> {
            return arrayOfNulls(size)
        }
    }
}

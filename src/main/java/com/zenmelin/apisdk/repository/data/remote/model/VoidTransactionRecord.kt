/*
 * Holds one voided transaction record whose fields Gson fills from the JSON keys named in
 * @SerializedName, and flattens it into an Android Parcel and back. writeToParcel and
 * Creator.createFromParcel must agree on order: a presence int, then the amount double only when
 * present, then eleven strings in constructor order. The companion's CREATOR is the static field
 * Android uses to rebuild instances from a Parcel.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VoidTransactionRecord(
    @SerializedName("amount") var amount: Double? = null,
    @SerializedName("boostRefNum") var boostRefNum: String? = null,
    @SerializedName("customerLast4DigitMSISDN") var customerLast4DigitMSISDN: String? = null,
    @SerializedName("linkBoostRefNum") var linkBoostRefNum: String? = null,
    @SerializedName("linkTransactionTime") var linkTransactionTime: String? = null,
    @SerializedName("merchantId") var merchantId: String? = null,
    @SerializedName("outletId") var outletId: String? = null,
    @SerializedName("posId") var posId: String? = null,
    @SerializedName("posRefNum") var posRefNum: String? = null,
    @SerializedName("transactionStatus") var transactionStatus: String? = null,
    @SerializedName("transactionTime") var transactionTime: String? = null,
    @SerializedName("transactionType") var transactionType: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        /*amount*/
        if (amount == null) {
            // A 0 flag marks a null amount, so the reader skips the double; writeDouble has no way
            // to carry null.
            dest.writeInt(0)
        } else {
            // A flag of 1 tells createFromParcel that a double follows.
            dest.writeInt(1)
            dest.writeDouble(amount!!)
        }

        /*boostRefNum*/dest.writeString(boostRefNum)
        /*customerLast4DigitMSISDN*/dest.writeString(customerLast4DigitMSISDN)
        /*linkBoostRefNum*/dest.writeString(linkBoostRefNum)
        /*linkTransactionTime*/dest.writeString(linkTransactionTime)
        /*merchantId*/dest.writeString(merchantId)
        /*outletId*/dest.writeString(outletId)
        /*posId*/dest.writeString(posId)
        /*posRefNum*/dest.writeString(posRefNum)
        /*transactionStatus*/dest.writeString(transactionStatus)
        /*transactionTime*/dest.writeString(transactionTime)
        /*transactionType*/dest.writeString(transactionType)
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so reordering either side
     * would shift every later string into the wrong property.
     */
    public class Creator : Parcelable.Creator<VoidTransactionRecord> {
        override fun createFromParcel(source: Parcel): VoidTransactionRecord {
            val d: Double?
            val i = source.readInt()
            // Any flag other than 0 counts as present, and a double is read.
            if (i == 0) d = null
            else d = source.readDouble()

            return VoidTransactionRecord(
            /*amount*/                       d,
            /*boostRefNum*/                  source.readString(),
            /*customerLast4DigitMSISDN*/     source.readString(),
            /*linkBoostRefNum*/              source.readString(),
            /*linkTransactionTime*/          source.readString(),
            /*merchantId*/                   source.readString(),
            /*outletId*/                     source.readString(),
            /*posId*/                        source.readString(),
            /*posRefNum*/                    source.readString(),
            /*transactionStatus*/            source.readString(),
            /*transactionTime*/              source.readString(),
            /*transactionType*/              source.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<VoidTransactionRecord?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoidTransactionRecord> = Creator()
    }
}

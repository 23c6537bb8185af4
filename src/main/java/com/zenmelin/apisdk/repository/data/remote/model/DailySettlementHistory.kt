/*
 * Holds one settlement transaction record that Gson fills from JSON through the SerializedName
 * keys, and lets Android move it between components as a Parcelable. writeToParcel writes the
 * fields in constructor order, and CREATOR.createFromParcel reads them back in that same order as
 * positional constructor arguments, so any added, removed or reordered field must change in both
 * places together. The nullable amount is the only non-string field, and an int presence flag goes
 * before it.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailySettlementHistory(
    @SerializedName("boostRefNo")
    var boostRefNo: String = "",

    @SerializedName("currencyType")
    var currencyType: String? = "",

    @SerializedName("amount")
    var amount: Double? = 0.0,

    @SerializedName("transactionStatus")
    var transactionStatus: String?,

    @SerializedName("transactionStatusLabel")
    var transactionStatusLabel: String? = "",

    @SerializedName("outletId")
    var outletId: String? = "",

    @SerializedName("remark")
    var remark: String? = "",

    @SerializedName("description")
    var description: String? = "",

    @SerializedName("transactionDate")
    var transactionDate: String? = "",

    @SerializedName("transactionTypeName")
    var transactionTypeName: String? = "",

    @SerializedName("outletName")
    var outletName: String? = "",

    @SerializedName("posId")
    var posId: String? = "",

    @SerializedName("recipientAlias")
    var recipientAlias: String? = "",

    @SerializedName("invoiceNumber")
    var invoiceNumber: String? = "",

    @SerializedName("recipientName")
    var recipientName: String? = "") : Parcelable {

    /**
     * Strings go through writeString, which accepts null, so only amount needs separate null
     * handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boostRefNo)
        parcel.writeString(currencyType)
        // Presence flag precedes the optional amount
        val amount = this.amount
        // For example, an amount of 12.5 writes 1 and then 12.5, while null writes only 0. The
        // reader takes a double only after a nonzero flag, which keeps later strings aligned.
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
        // The remaining strings follow in constructor order, from transactionStatus through
        // recipientName.
        parcel.writeString(transactionStatus)
        parcel.writeString(transactionStatusLabel)
        parcel.writeString(outletId)
        parcel.writeString(remark)
        parcel.writeString(description)
        parcel.writeString(transactionDate)
        parcel.writeString(transactionTypeName)
        parcel.writeString(outletName)
        parcel.writeString(posId)
        parcel.writeString(recipientAlias)
        parcel.writeString(invoiceNumber)
        parcel.writeString(recipientName)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so the Android framework can find the static CREATOR field it
     * needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DailySettlementHistory> {
        /**
         * The fifteen reads map one-to-one onto the constructor parameters. Because boostRefNo is
         * non-nullable, its read is asserted with !!, so a null string at that position throws
         * instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): DailySettlementHistory {
            return DailySettlementHistory(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the framework an array of nulls of the requested size, which it then fills with
         * unparcelled items.
         */
        override fun newArray(size: Int): Array<DailySettlementHistory?> {
            return arrayOfNulls(size)
        }
    }
}

package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import f.f.d.t.b

data class MiniStatementInfo(
    @b("currencyType")
    var currencyType: String? = null,
    @b("amount")
    var amount: Double? = null,
    @b("transactionStatus")
    var transactionStatus: String? = null,
    @b("transactionStatusLabel")
    var transactionStatusLabel: String? = null,
    @b("outletId")
    var outletId: String? = null,
    @b("remark")
    var remark: String? = null,
    @b("description")
    var description: String? = null,
    @b("transactionDate")
    var transactionDate: String? = null,
    @b("boostRefNo")
    var boostRefNo: String = "",
    @b("transactionTypeName")
    var transactionTypeName: String? = null,
    @b("outletName")
    var outletName: String? = null,
    @b("posId")
    var posId: String? = null,
    @b("recipientAlias")
    var recipientAlias: String? = null,
    @b("invoiceNumber")
    var invoiceNumber: String? = null,
    @b("recipientName")
    var recipientName: String? = null
) : u.k.a(), Parcelable {

    /**
     * Reads must mirror writeToParcel one for one. Only amount carries a presence flag, and every
     * other field is a bare string.
     */
    class Creator : Parcelable.Creator<MiniStatementInfo> {
        override fun newArray(size: Int) = arrayOfNulls<MiniStatementInfo?>(size)
        /**
         * boostRefNo is non-null and is always written as a string, so its read is asserted with
         * !!. A parcel holding null in that slot throws here.
         */
        override fun createFromParcel(parcel: Parcel) = MiniStatementInfo(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    // The nullable amount is preceded by a flag: 1 when a value follows, 0 when null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyType)
        // The flag keeps a null amount distinct from 0.0 across the round trip.
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }?: parcel.writeInt(0)
        parcel.writeString(transactionStatus)
        parcel.writeString(transactionStatusLabel)
        parcel.writeString(outletId)
        parcel.writeString(remark)
        parcel.writeString(description)
        parcel.writeString(transactionDate)
        // No flag is needed because the property can never be null, and the reader relies on that.
        parcel.writeString(boostRefNo)
        parcel.writeString(transactionTypeName)
        parcel.writeString(outletName)
        parcel.writeString(posId)
        parcel.writeString(recipientAlias)
        parcel.writeString(invoiceNumber)
        parcel.writeString(recipientName)

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniStatementInfo> = Creator()
    }
}

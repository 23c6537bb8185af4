package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class MiniStatementInfo(
    @SerializedName("currencyType")
    var currencyType: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("transactionStatus")
    var transactionStatus: String? = null,
    @SerializedName("transactionStatusLabel")
    var transactionStatusLabel: String? = null,
    @SerializedName("outletId")
    var outletId: String? = null,
    @SerializedName("remark")
    var remark: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("transactionDate")
    var transactionDate: String? = null,
    @SerializedName("boostRefNo")
    var boostRefNo: String = "",
    @SerializedName("transactionTypeName")
    var transactionTypeName: String? = null,
    @SerializedName("outletName")
    var outletName: String? = null,
    @SerializedName("posId")
    var posId: String? = null,
    @SerializedName("recipientAlias")
    var recipientAlias: String? = null,
    @SerializedName("invoiceNumber")
    var invoiceNumber: String? = null,
    @SerializedName("recipientName")
    var recipientName: String? = null
) : BaseObservable(), Parcelable {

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

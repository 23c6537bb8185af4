/*
 * Receipt record that Gson fills from JSON by the @SerializedName keys, that data binding can
 * observe through BaseObservable, and that moves between Android components as a Parcelable. Every
 * field is a nullable String, so a missing JSON key or a null parcel entry yields null.
 */
package com.zenmelin.core.data.sharedmodel

import androidx.databinding.BaseObservable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReceiptsModel (
    @SerializedName("outletName")  var outletName: String?,
    @SerializedName("amount")  var amount: String?,
    @SerializedName("receiptNo")  var receiptNo: String?,
    @SerializedName("payerName")  var payerName: String?,
    @SerializedName("title")  var title: String?,
    @SerializedName("message")  var message: String?,
    @SerializedName("transactionTime")  var transactionTime: String?,
    @SerializedName("payerMsisdn")  var payerMsisdn: String?,
    @SerializedName("notes")  var notes: String?,
    @SerializedName("invoiceNo")  var invoiceNo: String?,
    @SerializedName("phoneNo")  var phoneNo: String?
): BaseObservable(), Parcelable {

    /**
     * Writes the eleven fields in constructor order, and createFromParcel reads them back by
     * position. Adding, removing or reordering a field must change both lists in the same way, or
     * values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outletName)
        parcel.writeString(amount)
        parcel.writeString(receiptNo)
        parcel.writeString(payerName)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(transactionTime)
        parcel.writeString(payerMsisdn)
        parcel.writeString(notes)
        parcel.writeString(invoiceNo)
        parcel.writeString(phoneNo)
    }

    /**
     * Zero because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiptsModel> {
        override fun createFromParcel(parcel: Parcel): ReceiptsModel {
            return ReceiptsModel(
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
         * Array factory that the Parcelable framework uses for typed arrays; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<ReceiptsModel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one outlet's identity, currency, wallet value, transaction count and update time as mapped
 * from JSON by Gson, and flattens it into a Parcel. Numbers are written after a 1 or 0 presence
 * flag so a null stays null instead of becoming 0, while strings go straight through writeString,
 * which accepts null. createFromParcel reads the fields back in constructor order, which must
 * match the write order.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Outlet (
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("objectId")
    var objectId: String? = "",
    @SerializedName("outletIdentifier")
    var outletIdentifier: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("currencyType")
    var currencyType: String? = "",
    @SerializedName("walletValue")
    var walletValue: Double? = 0.0,
    @SerializedName("totalTransactions")
    var totalTransactions: Int? = 0,
    @SerializedName("lastUpdated")
    var lastUpdated: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id!!)
        } else
            dest.writeInt(0)
        dest.writeString(objectId)
        dest.writeString(outletIdentifier)
        dest.writeString(name)
        dest.writeString(currencyType)
        if (walletValue != null) {
            dest.writeInt(1)
            // The flag is an int but the value is a double, so the reader must use readDouble at
            // this position.
            dest.writeDouble(walletValue!!)
        } else
            dest.writeInt(0)

        if (totalTransactions != null) {
            dest.writeInt(1)
            dest.writeInt(totalTransactions!!)
        } else
            dest.writeInt(0)
        dest.writeString(lastUpdated)
    }

    companion object CREATOR : Parcelable.Creator<Outlet> {
        override fun createFromParcel(parcel: Parcel): Outlet {
            return Outlet(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Outlet?> {
            return arrayOfNulls(size)
        }
    }
}

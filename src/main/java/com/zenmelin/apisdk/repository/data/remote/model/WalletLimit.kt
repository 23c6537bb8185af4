/*
 * Carries a wallet balance, a percentage and a limit as nullable doubles parsed by Gson, and moves
 * them through a Parcel. Each value is written as a presence int followed by the double only when
 * it is non-null. The Creator reads the three pairs back in the same order. It extends
 * BaseObservable so that it can be used with data binding.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import androidx.databinding.BaseObservable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletLimit(
    @SerializedName("walletBalance") var walletBalance: Double? = null,
    @SerializedName("percentage") var percentage: Double? = null,
    @SerializedName("walletLimit") var walletLimit: Double? = null
) : BaseObservable(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, walletBalance=50.0, percentage=null and walletLimit=200.0 write 1, 50.0, 0, 1,
     * 200.0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        /*walletBalance*/
        if (walletBalance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(walletBalance!!)
        }

        /*percentage*/
        if (percentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(percentage!!)
        }

        /*walletLimit*/
        if (walletLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(walletLimit!!)
        }
    }

    public class Creator : Parcelable.Creator<WalletLimit> {
        override fun createFromParcel(source: Parcel): WalletLimit {
            // d1, d2 and d3 map to walletBalance, percentage and walletLimit, and each flag must
            // be read before its double.
            val d1: Double?
            val i = source.readInt()
            if (i == 0) d1 = null
            else d1 = source.readDouble()
            val d2: Double?
            val i2 = source.readInt()
            if (i2 == 0) d2 = null
            else d2 = source.readDouble()
            val d3: Double?
            val i3 = source.readInt()
            if (i3 == 0) d3 = null
            else d3 = source.readDouble()

            return WalletLimit(
            /*walletBalance*/d1,
            /*percentage*/   d2,
            /*walletLimit*/  d3
            )
        }

        override fun newArray(size: Int): Array<WalletLimit?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * The static CREATOR field is needed so that Parcel can rebuild a WalletLimit.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WalletLimit> = Creator()
    }
}

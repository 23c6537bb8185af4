/*
 * Wraps an optional WalletLimit found under the JSON key "data", and is observable for data
 * binding and parcelable. An int flag is written before the nested limit, so null survives the
 * round trip.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.databinding.BaseObservable
data class DataWalletLimit(
    @SerializedName("data")
    var data: WalletLimit? = WalletLimit()
) : BaseObservable(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the optional limit
        val data = this.data
        // When the flag is 1, the nested limit writes its own fields right after it. When data is
        // null, only 0 is written.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DataWalletLimit> {
        /**
         * Reads the same flag first and passes the parcel to WalletLimit.CREATOR only when the
         * flag is nonzero. Otherwise data is null.
         */
        override fun createFromParcel(parcel: Parcel): DataWalletLimit {
            return DataWalletLimit(
                if (parcel.readInt() != 0) WalletLimit.CREATOR.createFromParcel(parcel) as WalletLimit else null
            )
        }

        override fun newArray(size: Int): Array<DataWalletLimit?> {
            return arrayOfNulls(size)
        }
    }
}

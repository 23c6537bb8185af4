/*
 * Holds three optional permission flags that Gson deserializes and Android passes between
 * components as a Parcelable. Each flag may be null, so writeToParcel and Creator.createFromParcel
 * share a tagged layout of one or two ints per flag. The flags must be read in the order they were
 * written.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserRoles(@SerializedName("viewAllOutlet") var viewAllOutlet: Boolean? = false,
                     @SerializedName("receivedPayment") var receivedPayment: Boolean? = false,
                     @SerializedName("voidPayment") var voidPayment: Boolean? = false) : Parcelable {

    // Each nullable flag is written as a presence marker (1/0) followed by its value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets the compiler smart-cast it to Boolean. For
        // example, true is written as the ints 1, 1, and null as a single 0.
        val viewAllOutlet = this.viewAllOutlet
        if (viewAllOutlet != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (viewAllOutlet) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val receivedPayment = this.receivedPayment
        if (receivedPayment != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (receivedPayment) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val voidPayment = this.voidPayment
        if (voidPayment != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (voidPayment) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserRoles(viewAllOutlet=$viewAllOutlet, receivedPayment=$receivedPayment, voidPayment=$voidPayment)"
    }

    class Creator : Parcelable.Creator<UserRoles> {
        override fun createFromParcel(parcel: Parcel): UserRoles {
            // Each condition reads the marker and reads the value only when the marker is nonzero.
            // Arguments run left to right, so the ints 1, 0, 0, 1, 1 give false, null, true.
            return UserRoles(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<UserRoles?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRoles> = Creator()
    }

}

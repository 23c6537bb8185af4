/*
 * Holds one FAQ question with its id, name and body, observable for data binding and parcelable;
 * the parcel constructor reads the fields in the exact order writeToParcel writes them.
 */
package com.zenmelin.apisdk.repository.data.remote.response.support

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
data class FAQItem(

    var id: Long? = 0L,

    var name: String? = "",

    var body: String? = ""
) : BaseObservable(), Parcelable {
    // The id is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // Name and body are written without flags, so a null value is carried by writeString
        // itself and comes back as null from readString.
        parcel.writeString(name)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQItem> {
        override fun createFromParcel(parcel: Parcel): FAQItem {
            return FAQItem(parcel)
        }

        override fun newArray(size: Int): Array<FAQItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one FAQ group, with its expand state, id, name and child FAQItem list, as an observable
 * data-binding object that can travel in an Android Parcel. writeToParcel and the parcel
 * constructor walk the fields in the same order, and each child is written and read through
 * FAQItem's own parcel code.
 */
package com.zenmelin.apisdk.repository.data.remote.response.support

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
data class FAQGroupItem(

    var expand: Boolean? = false,

    var id: Long? = null,

    var name: String? = null,

    var childItems: ArrayList<FAQItem>? = ArrayList()
) : BaseObservable(), Parcelable {

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // Reads the child count first, then that many FAQItem records.
                val size = parcel.readInt()
                ArrayList<FAQItem>(size).apply {
                    repeat(size) { add(FAQItem.CREATOR.createFromParcel(parcel)) }
                }
            } else null
            ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        expand?.let {
            parcel.writeInt(1)
            // The Boolean travels as an Int, so a present true is written as 1, 1 and a present
            // false as 1, 0; the constructor turns the second value back into a Boolean with != 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        childItems?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQGroupItem> {
        override fun createFromParcel(parcel: Parcel): FAQGroupItem {
            return FAQGroupItem(parcel)
        }

        override fun newArray(size: Int): Array<FAQGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}

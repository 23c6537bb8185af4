/*
 * Holds one search filter entry decoded by Gson and makes it Parcelable; writeToParcel writes four
 * strings and then two flagged nullable values, and createFromParcel must read that same sequence.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterSearchList (
    @field:SerializedName("id")
    val id: String = "",

    @field:SerializedName("dateCreated")
    var dateCreated: String? = null,

    @field:SerializedName("dateUpdated")
    var dateUpdated: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("isActive")
    var isActive: Boolean? = null,

    @field:SerializedName("sortOrder")
    var sortOrder: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a non-null String, so it is never written as null and the !! in createFromParcel
        // holds for parcels written here.
        parcel.writeString(id)
        parcel.writeString(dateCreated)
        parcel.writeString(dateUpdated)
        parcel.writeString(name)
        // Nullable values are preceded by a presence flag: 1 when set, 0 when null
        isActive?.let {
            parcel.writeInt(1)
            // Example: isActive = false writes 1 then 0, while null writes only 0, so the reader
            // can tell false from absent.
            parcel.writeInt(if (it) 1 else 0)
        }?:run {
            parcel.writeInt(0)
        }
        sortOrder?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterSearchList> {
        override fun createFromParcel(parcel: Parcel): FilterSearchList {
            // Each conditional reads the flag first and reads a value only when the flag is
            // nonzero.
            return FilterSearchList(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<FilterSearchList?> {
            return arrayOfNulls(size)
        }
    }
}

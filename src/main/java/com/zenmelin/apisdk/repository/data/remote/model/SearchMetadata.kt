/*
 * Describes paging for a search result, mapped from JSON by Gson, and flattens it into a Parcel.
 * The three page integers each follow a 1 or 0 flag so null differs from zero, and resultCount,
 * held as a string, is written last.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchMetadata(
    @SerializedName("pageNumber")
    val pageNumber: Int? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("pageCount")
    var pageCount: Int? = null,
    @SerializedName("resultCount")
    var resultCount: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (pageNumber != null) {
            dest.writeInt(1)
            // pageNumber is a val, so Kotlin smart-casts it after the null check; the var fields
            // below need !! because a mutable property is not smart-cast.
            dest.writeInt(pageNumber)
        } else
            dest.writeInt(0)
        if (pageSize != null) {
            dest.writeInt(1)
            dest.writeInt(pageSize!!)
        } else
            dest.writeInt(0)

        if (pageCount != null) {
            dest.writeInt(1)
            dest.writeInt(pageCount!!)
        } else
            dest.writeInt(0)

        dest.writeString(resultCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchMetadata> {
        override fun createFromParcel(parcel: Parcel): SearchMetadata {
            // Reads three flag and value pairs and then the string, the same order writeToParcel
            // uses.
            return SearchMetadata(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchMetadata?> {
            return arrayOfNulls(size)
        }
    }
}

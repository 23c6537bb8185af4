/*
 * Holds a component's type and sort order, both kept as nullable strings, which Gson fills and
 * which moves between Android components as a Parcelable.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Component(@SerializedName("componentType") val componentType: String? = null,
                     @SerializedName("sortOrder") var sortOrder: String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The strings are written in the order the parcel constructor reads them, type first. Swapping
     * them here would exchange the two values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(componentType)
        parcel.writeString(sortOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Component> {
        override fun createFromParcel(parcel: Parcel): Component {
            return Component(parcel)
        }

        override fun newArray(size: Int): Array<Component?> {
            return arrayOfNulls(size)
        }
    }
}

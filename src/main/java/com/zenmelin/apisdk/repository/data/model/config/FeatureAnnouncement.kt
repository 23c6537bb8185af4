/*
 * Holds an announcement that Gson fills from JSON and lets it travel in an Android Parcel.
 * writeToParcel writes the thirteen fields in a fixed order. Creator.createFromParcel reads them
 * back in that same order, and CREATOR exposes Creator under the name the Android framework looks
 * up.
 */
package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureAnnouncement(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("imageType") val imageType: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("subTitle") val subTitle: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("cancellable") val cancellable: Boolean = true,
    @SerializedName("primaryActionButton") val primaryActionButton: String = "",
    @SerializedName("primaryActionDeeplink") val primaryActionDeeplink: String = "",
    @SerializedName("secondaryActionButton") val secondaryActionButton: String = "",
    @SerializedName("secondaryActionDeeplink") val secondaryActionDeeplink: String = "",
    @SerializedName("animationName") val animationName: String = "",
    @SerializedName("isAnimation") val isAnimation: Boolean = false
) : Parcelable  {

    /**
     * No field can be null, so each writeString stores a real string, and the read side depends on
     * that. Any field added, removed or moved here needs the same change in createFromParcel, or
     * later values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(imageType)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(message)
        // Booleans travel as ints: cancellable = true is written as 1 and read back as true
        // because 1 != 0.
        parcel.writeInt(if (cancellable) 1 else 0)
        parcel.writeString(primaryActionButton)
        parcel.writeString(primaryActionDeeplink)
        parcel.writeString(secondaryActionButton)
        parcel.writeString(secondaryActionDeeplink)
        parcel.writeString(animationName)
        parcel.writeInt(if (isAnimation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeatureAnnouncement> {
        override fun createFromParcel(parcel: Parcel): FeatureAnnouncement {
            // The arguments are positional and match the write order. Each !! would throw on a
            // null string slot, which writeToParcel never writes.
            return FeatureAnnouncement(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FeatureAnnouncement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureAnnouncement> = Creator()
    }
}

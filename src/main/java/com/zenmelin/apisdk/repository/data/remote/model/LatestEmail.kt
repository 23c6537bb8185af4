/*
 * Represents one e-mail entry with its id, merchant id, read state and a nested BusinessMails
 * value under the JSON key "quavaLia", and lets it travel in a Parcel. MailBox writes lists of
 * these by calling writeToParcel and CREATOR.createFromParcel directly, so this layout is also
 * part of MailBox's parcel format.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LatestEmail (
    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("merchantId")
    var merchantId: String? = null,

    @field:SerializedName("markAsRead")
    var markAsRead: Boolean? = null,

    @field:SerializedName("quavaLia")
    var quavaLia: BusinessMails? = BusinessMails()
) : Parcelable {

    /**
     * The order is id, merchantId, flagged markAsRead, then flagged quavaLia. createFromParcel
     * must read back in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(merchantId)
        // Nullable values are preceded by a presence flag: 1 when set, 0 when null
        markAsRead?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?:run {
            parcel.writeInt(0)
        }
        quavaLia?.let {
            parcel.writeInt(1)
            // The nested object is written inline after its flag rather than through
            // writeParcelable, so no class name is stored and the reader must call
            // BusinessMails.CREATOR directly, and BusinessMails must read back exactly what it
            // writes.
            it.writeToParcel(parcel, 0)
        }?:run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestEmail> {
        override fun createFromParcel(parcel: Parcel): LatestEmail {
            return LatestEmail(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) BusinessMails.CREATOR.createFromParcel(parcel) as BusinessMails else null
            )
        }

        override fun newArray(size: Int): Array<LatestEmail?> {
            return arrayOfNulls(size)
        }
    }
}

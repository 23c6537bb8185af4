/*
 * Wraps an unread counter and the list of latest e-mails for Parcel transport. writeToParcel flags
 * each nullable field and writes the list as a count followed by each LatestEmail in turn, and
 * createFromParcel reads the flag, the count and then the entries in that order.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MailBox (
    @field:SerializedName("unreadCount")
    var unreadCount: Int? = 0,

    @field:SerializedName("latestMails")
    var latestMails: List<LatestEmail>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 1 when set, 0 when null
        unreadCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:run {
            parcel.writeInt(0)
        }
        latestMails?.let {
            parcel.writeInt(1)
            // Example: two mails write 1, 2, then the two LatestEmail layouts back to back; an
            // empty list writes 1, 0 and comes back as an empty list, not null.
            parcel.writeInt(it.size)
            for (email in it) {
                email.writeToParcel(parcel, 0)
            }
        }?:run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MailBox> {
        override fun createFromParcel(parcel: Parcel): MailBox {
            val unreadCount = if (parcel.readInt() != 0) parcel.readInt() else null
            var list: ArrayList<LatestEmail>? = null
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                list = ArrayList(count)
                while (count != 0) {
                    list.add(LatestEmail.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
            // A zero flag yields null here rather than the constructor defaults of 0 and an empty
            // list.
            return MailBox(unreadCount, list)
        }

        override fun newArray(size: Int): Array<MailBox?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a business mail filter template that Gson fills through the serialized names and that
 * moves between Android components as a Parcelable. The filter, template and duration default to
 * new empty instances, and the component list defaults to an empty ArrayList, so objects built in
 * code start non-null. Reading a parcel can still produce nulls for them. writeToParcel and the
 * secondary constructor must keep the same field order and the same presence-flag layout, and
 * nested types are written and read through their own CREATOR and writeToParcel.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BusinessMailsFilterTemplate(
    @SerializedName("id") val id: String? = null,
    @SerializedName("dateCreated") val dateCreated: String? = null,
    @SerializedName("dateUpdated") val dateUpdated: String? = null,
    @SerializedName("quavaLiaFilter") var quavaLiaFilter: QuavaLiaFilter? = QuavaLiaFilter(),
    @SerializedName("quavaLiaTemplate") var quavaLiaTemplate: QuavaLiaTemplate? = QuavaLiaTemplate(),
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("duration") val duration: Duration? = Duration(),
    @SerializedName("snippet") var snippet: String? = "",
    @SerializedName("isActive") var isActive: Boolean? = null,
    @SerializedName("thumbnailFile") var thumbnailFile: ThumbnailFile? = null,
    @SerializedName("publishedDate") val publishedDate: String? = null,
    @SerializedName("componentContents") var componentContents: MutableList<ComponentContent>? = ArrayList())
    :Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) QuavaLiaFilter.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) QuavaLiaTemplate.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) Duration.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) ThumbnailFile.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // After a nonzero flag come the element count and then that many ComponentContent
            // records. For example, a flag of 1 and a count of 2 reads two items. A flag of 0
            // gives a null list, not an empty one, which differs from the default value used when
            // building in code.
            val temp = parcel.readInt()
            val contents = mutableListOf<ComponentContent>()
            var i = 0

            while (i < temp){
                contents.add(ComponentContent.CREATOR.createFromParcel(parcel))

                i++
            }

            contents
        }else{
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dateCreated)
        parcel.writeString(dateUpdated)

        if (quavaLiaFilter != null){
            parcel.writeInt(1)
            quavaLiaFilter!!.writeToParcel(parcel, 0)
        } else{
            parcel.writeInt(0)
        }
        if (quavaLiaTemplate != null){
            parcel.writeInt(1)
            quavaLiaTemplate!!.writeToParcel(parcel, 0)
        } else{
            parcel.writeInt(0)
        }
        parcel.writeString(subject)
        if (duration != null){
            parcel.writeInt(1)
            duration!!.writeToParcel(parcel, 0)
        } else{
            parcel.writeInt(0)
        }
        parcel.writeString(snippet)
        // A nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for false. So
        // null, true and false are written as 0, as 1 1, and as 1 0, and the constructor reverses
        // this.
        if (isActive != null){
            parcel.writeInt(1)
            parcel.writeInt(if (isActive!!) 1 else 0)
        } else{
            parcel.writeInt(0)
        }
        if (thumbnailFile != null){
            parcel.writeInt(1)
            thumbnailFile!!.writeToParcel(parcel, 0)
        } else{
            parcel.writeInt(0)
        }
        parcel.writeString(publishedDate)

        // An empty list writes flag 1 and count 0 and reads back as an empty list, so it stays
        // distinct from null.
        if (componentContents != null){
            parcel.writeInt(1)
            parcel.writeInt(componentContents!!.size)
            for (item in componentContents!!){
                item.writeToParcel(parcel, 0)
            }
        } else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessMailsFilterTemplate> {
        override fun createFromParcel(parcel: Parcel): BusinessMailsFilterTemplate {
            return BusinessMailsFilterTemplate(parcel)
        }

        override fun newArray(size: Int): Array<BusinessMailsFilterTemplate?> {
            return arrayOfNulls(size)
        }
    }
}

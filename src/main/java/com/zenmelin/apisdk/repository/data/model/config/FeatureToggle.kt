/*
 * Carries a version number and a list of Feature objects through a Parcel. The writer stores the
 * version, then the list size, then each Feature inline, and Creator reads the same sequence back.
 */
package com.zenmelin.apisdk.repository.data.model.config

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureToggle(
    @SerializedName("version") val version: Int = -1,
    @SerializedName("features") val features: List<Feature>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeInt(features.size)
        features.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeatureToggle> {
        override fun createFromParcel(parcel: Parcel): FeatureToggle {
            val version = parcel.readInt()
            val featureSize = parcel.readInt()
            val features: ArrayList<Feature> = ArrayList(featureSize)
            (0 until featureSize).forEach { _ -> features.add(parcelableCreator<Feature>().createFromParcel(parcel))}
            return FeatureToggle(version, features)
        }

        override fun newArray(size: Int): Array<FeatureToggle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureToggle> = Creator()
    }
}

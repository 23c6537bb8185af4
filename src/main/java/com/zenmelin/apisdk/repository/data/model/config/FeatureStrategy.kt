/*
 * Pairs a strategy name with its parameters for Parcel transport. The parameters are written
 * inline after the name, so reading must take the name first and then pass the same parcel to the
 * parameters' creator.
 */
package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureStrategy(
    @SerializedName("name") val name: String = "",
    @SerializedName("parameters") val parameters: FeatureStrategyParameter
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // This is an inline write with no class header, so createFromParcel must call
        // FeatureStrategyParameter.CREATOR directly at this point.
        parameters.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeatureStrategy> {
        override fun createFromParcel(parcel: Parcel): FeatureStrategy {
            return FeatureStrategy(parcel.readString()!!,
                FeatureStrategyParameter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FeatureStrategy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureStrategy> = Creator()
    }
}

/*
 * Wraps the strings found under the JSON key msisdn and moves them through a Parcel as a string
 * list.
 */
package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureStrategyParameter(
        @SerializedName("msisdn") val data: List<String>): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList stores the count and then each string. For data = ["a", "b"] that is 2,
        // "a", "b", which createStringArrayList reads back in order.
        dest.writeStringList(data)
    }

    class Creator : Parcelable.Creator<FeatureStrategyParameter> {
        override fun createFromParcel(source: Parcel): FeatureStrategyParameter {
            val data = source.createStringArrayList()!!
            return FeatureStrategyParameter(data)
        }

        override fun newArray(size: Int): Array<FeatureStrategyParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureStrategyParameter> = Creator()
    }
}

package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Feature object contains all feature detail info
 *
 * @param name represents feature name
 * @param description represents feature description
 * @param enabled represents whether feature is enabled or not
 * @param strategies list of feature strategy
 */
@Parcelize
data class Feature(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("strategies")
    val strategies: List<FeatureStrategy>
) : Parcelable

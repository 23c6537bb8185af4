package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Constructor for AppConfig
 *
 * @param id AppConfig ID
 */
@Parcelize
data class AppConfig(
    @SerializedName("_id")
    val id: String,
    @SerializedName("buildInfo")
    val buildInfo: BuildInfo,
    @SerializedName("announcement")
    val featureAnnouncement: List<FeatureAnnouncement>,
    @SerializedName("featureToggle")
    val featureToggle: FeatureToggle
) : Parcelable

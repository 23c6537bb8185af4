package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Constructor for BuildInfo
 *
 * @param minSupportBuildNumber Minimum supported build version of the app
 * @param latestBuildNumber latest available version of the app
 * @param messageTitle title message if there is any new update available
 * @param messageSubTitle sub title message if there is any new update available
 * @param messageText body message if there is any new update available
 */
@Parcelize
data class BuildInfo(
    @SerializedName("android")
    val minSupportBuildNumber: Int = -1,
    @SerializedName("androidLatestBuild")
    val latestBuildNumber: Int = -1,
    @SerializedName("messageTitle")
    val messageTitle: String = "",
    @SerializedName("messageSubTitle")
    val messageSubTitle: String = "",
    @SerializedName("messageText")
    val messageText: String = ""
) : Parcelable

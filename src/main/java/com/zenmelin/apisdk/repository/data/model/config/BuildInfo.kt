package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcelable
import f.f.d.t.b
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
    @b("android")
    val minSupportBuildNumber: Int = -1,
    @b("androidLatestBuild")
    val latestBuildNumber: Int = -1,
    @b("messageTitle")
    val messageTitle: String = "",
    @b("messageSubTitle")
    val messageSubTitle: String = "",
    @b("messageText")
    val messageText: String = ""
) : Parcelable

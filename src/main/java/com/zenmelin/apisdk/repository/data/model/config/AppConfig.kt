package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcelable
import f.f.d.t.b
import kotlinx.android.parcel.Parcelize

/**
 * Constructor for AppConfig
 *
 * @param id AppConfig ID
 */
@Parcelize
data class AppConfig(
    @b("_id")
    val id: String,
    @b("buildInfo")
    val buildInfo: BuildInfo,
    @b("announcement")
    val featureAnnouncement: List<FeatureAnnouncement>,
    @b("featureToggle")
    val featureToggle: FeatureToggle
) : Parcelable

package com.zenmelin.apisdk.repository.data.model.config

import android.os.Parcelable
import f.f.d.t.b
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
    @b("name")
    val name: String = "",
    @b("description")
    val description: String = "",
    @b("enabled")
    val enabled: Boolean = false,
    @b("strategies")
    val strategies: List<FeatureStrategy>
) : Parcelable

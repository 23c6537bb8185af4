/*
 * Parcelable record of nine string fields mapped from identically named JSON keys. Every parameter
 * has a default, so Kotlin emits a no-argument constructor, and Gson keeps the default for any
 * missing key. @Keep keeps the reflected names from being renamed.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class  QuavaLia(

    @SerializedName("categoryIconUrl")
    val categoryIconUrl: String? = "",

    @SerializedName("iconType")
    var iconType: String? = "",

    @SerializedName("subject")
    var subject: String? = "",

    @SerializedName("subjectDesc")
    var subjectDesc: String? = "",

    @SerializedName("imageUrl")
    var imageUrl: String? = "",

    @SerializedName("content")
    var content: String? = "",

    @SerializedName("buttonTitle")
    var buttonTitle: String? = "",

    @SerializedName("deeplinkUrl")
    var deeplinkUrl: String? = "",

    @SerializedName("dateCreated")
    var dateCreated: String? = "",
) : Parcelable

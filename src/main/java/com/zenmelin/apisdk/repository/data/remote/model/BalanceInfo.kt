/*
 * Gson-mapped, parcelable pairing of a merchant profile with its outlet list, observable for data
 * binding; absent keys leave fresh empty defaults.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import androidx.databinding.BaseObservable
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class BalanceInfo(

    @SerializedName("merchant")
    var merchantProfile: MerchantProfile? = MerchantProfile(),

    @SerializedName("outlet")
    var outlet: MutableList<Outlet>? = mutableListOf()

): BaseObservable(), Parcelable

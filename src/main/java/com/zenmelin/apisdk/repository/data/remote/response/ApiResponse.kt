/*
 * Generic Gson envelope holding a status code, a message and a payload of type T that may be null.
 */
package com.zenmelin.apisdk.repository.data.remote.response

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(

    @SerializedName("statusCode")
    var status: Int = 0,

    @SerializedName("message")
    var message: String = "",

    @SerializedName("response")
    var response: T?

)

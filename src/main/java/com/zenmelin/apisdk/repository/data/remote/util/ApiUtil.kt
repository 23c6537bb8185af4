/*
 * Turns a failed network call into a readable message. parseError reads an HTTP error body as an
 * APIErrorResponse, and getErrorDisplay uses that response's message, falling back to the
 * throwable's localized message.
 */
package com.zenmelin.apisdk.repository.data.remote.util

import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

object ApiUtil {



    fun getErrorDisplay(throwable: Throwable, logStackTrace:Boolean = true): String? {
        val apiErrorResponse = parseError(throwable)
        if (logStackTrace) {
            throwable.printStackTrace()
        }
        return if (apiErrorResponse != null) apiErrorResponse.message else throwable.localizedMessage
    }

    fun parseError(throwable: Throwable): APIErrorResponse? {
        var errorResponse:APIErrorResponse? = null
        // Any throwable other than an HttpException yields null without reading a body.
        if (throwable is HttpException) {
            val response = throwable.response()
            val errorBody = response?.errorBody()
            try {
                // A null error body string makes Gson return null rather than throw.
                errorResponse =
                    Gson().fromJson(errorBody?.string(), APIErrorResponse::class.java)
            }
            catch (e: JsonSyntaxException){
                // Body is not an API error response; leave the result null
            }
        }
        return errorResponse
    }
}

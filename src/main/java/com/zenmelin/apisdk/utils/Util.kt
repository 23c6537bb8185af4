/*
 * Reads an OkHttp request body as UTF-8 text by writing it into an in-memory Okio buffer.
 */
package com.zenmelin.apisdk.utils

import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

object Util {

    fun requestBodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
            } else {
                // A null body gives an empty string.
                return ""
            }
            buffer.readUtf8()
        } catch (e: IOException) {
            BoostLog.e("RetrofitService requestBodyToString did not work", e)
            "kotlin.Unit"
        }
    }
}

/*
 * Logs each request once its response returns, together with the request headers, under the "http"
 * tag. The line pairs the network status code with the URL, body text and a timestamp. The
 * response itself is returned unchanged.
 */
package com.zenmelin.apisdk.repository.data.remote.interceptor

import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.TimeUtil
import com.zenmelin.apisdk.utils.Util
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        System.nanoTime()
        val url=request.url
        val params = Util.requestBodyToString(request.body)
        // The timestamp is taken before proceed, so it records when the request was sent, not when
        // the reply arrived.
        val timeInString = TimeUtil.getNowDateFormat("yyyy-MM-dd HH:mm:ss")

        val response = chain.proceed(request)

        val responseLog = StringBuilder("Status Code:")
            .append(response.networkResponse!!.code)
            .append("\nTime:")
            .append(timeInString)
            .append("\nURL:")
            .append(url)
            .append("\nParams:")
            .append(params)
            .append("\nResponse:")
            .toString()
        BoostLog.d("http", request.headers.toString())
        BoostLog.d("http", responseLog)

        return response
    }
}

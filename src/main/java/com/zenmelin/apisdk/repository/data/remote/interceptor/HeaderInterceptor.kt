/*
 * Adds headers to each outgoing OkHttp request before passing it on, choosing the header set from
 * the stored session token and from substrings of the request's text form. Requests matching the
 * mailbox path get the session header when a token exists, but no Content-Type. Other requests get
 * the session header only when a token exists and they do not match the login, forgot or config
 * paths. Every branch adds Connection: close.
 */
package com.zenmelin.apisdk.repository.data.remote.interceptor

import android.content.Context
import com.zenmelin.apisdk.persistent.SessionManager
import com.zenmelin.apisdk.utils.BoostLog
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(var context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Matching runs on Request.toString(), not just the path, so a substring anywhere in that
        // text also skips the session header.
        val skipHeader = chain.request().toString().contains("merchant/login") || chain.request().toString().contains("merchant/forgot") || chain.request().toString().contains("app/config")
        val skipNewHeader = chain.request().toString().contains("mobile/mailbox")

        val sessionToken = SessionManager(context).fetchSessionToken()

        // Order matters here. A mailbox request takes the second branch whether or not a token
        // exists. Without a token, or on a skip path, the last branch applies.
        val request = if (sessionToken != null && !skipHeader && !skipNewHeader) {
            chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("X-MERCHANT-APP-SESSION-ID", sessionToken)
                .addHeader("Connection", "close")
                .build()
        } else if(skipNewHeader){
            chain.request().newBuilder()
                .apply { if (sessionToken != null) addHeader("X-MERCHANT-APP-SESSION-ID", sessionToken) }
                .addHeader("Connection", "close")
                .build()
        }
        else {
            chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Connection", "close")
                .build()
        }
        BoostLog.d(request.headers.toString())
        return chain.proceed(request)
    }
}

/*
 * Accepts a TLS hostname only when it equals the host part of the configured WEB_SERVICE_URL and
 * OkHttp's standard certificate check also passes. Any exception while reading the configuration
 * rejects the connection.
 */
package com.zenmelin.apisdk.repository.data.remote.util

import android.util.Log
import com.zenmelin.apisdk.utils.ConfigUtil
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

class HostnameVerifier : javax.net.ssl.HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
      return try {
                // A missing property throws here, so the catch below rejects the host.
                val urlPrefix = ConfigUtil.getInstance().getProperty("WEB_SERVICE_URL") ?: throw NullPointerException()
                var urlPrefixWithoutPort = urlPrefix.replace("https://", "", false)
                urlPrefixWithoutPort = urlPrefixWithoutPort.replace("/", "", false)
                val domain = if (urlPrefixWithoutPort.contains(":")) {
                    urlPrefixWithoutPort.split(":")[0]
                } else {
                    urlPrefixWithoutPort
                }
                hostname != null && session != null && hostname == domain &&
                    OkHostnameVerifier.verify(hostname, session)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(javax.net.ssl.HostnameVerifier::class.java.simpleName, "Can't get prefix to verify!")
                false
            }
        }
}

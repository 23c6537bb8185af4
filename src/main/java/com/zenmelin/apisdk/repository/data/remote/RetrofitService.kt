/*
 * Assembles a shared OkHttp client and Retrofit instance for the web service and hands out the
 * merchant API built from them. The init block sets timeouts, TLS trusting the certificates
 * bundled through RetrofitHelper, hostname checking and interceptors. It then points Retrofit at
 * the WEB_SERVICE_URL property, with an Rx error-handling call adapter and Gson conversion.
 * getInstance keeps one instance for later callers.
 */
package com.zenmelin.apisdk.repository.data.remote

import android.content.Context

import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RxErrorHandlingCallAdapterFactory
import com.zenmelin.apisdk.repository.data.remote.interceptor.HeaderInterceptor
import com.zenmelin.apisdk.repository.data.remote.util.HostnameVerifier
import com.zenmelin.apisdk.utils.ConfigUtil
import com.facebook.stetho.okhttp3.StethoInterceptor

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitService(context: Context) {
    val mContext: Context = context
    var httpClient: OkHttpClient
    var builder: Retrofit.Builder
    var retrofit: Retrofit

    companion object {
        @Volatile
        private var INSTANCE: RetrofitService? = null
        /**
         * Creates the service on the first call only; the context passed then is kept, and
         * contexts from later calls are ignored.
         */
        fun getInstance(context: Context): RetrofitService {
            if (INSTANCE == null) INSTANCE = RetrofitService(context)
            return INSTANCE as RetrofitService
        }
    }


    init {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(
            5,
            TimeUnit.SECONDS
        )
        builder.readTimeout(
            5,
            TimeUnit.SECONDS
        )

        // Trust only the certificates bundled with the SDK
        val secureFactory: SSLSocketFactory = RetrofitHelper.getInstance(mContext)!!.getSecureFactory()!!
        val trustManager: X509TrustManager =
            RetrofitHelper.getInstance(mContext)!!.getX509TrustManager()!!
        builder.sslSocketFactory(secureFactory, trustManager)
        builder.hostnameVerifier(HostnameVerifier())

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(loggingInterceptor)
        // Stetho is added before HeaderInterceptor, so it sees each network request before
        // HeaderInterceptor handles it.
        builder.addNetworkInterceptor(StethoInterceptor())
        builder.addNetworkInterceptor(HeaderInterceptor(mContext))

        httpClient = builder.build()

        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        retrofitBuilder.baseUrl(
            ConfigUtil.getInstance().getProperty("WEB_SERVICE_URL")
        )
        retrofitBuilder.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        // The property holds the same builder object, so the client set on the next line applies
        // to it too.
        this.builder = retrofitBuilder
        retrofitBuilder.client(httpClient)

        retrofit = retrofitBuilder.build()
    }

    fun provideMerchantAPI(): MerchantAPI {
        return retrofit.create(MerchantAPI::class.java)
    }




}

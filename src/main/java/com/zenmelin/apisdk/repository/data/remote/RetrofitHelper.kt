/*
 * Builds trust material from certificates bundled as raw resources, so TLS connections accept
 * servers whose chains lead to those certificates. readCert parses each resource and buildKeystore
 * gathers the results into an in-memory key store. getSecureFactory and getX509TrustManager each
 * build their own store from the same four resources. Failures are printed and show up as null
 * results, not exceptions.
 */
package com.zenmelin.apisdk.repository.data.remote

import android.content.Context

import com.zenmelin.apisdk.R

import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class RetrofitHelper(private val mContext: Context) {

    /**
     * Returns the store even when a step fails. A caller may then get null, if getInstance failed,
     * or a store holding only the certificates added before the failure.
     */
    private fun buildKeystore(context: Context, vararg certificateRawResources: Int): KeyStore? {
        val keyStoreType = KeyStore.getDefaultType()
        var keyStore: KeyStore? = null
        try {
            keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with a null stream creates an empty store; entries cannot be added until a
            // store has been loaded.
            keyStore.load(null, null)
            var i = 0
            // For the four resources passed by getSecureFactory, the aliases become
            // CERTIFICATE_ALIAS_1 through CERTIFICATE_ALIAS_4, in argument order.
            for (certificateRawResource in certificateRawResources)
            {
                // Aliases are numbered from 1
                keyStore.setCertificateEntry(CERTIFICATE_ALIAS + ++i, readCert(context, certificateRawResource))
            }
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return keyStore
    }

    /**
     * Reads the first X.509 certificate from the raw resource and returns null if it cannot be
     * parsed. Once the stream has been opened, it is closed whether or not parsing succeeds.
     */
    private fun readCert(context: Context, certificateRaw: Int): Certificate? {
        var cert: Certificate? = null
        var fileIS: InputStream? = null

        try {
            val cf = CertificateFactory.getInstance("X.509")
            fileIS = context.resources.openRawResource(certificateRaw)
            cert = cf.generateCertificate(fileIS)
        } catch (e: CertificateException) {
            e.printStackTrace()
        } finally {
            if (fileIS != null) {
                try {
                    fileIS.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return cert
    }

    /**
     * Null key managers mean the client presents no certificate of its own; any exception along
     * the way is printed and null is returned.
     */
    fun getSecureFactory(): SSLSocketFactory? {
        var factory: SSLSocketFactory? = null
        try {
            val ks = buildKeystore(mContext,
                R.raw.zenmelin_aws_wildcard_ca,
                R.raw.zenmelin_bd_2019,
                R.raw.zenmelin_aws_wildcard,
                R.raw.boostmycom
            )

            val sslContext = SSLContext.getInstance("TLS")
            val tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmFactory.init(ks)

            sslContext.init(null, tmFactory.trustManagers, SecureRandom())
            factory = sslContext.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return factory
    }

    /**
     * Must be built from the same resources as getSecureFactory, because RetrofitService hands
     * both to OkHttp as a pair.
     */
    fun getX509TrustManager(): X509TrustManager? {
        var trustManager: X509TrustManager? = null
        try {
            val certificateAuthorityKeystore = buildKeystore(mContext,
                R.raw.zenmelin_aws_wildcard_ca,
                R.raw.zenmelin_bd_2019,
                R.raw.zenmelin_aws_wildcard,
                R.raw.boostmycom
            )

            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(certificateAuthorityKeystore)
            val trustManagers = trustManagerFactory.trustManagers

            // Only the first trust manager from the factory is used; if it is not an
            // X509TrustManager the cast throws, the exception is caught and null is returned.
            trustManager = trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return trustManager
    }

    companion object {
        private const val CERTIFICATE_ALIAS = "CERTIFICATE_ALIAS_"

        private var retrofitHelper: RetrofitHelper? = null

        /**
         * Keeps the first instance created, together with the context it was given; later calls
         * return that instance whatever context they pass.
         */
        fun getInstance(mContext: Context): RetrofitHelper? {
            synchronized(this) {
                if (retrofitHelper == null) retrofitHelper =
                    RetrofitHelper(
                        mContext
                    )
                return retrofitHelper
            }
        }
    }
}

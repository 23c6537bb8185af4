package com.zenmelin.apisdk.utils

import b0.b.c.a.b
import b0.b.g.a
import java.io.IOException
import java.io.InputStream

class ConfigUtil {

    private var properties: a? = null

    companion object {
        @Volatile private var INSTANCE: ConfigUtil? = null

        fun getInstance(): ConfigUtil {
            if (INSTANCE == null) {
                INSTANCE = ConfigUtil()
            }
            return INSTANCE as ConfigUtil
        }
    }

    /**
     * Returns false before init, for a missing key, and for any value other than "true" in any
     * case.
     */
    fun getBooleanProperty(key: String): Boolean {
        if (properties == null) {
            BoostLog.e("Properties is null", Exception("Properties not found exception"))
            return false
        }
        return java.lang.Boolean.parseBoolean(properties?.getProperty(key))
    }

    /**
     * Before init this returns an empty string, while a missing key after init returns null.
     */
    fun getProperty(key: String): String? {
        if (properties == null) {
            BoostLog.e("Properties is null", Exception("Properties not found exception"))
            return ""
        }
        return properties?.getProperty(key)
    }

    @Throws(IOException::class)
    fun init(encryptionKey: String, propertiesFile: InputStream) {
        val config = b()
        // properties is set before load runs, so if load throws, later calls no longer report null
        // properties.
        properties = b0.b.g.a(config)
        // Set the decryption password on the encryptor, replacing any previous one
        val encryptor = config.e
        synchronized(encryptor) {
            b0.b.a.a.d(encryptionKey, "Password cannot be set empty")
            if (encryptor.r) {
                throw b0.b.d.a()
            }
            if (encryptor.d != null) {
                b0.b.c.a.a.b(encryptor.d)
            }
            encryptor.d = encryptionKey.toCharArray()
            encryptor.l = true
        }
        // The password is applied before this load reads the file.
        properties!!.load(propertiesFile)
    }
}

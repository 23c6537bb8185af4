/*
 * Holds a process-wide set of properties read from a stream through jasypt. EncryptableProperties
 * decrypts values wrapped as ENC(...) with the password given to init. Lookups made before init
 * log an error and return false or an empty string instead of reading.
 */
package com.zenmelin.apisdk.utils

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor
import org.jasypt.properties.EncryptableProperties
import java.io.IOException
import java.io.InputStream

class ConfigUtil {

    private var properties: EncryptableProperties? = null

    companion object {
        @Volatile private var INSTANCE: ConfigUtil? = null

        fun getInstance(): ConfigUtil {
            if (INSTANCE == null) {
                INSTANCE = ConfigUtil()
            }
            return INSTANCE as ConfigUtil
        }
    }

    fun getBooleanProperty(key: String): Boolean {
        if (properties == null) {
            BoostLog.e("Properties is null", Exception("Properties not found exception"))
            return false
        }
        // A missing key reads as null, which parses to false.
        return java.lang.Boolean.parseBoolean(properties?.getProperty(key))
    }

    fun getProperty(key: String): String? {
        if (properties == null) {
            BoostLog.e("Properties is null", Exception("Properties not found exception"))
            return ""
        }
        return properties?.getProperty(key)
    }

    @Throws(IOException::class)
    fun init(encryptionKey: String, propertiesFile: InputStream) {
        val config = StandardPBEStringEncryptor()
        // Each call replaces the previous properties and encryptor, so the last init wins.
        properties = EncryptableProperties(config)
        // Set the decryption password on the encryptor, replacing any previous one
        config.setPassword(encryptionKey)
        properties!!.load(propertiesFile)
    }
}

package app.crypto.keystore

import android.os.Build
import java.security.GeneralSecurityException
import java.security.KeyPair
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * [KeyCipher] is a wrapper to simplify the encryption.
 * Depending on the version of Android, there is a constructor receiving the [SecretKey] or the [KeyPair].
 */
class KeyCipher {
    /**
     * Only one of keyPair and secretKey is set, depending on which constructor was used.
     */
    var keyPair: KeyPair? = null
    var secretKey: SecretKey? = null

    internal constructor(secretKey: SecretKey?) {
        this.secretKey = secretKey
    }

    internal constructor(keyPair: KeyPair?) {
        this.keyPair = keyPair
    }

    /**
     * This code is to simplify the encryption and support different Android versions.
     * @param opmode the operation mode of this cipher (this is one of the
     * following:
     * `ENCRYPT_MODE`, `DECRYPT_MODE`,
     * `WRAP_MODE` or `UNWRAP_MODE`)
     */
    @Throws(GeneralSecurityException::class)
    fun createCipher(opmode: Int): Cipher {
        val cipher: Cipher
        // M and later use the AES secret key. Older versions use the RSA key pair, so the
        // constructor must match the running version. Otherwise init gets a null key, or the !!
        // throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // GCM with a 128-bit authentication tag.
            cipher.init(opmode, secretKey, GCMParameterSpec(128, "AES/GCM/NoPadding".toByteArray(), 0, 12))
        } else {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // ENCRYPT_MODE uses the public key. Every other mode uses the private key.
            cipher.init(opmode, if (opmode == Cipher.ENCRYPT_MODE) keyPair!!.public else keyPair!!.private)
        }
        return cipher
    }
}

package app.crypto.keystore

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

/**
 * Each read of keyStore creates and loads a new instance. Nothing is cached.
 */
object KeyStoreLoader {
    /**
     * Returns the Android [KeyStore], or null if it could not be loaded.
     * After instantiating it, it is needed to load it with a null value to initialize it.
     */
    val keyStore: KeyStore?
        get() {
            var keyStore: KeyStore? = null
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
            } catch (e: KeyStoreException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: CertificateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NoSuchAlgorithmException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Null when getInstance or load threw. The failure has already been recorded, so
            // callers only need to handle null.
            return keyStore
        }
}

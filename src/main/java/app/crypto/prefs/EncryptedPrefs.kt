/*
 * Builds a SharedPreferences whose entry names and values are encrypted with a master key held in
 * the Android keystore, then moves a fixed list of protected entries into it from the unencrypted
 * view of the same file. The constructor first gets or creates the master key alias and opens the
 * encrypted file with it. If the plain view holds any entry, the constructor copies the protected
 * ones across and removes them from the plain view. During the copy, createKeyCipher prepares a
 * keystore key for the platform level, using KeyStoreLoader and KeyCipher. Any exception in the
 * constructor is only reported to Crashlytics, so the object is still returned even when setup
 * failed.
 */
package app.crypto.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.crypto.keystore.KeyCipher
import app.crypto.keystore.KeyStoreLoader
import app.session.SessionManager2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStore.PrivateKeyEntry
import java.security.KeyStore.SecretKeyEntry
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.ProviderException
import java.security.PublicKey
import java.security.UnrecoverableEntryException
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.security.auth.x500.X500Principal
import kotlin.math.abs

/**
 * Opens an EncryptedSharedPreferences file named "appname_prefs". plainPrefs opens the same file
 * name, so it also sees the encrypted entries and the keyset entries. Protected entries still in
 * plain form are moved into the encrypted form once.
 */
class EncryptedPrefs(private val context: Context) {

    /**
     * Assigned only in the constructor. If setup throws before the assignment, it stays unset, and
     * any later read, including those made by SessionManager2, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var encryptedPrefs: SharedPreferences
    /**
     * Returns the same object as encryptedPrefs on every access.
     */
    val prefs: SharedPreferences get() = encryptedPrefs
    /**
     * Property initializers and the init block run in declaration order, so this view is already
     * open when init reads it.
     */
    private val plainPrefs = context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE)
    /**
     * Entry names that the encrypted file uses for its own keysets. The copy step checks them so
     * that they are never copied or removed.
     */
    private val keysetPrefKey = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
    private val keysetValueKey = "__androidx_security_crypto_encrypted_prefs_value_keyset__"

    /**
     * The only entry names the copy step moves; a plain entry with any other name stays where it
     * is. Six of the eight come from SessionManager2's companion constants, so the stored name is
     * the constant's value, such as COUNT_TRANSACTION for TRANSACTION_COUNT.
     */
    private val protectedKeys = arrayOf(
            SessionManager2.notificationTokenKey,
            SessionManager2.notificationPlatformKey,
            "WALLET_LIMIT",
            "UNREAD_EMAIL",
            SessionManager2.SELECTED_OUTLET,
            SessionManager2.TRANSACTION_COUNT,
            SessionManager2.TOPIC_STATUS,
            SessionManager2.LOGIN_STATUS
    )

    init {
        try {
            synchronized(this) {
                // On M and above this is the alias of MasterKeys.AES256_GCM_SPEC; below M it is
                // the alias of an RSA pair created in getOrCreateMasterKeyAlias.
                val key = getOrCreateMasterKeyAlias(context)
                // AES256_SIV encrypts names deterministically, so the same name always maps to the
                // same stored name, which lets contains and the getters find entries; AES256_GCM
                // encrypts the values.
                encryptedPrefs = EncryptedSharedPreferences.create(
                        "appname_prefs",
                        key,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            }

            // Once the encrypted file has written its keysets into this same file, this snapshot
            // is not empty, so the copy step then runs on every construction.
            val allEntries = plainPrefs.all

            if (allEntries.isNotEmpty()) {
                copyProtectedEntries(plainPrefs, encryptedPrefs, context)
            }

        } catch (e: java.lang.Exception) {
            // Catches failures from key checks, key creation, file opening and copying alike; the
            // caller cannot tell that setup failed.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Walks every entry of the first argument, and for each protected name equal to the entry's
     * key, writes the value into the second argument with the put method for its runtime type,
     * then removes it from the first once the second reports that name present. Encrypted entries
     * appear in the plain view under their encrypted names, so they never match a protected name.
     * Example: a plain entry LOGIN_STATUS=true matches, takes the Boolean branch, is written
     * encrypted, and is removed from the plain view.
     */
    @Suppress("DEPRECATION", "BlockingMethodInNonBlockingContext")
    private fun copyProtectedEntries(
            sp: SharedPreferences,
            esp: SharedPreferences,
            context: Context
    ){
        sp.all.forEach { (key, value) ->
            protectedKeys.forEach {
                // Each protected entry is copied under its own key; the keyset entries never are.
                if (it == key && key != keysetPrefKey && key != keysetValueKey) {
                    // A String is put as it is, since the encrypted file encrypts it and its
                    // readers take it back as written. Int, Boolean, Float and Long are written
                    // with their own put method. Other non-String types are reported to
                    // Crashlytics and skipped.
                    when (value) {
                        null, is String -> esp.edit {
                            val originalText = value as String
                            var encryptedText: String ?=  null
                            createKeyCipher(context)?.let { keyCipher ->
                                try {
                                    val cipher = keyCipher.createCipher(Cipher.ENCRYPT_MODE)
                                    val encryptedBytes = cipher.doFinal(originalText.toByteArray())
                                    encryptedText = Base64.encodeToString(encryptedBytes, Base64.URL_SAFE)
                                } catch (e: GeneralSecurityException) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                            putString(it, originalText)
                        }
                        is Int -> esp.edit { putInt(it, value) }
                        is Boolean -> esp.edit { putBoolean(it, value) }
                        is Float -> esp.edit { putFloat(it, value) }
                        is Long -> esp.edit { putLong(it, value) }
                        else -> {
                            // Nothing is written on this branch, so the removal check below
                            // deletes the plain entry only if the encrypted file already holds
                            // that name.
                            FirebaseCrashlytics.getInstance().recordException(Throwable("Unsupported Type: $value"))
                        }
                    }
                    // A copied entry leaves the plain form, so a later launch does not copy it
                    // again over a newer value.
                    if (esp.contains(it)) sp.edit { remove(key) }
                }
            }
        }
    }

    /**
     * Returns a KeyCipher over a keystore key under a fixed alias, creating the key the first
     * time: an AES key on M and above, an RSA pair below. Caught keystore exceptions are logged
     * and lead to the next step or to null. A null keystore or a failed cast throws past these
     * catches to the constructor.
     */
    private fun createKeyCipher(context: Context): KeyCipher? {
        // Null when the Android keystore could not be loaded; each keyStore!! below then throws
        // NullPointerException.
        val keyStore = KeyStoreLoader.keyStore
        val keyAlias = "BOOST_ALIAS"

        // Matches the platform check in KeyCipher.createCipher, which uses AES/GCM with the secret
        // key on M and above and RSA with the pair below, so the key type made here must fit the
        // cipher chosen there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // A newly generated key is returned at once and skips the keystore read below; an
                // existing alias falls through to that read.
                if (!keyStore!!.containsAlias(keyAlias)) {
                    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,"AndroidKeyStore")
                    keyGenerator.init(
                            KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                    .setRandomizedEncryptionRequired(false)
                                    .build()
                    )
                    return KeyCipher(keyGenerator.generateKey())
                }
            } catch (e: KeyStoreException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NoSuchProviderException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NoSuchAlgorithmException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: InvalidAlgorithmParameterException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // Reached when the alias already existed or generation threw a caught exception. If
            // the stored entry is not a SecretKeyEntry, the cast throws and the exception leaves
            // this method.
            try {
                @Suppress("CAST_NEVER_SUCCEEDS")
                val secretKeyEntry = keyStore!!.getEntry(keyAlias, null) as SecretKeyEntry
                return KeyCipher(secretKeyEntry.secretKey)
            } catch (e: KeyStoreException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NoSuchAlgorithmException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: UnrecoverableEntryException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } else {
            // Below M, the generated pair is not kept; the read below fetches it from the keystore
            // whether it was just made or already there.
            try {
                if (!keyStore!!.containsAlias(keyAlias)) {
                    // The certificate is valid for one year from now. The dates are set only when
                    // the pair is created, so an existing pair keeps its first dates.
                    val start = Calendar.getInstance()
                    val end = Calendar.getInstance()
                    end.add(Calendar.YEAR, 1)
                    val spec: KeyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context)
                            .setAlias(keyAlias)
                            .setSubject(X500Principal("CN=$keyAlias"))
                            .setSerialNumber(BigInteger.TEN)
                            .setStartDate(start.time)
                            .setEndDate(end.time)
                            .build()
                    val kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                    kpGenerator.initialize(spec)
                    kpGenerator.generateKeyPair()
                }
            } catch (e: KeyStoreException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NoSuchAlgorithmException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: InvalidAlgorithmParameterException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NoSuchProviderException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            try {
                @Suppress("CAST_NEVER_SUCCEEDS")
                val privateKeyEntry = keyStore!!.getEntry(keyAlias, null) as PrivateKeyEntry
                // The public key is taken from the entry's certificate, because a private-key
                // entry holds the private key together with its certificate chain.
                val publicKey: PublicKey = privateKeyEntry.certificate.publicKey
                val privateKey = privateKeyEntry.privateKey
                return KeyCipher(KeyPair(publicKey, privateKey))
            } catch (e: KeyStoreException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NoSuchAlgorithmException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: UnrecoverableEntryException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // Reached only after the final keystore read on either path caught one of its listed
        // exceptions.
        return null
    }

    /**
     * On M and above, checks that MasterKeys.AES256_GCM_SPEC describes a 256-bit GCM key for
     * encrypt and decrypt with no padding and no per-use authentication, creates that key if its
     * alias is absent, and returns the alias. A failed require throws IllegalArgumentException,
     * which the constructor catches.
     */
    private fun getOrCreateMasterKeyAlias(context: Context): String{

        val alias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC

            // Android Keystore provider
            val KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore"
            // Expected key size, block mode and padding of MasterKeys.AES256_GCM_SPEC
            val KEY_SIZE = 256
            val BLOCK_MODE = "GCM"
            val PADDING = "NoPadding"

            require(keyGenParameterSpec.keySize == KEY_SIZE) {
                "invalid key size, want $KEY_SIZE bits got ${keyGenParameterSpec.keySize} bits"
            }

            // contentEquals compares the arrays element by element in order, so a spec listing GCM
            // plus any other mode fails.
            require(keyGenParameterSpec.blockModes.contentEquals(arrayOf(BLOCK_MODE))) {
                "invalid block mode, want $BLOCK_MODE got ${keyGenParameterSpec.blockModes.contentToString()}"
            }

            // Purposes form a bit mask, and the check needs exactly encrypt or decrypt combined,
            // so an extra purpose bit fails.
            require(keyGenParameterSpec.purposes == KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT) {
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${keyGenParameterSpec.purposes}"
            }

            require(keyGenParameterSpec.encryptionPaddings.contentEquals(arrayOf(PADDING))) {
                "invalid padding mode, want $PADDING got ${keyGenParameterSpec.encryptionPaddings.contentToString()}"
            }

            // Passes when authentication is off, or when it is on with a validity window of at
            // least one second; authentication with a window of zero or less fails.
            require(
                !keyGenParameterSpec.isUserAuthenticationRequired
                        || keyGenParameterSpec.userAuthenticationValidityDurationSeconds >= 1
            ) {
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            }

            val keystoreAlias = keyGenParameterSpec.keystoreAlias

            val keyStore =
                KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE)
            // The Android keystore must be loaded with null before aliases can be queried.
            keyStore.load(null)

            // The key is created only when absent, so an existing master key, and the data
            // encrypted under it, stays usable.
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        KEYSTORE_PROVIDER_ANDROID_KEYSTORE
                    )
                    keyGenerator.init(keyGenParameterSpec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // ProviderException is unchecked; wrapping it keeps the cause and still lands
                    // in the constructor's catch.
                    throw GeneralSecurityException(e.message, e)
                }
            }

            // This alias is the value of the branch and so the alias returned.
            keyGenParameterSpec.keystoreAlias

        } else {

            // Below M, this generates an RSA pair under "BoostAlias" when the keystore has none,
            // valid for 30 years, and returns that alias.
            if (KeyStoreLoader.keyStore?.containsAlias("BoostAlias") != true) {
                // A null keystore makes the check above not true, so generation is attempted. The
                // dates are set only when the pair is first made.
                val start = GregorianCalendar()
                val end = GregorianCalendar()
                end.add(Calendar.YEAR, 30)
                // The serial number is the absolute value of the alias string's hashCode widened
                // to Long, so it is the same on every run.
                val spec = KeyPairGeneratorSpec.Builder(context)
                        .setAlias("BoostAlias").setSubject(X500Principal("CN=BoostAlias"))
                        .setSerialNumber(BigInteger.valueOf(abs("BoostAlias".hashCode().toLong())))
                        .setStartDate(start.time)
                        .setEndDate(end.time)
                        .build()
                val kpGenerator = KeyPairGenerator
                        .getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
                kpGenerator.initialize(spec)
                kpGenerator.generateKeyPair()
            }
            "BoostAlias"
        }
    // Both branches yield a keystore alias, which the constructor passes to
    // EncryptedSharedPreferences.create as its master key alias.
    return  alias
    }
    companion object {
        @Volatile
        @JvmField
        var INSTANCE: EncryptedPrefs? = null
    }
}

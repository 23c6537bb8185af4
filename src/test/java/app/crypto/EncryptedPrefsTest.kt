/*
 * Robolectric tests of encrypted preferences on the "appname_prefs" file. One test writes through
 * EncryptedSharedPreferences and then reads the raw file to check that neither the key nor the
 * value is in plain text. The other test puts plain entries in the file, builds EncryptedPrefs and
 * checks that each entry is readable under its own key, that absent keys stay absent and that a
 * later write survives a new instance.
 */
package app.crypto

import android.app.Application
import android.content.Context
import androidkeystore.AndroidKeyStoreProvider
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import app.crypto.prefs.EncryptedPrefs
import app.session.SessionManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedPrefsTest {

    /**
     * Runs before each test; MasterKeys.getOrCreate needs an AndroidKeyStore provider, and
     * Robolectric has none of its own.
     */
    @Before
    fun installKeyStore() = AndroidKeyStoreProvider.install()

    @Test
    fun valueWrittenThroughEncryptedPrefsIsReadBackAndNotStoredInClear() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val prefs = EncryptedSharedPreferences.create(
            "appname_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

        // commit() writes synchronously, so the raw read below sees the stored form.
        prefs.edit().putString("WALLET_LIMIT", "500.00").commit()

        assertEquals("500.00", prefs.getString("WALLET_LIMIT", null))
        val stored = context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).all
        // With AES256_SIV keys and AES256_GCM values, neither the key name nor the value text may
        // appear in the raw map.
        assertFalse(stored.containsKey("WALLET_LIMIT") || stored.containsValue("500.00"))
    }

    @Test
    fun plainEntriesAreMovedOnceEachUnderItsOwnKey() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Plain entries are written to the same file before EncryptedPrefs exists, which is the
        // state it has to migrate.
        context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit()
            .putInt(SessionManager2.TRANSACTION_COUNT, 3)
            .putString(SessionManager2.notificationTokenKey, "token-1")
            .commit()

        val prefs = EncryptedPrefs(context).prefs

        assertEquals(3, prefs.getInt(SessionManager2.TRANSACTION_COUNT, 0))
        assertEquals("token-1", prefs.getString(SessionManager2.notificationTokenKey, null))
        // LOGIN_STATUS was never written, so migration must not create it.
        assertFalse(prefs.contains(SessionManager2.LOGIN_STATUS))

        prefs.edit().putInt(SessionManager2.TRANSACTION_COUNT, 5).commit()
        // A second instance still reads 5, not the plain 3, so the move is not repeated over newer
        // values.
        assertEquals(5, EncryptedPrefs(context).prefs.getInt(SessionManager2.TRANSACTION_COUNT, 0))
    }
}

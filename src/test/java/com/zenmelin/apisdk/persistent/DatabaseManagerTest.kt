/*
 * One test writes a MerchantInfo with a profile and one outlet through DatabaseManager's upsert
 * and reads it back with the non-LiveData fetches. It checks that the profile's name and wallet
 * come back as fields of the stored merchant record, and that the outlet list equals the written
 * outlet.
 */
package com.zenmelin.apisdk.persistent

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.MerchantProfile
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseManagerTest {

    @Test
    fun merchantAndOutletWrittenThroughTheDaosAreReadBack() = runBlocking {
        val manager = DatabaseManager.getInstance(ApplicationProvider.getApplicationContext<Application>())
        val outlet = Outlet(id = 3, name = "Outlet Tiga", walletValue = 20.0)
        val merchant = MerchantInfo(
            userId = 7,
            firstName = "Aina",
            merchantProfile = MerchantProfile(name = "Kedai Aina", walletValue = 120.5),
            outlet = listOf(outlet)
        )

        // Room refuses blocking writes on the main thread, and the test runs on it.
        withContext(Dispatchers.IO) { manager.upsertMerchantInfo(merchant) }

        // !! fails the test if nothing was stored.
        val stored = manager.fetchMerchantInfoNoLiveData()!!
        assertEquals(7, stored.userId)
        assertEquals("Aina", stored.firstName)
        assertEquals("Kedai Aina", stored.merchantProfileName)
        // A delta of 0.0 demands the exact value written.
        assertEquals(120.5, stored.walletValue!!, 0.0)
        assertEquals(listOf(outlet), manager.fetchOutletListNoLc())
    }
}

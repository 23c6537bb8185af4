/*
 * Tests of the SDK's login and mini-statement interactors over HTTP against MerchantApiServer.
 * Before each test the server is started, reset to its seed, and the SDK is initialised.
 * Interactor callbacks arrive on other threads, so each call collects them in an Outcome and the
 * test thread blocks on its latch for up to 15 seconds. A login success releases the latch on
 * onComplete and a mini-statement success on onSuccess; errors release it through fail in both
 * cases.
 */
package com.zenmelin.apisdk

import android.app.Application
import android.content.Context
import com.zenmelin.apisdk.domain.login.LogInInteractor
import com.zenmelin.apisdk.domain.login.LogInUseCase
import com.zenmelin.apisdk.domain.ministatement.MiniStatementUseCase
import com.zenmelin.apisdk.domain.ministatement.MinitStatementInteractor
import com.zenmelin.apisdk.persistent.SessionManager
import com.zenmelin.apisdk.repository.data.model.SdkConfiguration
import com.zenmelin.apisdk.repository.data.model.SdkEnvironment
import com.zenmelin.apisdk.repository.data.model.payload.LoginPayload
import com.zenmelin.apisdk.repository.data.model.payload.MiniStatementPayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementRecords
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import merchantapi.MerchantApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The SDK's login and mini-statement use cases against the local merchant API stand-in (seed: stubs/merchantapi/seed.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MerchantApiSdkTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MerchantApiServer.start()
        // The reset brings back the seed data, so a record changed in one test cannot show up in
        // the next.
        MerchantApiServer.reset()
        BoostAPISdkBuilder.getInstance(context).with(SdkConfiguration(SdkEnvironment.production())).init()
    }

    /** Results arrive on RxJava io threads; the latch opens on onComplete (after the token is saved) or onError. */
    private class Outcome<T> {
        /**
         * A latch of one: the first countDown releases await, and later countDowns have no effect.
         */
        val done = CountDownLatch(1)
        /**
         * These fields are written on the callback thread and read after await returns; the latch
         * orders those writes before the reads.
         */
        var response: T? = null
        var error: Throwable? = null
        var errorBody: APIErrorResponse? = null

        /**
         * Both values are stored before the count drops, so they are set when await returns.
         */
        fun fail(e: Throwable, body: APIErrorResponse) {
            error = e
            errorBody = body
            done.countDown()
        }

        /**
         * A timeout fails the test with the message; on success the outcome itself is returned for
         * chaining.
         */
        fun await(): Outcome<T> = apply { assertTrue("no answer in time", done.await(15, TimeUnit.SECONDS)) }
    }

    private fun sessionStore() = SessionManager(RetrofitService.getInstance(context).mContext)

    private fun login(password: String): Outcome<ApiResponse<MerchantInfo>> {
        val outcome = Outcome<ApiResponse<MerchantInfo>>()
        val payload = LoginPayload(email = "owner@sentosa-kopi.example", password = password, deviceType = "android", appVersion = "2.0.52")
        LogInInteractor.getInstance(context).performLogin(payload, object : LogInUseCase.LoginUseCaseResult {
            // onSuccess does not count down; the later onComplete does, so the response is set
            // before the latch opens.
            override fun onSuccess(response: ApiResponse<MerchantInfo>) { outcome.response = response }
            override fun onStart() {}
            override fun onError(e: Throwable, response: APIErrorResponse) = outcome.fail(e, response)
            override fun onComplete() = outcome.done.countDown()
        })
        return outcome.await()
    }

    private fun miniStatement(payload: MiniStatementPayload): Outcome<ApiResponse<MiniStatementRecords>> {
        val outcome = Outcome<ApiResponse<MiniStatementRecords>>()
        // getInstance returns a nullable instance here, so !! fails the test if none comes back.
        MinitStatementInteractor.getInstance(context)!!.performPostMiniStatement(payload, object : MiniStatementUseCase.MiniStatementUseCaseResult {
            override fun onError(e: Throwable, errorResponse: APIErrorResponse) = outcome.fail(e, errorResponse)
            override fun onStart() {}
            override fun onSuccess(response: ApiResponse<MiniStatementRecords>) {
                outcome.response = response
                outcome.done.countDown()
            }
        })
        return outcome.await()
    }

    @Test
    fun loginWithGoodCredentialsReturnsMerchantAndSessionToken() {
        // The outer ApiResponse wraps the merchant in its response field.
        val info = login("Merchant#2024").response!!.response!!
        assertTrue(info.sessionToken!!.isNotEmpty())
        assertEquals("owner@sentosa-kopi.example", info.email)
        // The outlet ids come from the seed.
        assertEquals(listOf(101, 102), info.outlet!!.map { it.id })
    }

    @Test
    fun loginWithWrongPasswordFails() {
        val outcome = login("wrong-password")
        assertNull(outcome.response)
        assertTrue(outcome.error is RetrofitException)
        // The 400 is read from the error body handed to onError.
        assertEquals(400, outcome.errorBody!!.statusCode)
    }

    @Test
    fun callWithWrongTokenIsUnauthorized() {
        // The stored token is overwritten with one the server does not know.
        sessionStore().saveSessionToken("expired-token")
        val outcome = miniStatement(MiniStatementPayload(pageNo = "1", noOfTxn = "10"))
        val error = outcome.error as RetrofitException
        // The 401 shows both in the exception's own error response and in the body given to
        // onError.
        assertEquals(401, error.errorResponse!!.statusCode)
        assertEquals(401, outcome.errorBody!!.statusCode)
    }

    @Test
    fun miniStatementIsPagedAndFiltered() {
        val token = login("Merchant#2024").response!!.response!!.sessionToken!!
        // Each test gets a new Application while the SDK's singletons keep the first one: hand the
        // token to the store the header interceptor reads, as one app process would share it.
        sessionStore().saveSessionToken(token)
        // Today's and settled records, 4 per page, page 2 of 4; "0" keeps the 4 not yet settled.
        val records = miniStatement(MiniStatementPayload(LocalDate.now().toString(), "2", "4", "1")).response!!.response!!
        assertEquals(14, records.totalTrx)
        assertEquals(4, records.totPages)
        // Page 2 holds the fifth to eighth records in the server's order.
        assertEquals(listOf("TX1000000010", "TX1000000009", "TX1000000008", "TX1000000007"), records.records!!.map { it.boostRefNo })
        // The same query with "0" counts only the 4 unsettled records.
        assertEquals(4, miniStatement(MiniStatementPayload(LocalDate.now().toString(), "1", "4", "0")).response!!.response!!.totalTrx)
    }
}

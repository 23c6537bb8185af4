/*
 * Declares the Retrofit service for the merchant mobile backend: each method maps one HTTP
 * endpoint to an RxJava Observable, so no request is sent until something subscribes. Most
 * responses come wrapped in ApiResponse, while the app config, the void result and the QuavaLia
 * list are decoded straight into their models, and the settlement download keeps the raw Response.
 * Request bodies are loose string-keyed maps, so the field names each endpoint expects are set by
 * the callers.
 */
package com.zenmelin.apisdk.repository.data.remote.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.zenmelin.apisdk.repository.data.model.config.AppConfig
import com.zenmelin.apisdk.repository.data.remote.model.BalanceInfo
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.apisdk.repository.data.remote.model.DataWalletLimit
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementRecords
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.model.ShareReceipt
import com.zenmelin.apisdk.repository.data.remote.model.VoidTransactionRecord
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Response

@JvmSuppressWildcards interface MerchantAPI {
    @GET("/merchant-aggregation/mobile/app/config")
    fun getMobileConfig(): Observable<AppConfig>

    @GET("/merchant-aggregation/mobile/merchant/home")
    fun getLandingData(): Observable<ApiResponse<MerchantInfo>>

    @POST("/merchant-aggregation/mobile/merchant/changePassword")
    fun resetPassword(@Body data: Map<String, Any?>): Observable<ApiResponse<Any>>

    @POST("/merchant-aggregation/mobile/merchant/updateProfile")
    fun updateProfile(@Body data: Map<String, Any?>): Observable<ApiResponse<Any>>

    @POST("/merchant-aggregation/mobile/merchant/generateDeepLinkUrl")
    fun postGenerateLink(@Body data: Map<String, Any?>): Observable<ApiResponse<DeeplinkMessage>>

    /**
     * The default argument lets callers sign out with no arguments, in which case a new plain
     * object is handed to the body converter.
     */
    @POST("/merchant-aggregation/mobile/merchant/signout")
    fun logout(@Body data: Any =  Any()): Observable<ApiResponse<Any>>

    @POST("/merchant-aggregation/mobile/merchant/ministatement")
    fun postMiniStatement(@Body data: Map<String, Any?>): Observable<ApiResponse<MiniStatementRecords>>

    @GET("/merchant-aggregation/mobile/merchant/transaction/receipt")
    fun getShareReceipt(@Query("receiptNumber") receiptNumber: String): Observable<ApiResponse<ShareReceipt>>

    @GET("/merchant-aggregation/mobile/merchant/balance")
    fun getBalance(): Observable<ApiResponse<BalanceInfo>>

    /**
     * The void result is decoded directly into VoidTransactionRecord rather than through
     * ApiResponse.
     */
    @POST("/merchant-aggregation/mobile/merchant/void")
    fun postVoidTransaction(@Body data: Map<String, Any?>): Observable<VoidTransactionRecord>

    @POST("/merchant-aggregation/mobile/merchant/verifyPassword")
    fun postVerifyPassword(@Body data: Map<String, Any?>): Observable<ApiResponse<Any>>

    /**
     * All five filters are sent as query strings, including page size and page number, so callers
     * must format them as text.
     */
    @GET("/merchant-aggregation/mobile/merchant/settlement/daily-detail")
    fun getDailySettlementDetail(@Query("fromDate") fromDate: String, @Query("toDate") toDate: String, @Query("pageSize") pageSize: String, @Query("pageNumber") pageNumber: String, @Query("outletId") outletId: String) : Observable<ApiResponse<DailySettlement>>

    /**
     * Returning Response<ResponseBody> makes the Observable emit the raw response, including its
     * status and unparsed bytes, for non-2xx codes as well instead of failing. The query names are
     * startDate and endDate even though the parameters are called fromDate and toDate, and isCsv
     * is sent as true or false.
     */
    @GET("/merchant-aggregation/mobile/merchant/settlement/report/get")
    fun getDownloadSettlement(@Query("isCsv") isCsv: Boolean, @Query("startDate") fromDate: String, @Query("endDate") toDate: String) : Observable<Response<ResponseBody>>

    @GET("/merchant-aggregation/mobile/merchant/wallet-limit")
    fun getWalletLimit(): Observable<ApiResponse<DataWalletLimit>>

    @POST("/merchant-aggregation/mobile/merchant/encryption")
    fun postDynamicQR(@Body data: Map<String, Any?>): Observable<ApiResponse<QrCode>>

    @GET("/merchant-aggregation/mobile/merchant/encryption/{outletId}")
    fun getStaticQR(@Path(value = "outletId") outletId: Long): Observable<ApiResponse<QrCode>>

    @GET("/merchant-aggregation/mobile/merchant/encryption/pdf/{outletId}")
    fun getStaticQRPdf(@Path(value = "outletId") outletId: Long): Observable<ApiResponse<QrCode>>

    /**
     * Uses the same endpoint as getSearchMailBoxesList: this variant sends only paging, while the
     * other adds keyword and filterId.
     */
    @GET("/merchant-aggregation/mobile/mailboxes/search")
    fun getAllMailBoxList(@Query("pageNumber") pageNumber : Int, @Query("pageSize") pageSize : Int ): Observable<ApiResponse<QuavaLiaBoxes>>

    @GET("/merchant-aggregation/mobile/mailboxes/search")
    fun getSearchMailBoxesList(@Query("keyword") keyWord : String, @Query("filterId") filterId : String, @Query("pageNumber") pageNumber : Int, @Query("pageSize") pageSize : Int): Observable<ApiResponse<QuavaLiaBoxes>>

    @GET("/merchant-aggregation/mobile/mailbox/{mailBoxId}")
    fun getEmailDetails(@Path("mailBoxId") mailBoxId: String): Observable<ApiResponse<QuavaLiaDetails>>

    @GET("/merchant-aggregation/mobile/mail-filters/search")
    fun getFilterSearchList(): Observable<ApiResponse<List<FilterSearchList>>>

    @GET("/merchant-aggregation/mobile/mailboxes/unread-count")
    fun getUnreadCount(): Observable<ApiResponse<Int>>

    /**
     * The Boolean is written into the path as text, so id 42 with true becomes mailbox/42/true.
     */
    @PUT("/merchant-aggregation/mobile/mailbox/{mailBoxId}/{enable}")
    fun updateMailBoxUnreadStatus(@Path("mailBoxId") mailBoxId: String,@Path("enable") enable: Boolean) : Observable<ApiResponse<Any>>

    /**
     * The absolute URL makes Retrofit ignore the base URL for this call, and the response is
     * decoded as a bare list rather than an ApiResponse.
     */
    @GET("http://www.mocky.io/v2/5e9eb7812d00007200cb7654")
    fun getQuavaLia() : Observable<ArrayList<QuavaLia>>

    @POST("/merchant-aggregation/mobile/merchant/forgot")
    fun forgotPassword(@Body data: Map<String, Any?>): Observable<ApiResponse<Any>>

    @POST("/merchant-aggregation/mobile/merchant/login")
    fun login(@Body data: Map<String, Any?>): Observable<ApiResponse<MerchantInfo>>
}

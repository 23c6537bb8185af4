/*
 * Gives the SDK one chained entry point. A caller gets the shared builder through getInstance,
 * picks an environment with `with`, can turn on logging, and then calls init so ConfigUtil loads
 * the matching properties asset with its key. Every other method is a pass-through: it fetches an
 * interactor singleton using the stored Context and hands it the arguments together with a
 * use-case result callback. The builder's own state is only the asset path and key that init
 * consumes, plus the shared logging flag.
 */
package com.zenmelin.apisdk

import android.annotation.SuppressLint
import android.content.Context

import com.zenmelin.apisdk.domain.app_config.AppConfigInteractor
import com.zenmelin.apisdk.domain.app_config.AppConfigUseCase
import com.zenmelin.apisdk.domain.balance.FilterSearchListInteractor
import com.zenmelin.apisdk.domain.balance.FilterSearchListUseCase
import com.zenmelin.apisdk.domain.balance.GetBalanceInteractor
import com.zenmelin.apisdk.domain.balance.GetBalanceUseCase
import com.zenmelin.apisdk.domain.quavalia.QuavaLiaDetailsInteractor
import com.zenmelin.apisdk.domain.quavalia.QuavaLiaDetailsUseCase
import com.zenmelin.apisdk.domain.quavalia.GetQuavaLiaInteractor
import com.zenmelin.apisdk.domain.quavalia.GetQuavaLiaInteractorUseCase
import com.zenmelin.apisdk.domain.quavalia.GetMailBoxListInteractor
import com.zenmelin.apisdk.domain.quavalia.GetMailboxListUseCase
import com.zenmelin.apisdk.domain.quavalia.MailBoxUnreadCountInteractor
import com.zenmelin.apisdk.domain.quavalia.MailBoxUnreadCountUseCase
import com.zenmelin.apisdk.domain.quavalia.SearchMailBoxListInteractor
import com.zenmelin.apisdk.domain.quavalia.SearchMailboxListUseCase
import com.zenmelin.apisdk.domain.quavalia.UpdateMailBoxUnreadStatusInteractor
import com.zenmelin.apisdk.domain.quavalia.UpdateMailBoxUnreadStatusUseCase
import com.zenmelin.apisdk.domain.dailysettlement.DailySettlementInteractor
import com.zenmelin.apisdk.domain.dailysettlement.DailySettlementUseCase
import com.zenmelin.apisdk.domain.deeplink.DeeplinkQrInteractor
import com.zenmelin.apisdk.domain.deeplink.DeeplinkQrUseCase
import com.zenmelin.apisdk.domain.downloadcsvpdf.DownloadSettlementInteractor
import com.zenmelin.apisdk.domain.downloadcsvpdf.DownloadSettlementUseCase
import com.zenmelin.apisdk.domain.dynamicqr.DynamicQrInteractor
import com.zenmelin.apisdk.domain.dynamicqr.DynamicQrUseCase
import com.zenmelin.apisdk.domain.faq.GetFAQUseCase
import com.zenmelin.apisdk.domain.faq.SupportInteractor
import com.zenmelin.apisdk.domain.forgotpassword.ForgotPasswordInteractor
import com.zenmelin.apisdk.domain.forgotpassword.ForgotPasswordUseCase
import com.zenmelin.apisdk.domain.landing.LandingInteractor
import com.zenmelin.apisdk.domain.landing.LandingInteractorUseCase
import com.zenmelin.apisdk.domain.login.LogInInteractor
import com.zenmelin.apisdk.domain.login.LogInUseCase
import com.zenmelin.apisdk.domain.logout.LogoutInteractor
import com.zenmelin.apisdk.domain.logout.LogoutUseCase
import com.zenmelin.apisdk.domain.ministatement.MiniStatementUseCase
import com.zenmelin.apisdk.domain.ministatement.MinitStatementInteractor
import com.zenmelin.apisdk.domain.qr.StaticQrInteractor
import com.zenmelin.apisdk.domain.qr.StaticQrPdfInteractor
import com.zenmelin.apisdk.domain.qr.StaticQrPdfUseCase
import com.zenmelin.apisdk.domain.qr.StaticQrUseCase
import com.zenmelin.apisdk.domain.resetpassword.ResetPasswordInteractor
import com.zenmelin.apisdk.domain.resetpassword.ResetPasswordUseCase
import com.zenmelin.apisdk.domain.sharereceipt.ShareReceiptInteractor
import com.zenmelin.apisdk.domain.sharereceipt.ShareReceiptUseCase
import com.zenmelin.apisdk.domain.updateprofile.UpdateProfileInteractor
import com.zenmelin.apisdk.domain.updateprofile.UpdateProfileUseCase
import com.zenmelin.apisdk.domain.verifypassword.VerifyPasswordInteractor
import com.zenmelin.apisdk.domain.verifypassword.VerifyPasswordUseCase
import com.zenmelin.apisdk.domain.voidtransaction.VoidTransactionInteractor
import com.zenmelin.apisdk.domain.voidtransaction.VoidTransactionInteractorUseCase
import com.zenmelin.apisdk.domain.walletlimit.WalletLimitInteractor
import com.zenmelin.apisdk.domain.walletlimit.WalletLimitUseCase
import com.zenmelin.apisdk.repository.data.model.SdkConfiguration
import com.zenmelin.apisdk.repository.data.model.SdkEnvironment
import com.zenmelin.apisdk.repository.data.model.payload.DeeplinkQrPayload
import com.zenmelin.apisdk.repository.data.model.payload.DynamicQrPayload
import com.zenmelin.apisdk.repository.data.model.payload.ForgotPasswordPayload
import com.zenmelin.apisdk.repository.data.model.payload.LoginPayload
import com.zenmelin.apisdk.repository.data.model.payload.MiniStatementPayload
import com.zenmelin.apisdk.repository.data.model.payload.ResetPasswordPayload
import com.zenmelin.apisdk.repository.data.model.payload.UpdateProfilePayload
import com.zenmelin.apisdk.repository.data.model.payload.VoidTransactionPayload
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.ConfigUtil
import com.facebook.stetho.Stetho

/**
 * Silences the lint warning about a Context held in a static field, which the companion's INSTANCE
 * does through mContext.
 */
@SuppressLint("StaticFieldLeak")
class BoostAPISdkBuilder(val mContext: Context) {

    companion object {
        /**
         * This flag is shared by the whole process and is read through isLogEnabled. enableLogging
         * only ever sets it to true, and nothing in this class resets it.
         */
        var logEnabled = false

        /**
         * Volatile so that a write of the shared builder on one thread is visible to reads on
         * other threads.
         */
        @Volatile
        private var INSTANCE: BoostAPISdkBuilder? = null

        fun isLogEnabled(): Boolean = logEnabled

        /**
         * Returns the first builder ever created. Once INSTANCE is set, the context passed to
         * later calls is ignored. Stetho is initialized only on that first creation, using that
         * call's context, before the builder is constructed.
         */
        fun getInstance(context: Context): BoostAPISdkBuilder {
            // On the null path the new builder is stored in INSTANCE before it is returned, so
            // later calls take the elvis shortcut and reuse it.
            return INSTANCE ?: run {
                Stetho.initializeWithDefaults(context);
                BoostAPISdkBuilder(context).also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * This key is handed to ConfigUtil along with the asset stream. It keeps this default unless
     * production is selected in `with`.
     */
    private var configKey: String = "testing"
    private var configFile: String = "config.properties"

    /**
     * Maps the environment to an asset path and returns this for chaining. Only production changes
     * configKey, so staging, develop and test keep whatever key is current. With the default they
     * get "testing", but calling with(production) and then with(staging) pairs the production key
     * with the staging file. Call it before init, since init reads both fields.
     */
    fun with(configuration: SdkConfiguration): BoostAPISdkBuilder {
        when (configuration.sdkEnvironment) {
            is SdkEnvironment.production -> {
                configFile = "prod/config.properties"
                configKey = "keygoeshere"
            }
            is SdkEnvironment.staging -> {
                configFile = "stage/config.properties"
            }
            is SdkEnvironment.develop -> {
                configFile = "dev/config.properties"
            }
            is SdkEnvironment.test -> {
                configFile = "test/config.properties"
            }
        }
        return this
    }


    /**
     * Turns logging on for every builder, because logEnabled lives in the companion. Returns this
     * so it can sit in the same chain as `with`.
     */
    fun enableLogging(): BoostAPISdkBuilder {
        logEnabled = true
        return this
    }

    /**
     * Opens the asset chosen by `with`, or the root config.properties if `with` was never called,
     * and passes it to ConfigUtil with the key. Any exception, such as a missing asset, is printed
     * and logged and then swallowed. init therefore returns normally and gives the caller no
     * signal that configuration failed.
     */
    fun init() {
        try {
            ConfigUtil.getInstance().init(
                configKey,
                mContext.assets.open(configFile)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BoostLog.e("Configuration error", e)
        }
    }

    /**
     * Each expression-bodied method returns whatever its interactor method returns. Each uses !!,
     * so if an interactor's getInstance yields null it throws NullPointerException instead of
     * skipping the request.
     */
    fun postGenerateLink(payLoad: DeeplinkQrPayload, deeplinkQrCaseResult: DeeplinkQrUseCase.DeeplinkQrUseCaseResult) =
        DeeplinkQrInteractor.getInstance(mContext)!!.performDeeplinkQrGeneration(
            payLoad,
            deeplinkQrCaseResult
        )

    fun getStaticQr(staticQrId: Long, staticQrUseCase: StaticQrUseCase.StaticQrUseCaseResult) =
        StaticQrInteractor.getInstance(mContext)!!
            .performGetStaticQr(staticQrId, staticQrUseCase)

    fun getStaticQrPdf(staticQrId: Long, staticQrPdfUseCase: StaticQrPdfUseCase.StaticQrPdfUseCaseResult) =
        StaticQrPdfInteractor.getInstance(mContext)!!
            .performGetStaticQrPdf(staticQrId, staticQrPdfUseCase)


    fun postDynamicQr(payLoad: DynamicQrPayload, dynamicQrUseCase: DynamicQrUseCase.DynamicQrUseCaseResult) =
        DynamicQrInteractor.getInstance(mContext)!!.performDynamicQrGeneration(
            payLoad,
            dynamicQrUseCase
        )


    fun getAppConfig(userCaseResult: AppConfigUseCase.AppConfigUseCaseResult) =
        AppConfigInteractor.getInstance(mContext)!!.getAppConfig(userCaseResult)

    fun performForgotPassword(payLoad: ForgotPasswordPayload, forgotPasswordCaseResult: ForgotPasswordUseCase.forgotPasswordUseCaseResult) =
        ForgotPasswordInteractor.getInstance(mContext)!!.performForgotPassword(payLoad, forgotPasswordCaseResult)


    fun performResetPassword(payload: ResetPasswordPayload, resetPasswordUseCase: ResetPasswordUseCase.ResetPasswordUseCaseResult) =
        ResetPasswordInteractor.getInstance(mContext)!!.resetPassword(payload, resetPasswordUseCase)


    fun performLogout(logoutUseCaseResult: LogoutUseCase.LogoutUseCaseResult) =
        LogoutInteractor.getInstance(mContext)!!.performLogout(logoutUseCaseResult)


    fun performLogin(payload: LoginPayload, loginUseCaseResult: LogInUseCase.LoginUseCaseResult) =
        LogInInteractor.getInstance(mContext)!!.performLogin(payload, loginUseCaseResult)

    fun getLandingHomeData(landingInteractorUseCaseResult: LandingInteractorUseCase.LandingInteractorUseCaseResult) =
        LandingInteractor.getInstance(mContext)!!.getLandingHome(landingInteractorUseCaseResult)


    fun getQuavaLiaDetails(
        mailBoxId: String,
        quavaLiaDetailsUseCase: QuavaLiaDetailsUseCase.QuavaLiaDetailsUseCaseResult
    ) = QuavaLiaDetailsInteractor.getInstance(mContext)!!.getQuavaLiaDetails(
        mailBoxId,
        quavaLiaDetailsUseCase
    )

    fun getBalance(getBalanceQrUseCase: GetBalanceUseCase.GetBalanceUseCaseResult) =
        GetBalanceInteractor.getInstance(mContext)!!.performGetBalance(getBalanceQrUseCase)

    fun getWalletLimit(walletLimitQrUseCase: WalletLimitUseCase.WalletLimitUseCaseResult) =
        WalletLimitInteractor.getInstance(mContext)!!.performGetWalletLimit(walletLimitQrUseCase)

    fun getQuavaLia(quavaLiaInteractorUseCaseResult: GetQuavaLiaInteractorUseCase.GetQuavaLiaInteractorUseCaseResult) =
        GetQuavaLiaInteractor.getInstance(mContext)!!.getQuavaLia(quavaLiaInteractorUseCaseResult)

    /**
     * Unlike the expression-bodied methods, this one and the four after it use ?. and return Unit.
     * If the interactor's getInstance returns null, no request is made and the callback is never
     * invoked.
     */
    fun getAllMailBoxList(
        offset: Int, limit: Int,
        getMailboxListUseCaseResult: GetMailboxListUseCase.GetMailboxListUseCaseResult
    ) {
        GetMailBoxListInteractor.getInstance(mContext)?.getAllMailBoxList(offset, limit, getMailboxListUseCaseResult)
    }

    /**
     * keyword, filterId, offset and limit are forwarded exactly as given, so any paging
     * arithmetic, such as advancing offset by limit, is left to the caller.
     */
    fun searchMailBoxList(
        keyword: String, filterId: String, offset: Int, limit: Int,
        searchMailboxListUseCaseResult: SearchMailboxListUseCase.SearchMailboxListUseCaseResult
    ) {
        SearchMailBoxListInteractor.getInstance(mContext)
            ?.getSearchMailBoxList(keyword, filterId, offset, limit, searchMailboxListUseCaseResult)
    }

    fun getMailBoxUnreadCount(mailBoxUnreadCountUseCaseResult: MailBoxUnreadCountUseCase.MailBoxUnreadCountUseCaseResult) {
        MailBoxUnreadCountInteractor.getInstance(mContext)?.getMailBoxUnreadCount(
            mailBoxUnreadCountUseCaseResult
        )
    }

    fun updateMailBoxUnreadStatus(
        mailBoxid: String, unreadStatus: Boolean,
        updateMailBoxUnreadStatusUseCaseResult: UpdateMailBoxUnreadStatusUseCase.UpdateMailBoxUnreadStatusUseCaseResult
    ) {
        UpdateMailBoxUnreadStatusInteractor.getInstance(mContext)
            ?.updateMailBoxUnreadStatus(mailBoxid, unreadStatus, updateMailBoxUnreadStatusUseCaseResult)
    }

    /**
     * receiptNumber is forwarded unchanged. With a null interactor nothing is requested and
     * shareReceiptUseCaseResult never hears back.
     */
    fun getShareReceipt(
        receiptNumber: String,
        shareReceiptUseCaseResult: ShareReceiptUseCase.ShareReceiptUseCaseResult
    ) {
        ShareReceiptInteractor.getInstance(mContext)
            ?.getShareReceipt(receiptNumber, shareReceiptUseCaseResult)
    }

    /**
     * All five filter arguments are nullable and are forwarded unchanged, nulls included. This
     * method neither validates nor formats the dates.
     */
    fun getDailySettlement(
        beginDate: String?,
        endDate: String?,
        merchantId: String?,
        showPie: String?,
        showBar: String?,
        dailySettlementUseCaseResult: DailySettlementUseCase.DailySettlementUseCaseResult
    ) = DailySettlementInteractor.getInstance(mContext)!!.getDailySettlement(
        beginDate,
        endDate,
        merchantId,
        showPie,
        showBar, dailySettlementUseCaseResult
    )

    /**
     * isCsv, startDate and endDate are passed through unparsed and unchecked. The interactor alone
     * decides what isCsv changes.
     */
    fun getDownloadSettlement(isCsv: Boolean, startDate: String,
        endDate: String, downloadSettlementUseCase: DownloadSettlementUseCase.DownloadSettlementUseCaseResult) =
        DownloadSettlementInteractor.getInstance(mContext)!!.getDownloadSettlement(isCsv, startDate,
            endDate, downloadSettlementUseCase)

    fun performVoidTransaction(payload: VoidTransactionPayload, voidTransactionInteractorUseCaseResult: VoidTransactionInteractorUseCase.VoidTransactionInteractorUseCaseResult) =
        VoidTransactionInteractor.getInstance(mContext)!!.voidTransaction(payload, voidTransactionInteractorUseCaseResult)


    fun postMiniStatement(payLoad: MiniStatementPayload, miniStatementCaseResult: MiniStatementUseCase.MiniStatementUseCaseResult) =
        MinitStatementInteractor.getInstance(mContext)!!.performPostMiniStatement(payLoad, miniStatementCaseResult)


    fun postVerifyPassword(currentPassword: String, verifyPasswordUseCaseResult: VerifyPasswordUseCase.VerifyPasswordUseCaseResult) =
        VerifyPasswordInteractor.getInstance(mContext)!!.verifyPassword(currentPassword, verifyPasswordUseCaseResult)


    fun getFAQList(faqUseCaseResult: GetFAQUseCase.GetFAQUseCaseResult) =
        SupportInteractor.getInstance(mContext)!!.getFAQ(faqUseCaseResult)


    fun performUpdateProfile(payload: UpdateProfilePayload,
                             updateProfileUseCaseResult: UpdateProfileUseCase.UpdateProfileUseCaseResult) =
        UpdateProfileInteractor.getInstance(mContext)!!.updateProfile(payload, updateProfileUseCaseResult)

     /**
      * Back to !!, so a null interactor here throws rather than being skipped silently like the
      * mailbox and share-receipt calls.
      */
     fun getFilterSearchList(filtersearchUseCase: FilterSearchListUseCase.FilterSearchListUseCaseResult) =
         FilterSearchListInteractor.getInstance(mContext)!!.getFilterSearchList(filtersearchUseCase)
}

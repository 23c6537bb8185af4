/*
 * Builds one Koin module with the view model definitions for the merchant, wallet, transaction,
 * profile and support screens, and exposes it as a property. A function object supplies the module
 * body: Koin runs it against a new Module when the module is created. Each registered lambda or
 * definition value runs later, once per resolution. Most inline definitions take only a Context
 * from the container, so any container that loads this module needs a Context binding.
 */
package app.di

import android.content.Context
import com.zenmelin.core.ui.ErrorViewModel
import com.zenmelin.core.ui.MerchantViewModel
import com.zenmelin.core.ui.webview.WebViewViewModel
import com.zenmelin.merchant.view.forgotpassword.ForgotPasswordViewModel
import com.zenmelin.merchant.view.home.HomeViewModel
import com.zenmelin.merchant.view.login.LoginViewModel
import com.zenmelin.merchant.view.onboarding.OnboardingViewModel
import com.zenmelin.merchant.view.splash.SplashViewModel
import com.zenmelin.profile.views.aboutboost.AboutBoostViewModel
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel
import com.zenmelin.profile.views.quavalia.QuavaLiaDetailViewModel
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel
import com.zenmelin.profile.views.editprofile.EditProfileViewModel
import com.zenmelin.profile.views.paymenturl.PaymentUrlViewModel
import com.zenmelin.profile.views.profile.ProfileHostViewModel
import com.zenmelin.profile.views.profile.ProfileViewModel
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel
import com.zenmelin.support.view.details.FAQDetailsViewModel
import com.zenmelin.support.view.history.FAQSharedViewModel
import com.zenmelin.support.view.list.FAQListViewModel
import com.zenmelin.transaction.views.shared.TransactionSharedViewModel
import com.zenmelin.transaction.views.statements.StatementViewModel
import com.zenmelin.transaction.views.transaction.TransactionViewModel
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrCodeViewModel
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormViewModel
import com.zenmelin.walletmodule.qr.staticqr.QrCodeViewModel
import com.zenmelin.walletmodule.receipt.PaymentStatusViewModel
import com.zenmelin.walletmodule.receipt.ReceiptViewModel
import com.zenmelin.walletmodule.tutorial.TutorialTransactionViewModel
import com.zenmelin.walletmodule.tutorial.TutorialWalletViewModel
import com.zenmelin.walletmodule.wallet.WalletActivityHostViewModel
import com.zenmelin.walletmodule.wallet.WalletViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the finished module, so callers refer to ViewModelModule.viewModelModule rather than
 * building the module themselves.
 */
object ViewModelModule {
    /**
     * Created once, when ViewModelModule is first accessed. module() runs the declaration straight
     * away, so all the definitions below are registered then. The view model instances are built
     * only when a screen asks for one.
     */
    val viewModelModule = module(moduleDeclaration = ViewModelDefinitions.instance)
    
    /**
     * Implements the module declaration as a function type instead of a lambda. invoke gets the
     * Module being built and registers definitions on it in place. It returns nothing and keeps no
     * state between calls.
     */
    private class ViewModelDefinitions : (Module) -> Unit {
        override fun invoke(module: Module) {
            // Every view model is registered as a factory definition without qualifier
            module.viewModel<FAQListViewModel>() {
                // Context is looked up in the container each time this view model is built. If no
                // Context is bound, the failure comes when the view model is resolved, not when
                // the module is registered.
                FAQListViewModel(
                    get<Context>()
                )
            }

            // A named definition value goes where an inline lambda would otherwise be. How the
            // instance is built is decided by that value, not by this function.
            module.viewModel(definition = FaqDetailsViewModelFactory)

            // Each resolution builds a new instance, so whether screens
            // share one depends on which ViewModelStoreOwner the caller resolves it from.
            module.viewModel(definition = FaqSharedViewModelFactory)

            module.viewModel(definition = SplashViewModelFactory)

            module.viewModel(definition = ForgotPasswordViewModelFactory)

            module.viewModel(definition = LoginViewModelFactory)

            module.viewModel(definition = OnboardingViewModelFactory)

            module.viewModel(definition = HomeViewModelFactory)

            module.viewModel<WalletViewModel>() {
                WalletViewModel(
                    get<Context>()
                )
            }

            module.viewModel(definition = QrCodeViewModelFactory)

            module.viewModel(definition = PaymentStatusViewModelFactory)

            module.viewModel(definition = ReceiptViewModelFactory)

            module.viewModel(definition = DynamicQrFormViewModelFactory)

            module.viewModel(definition = DynamicQrCodeViewModelFactory)

            module.viewModel<WalletActivityHostViewModel>() {
                WalletActivityHostViewModel(
                    get<Context>()
                )
            }

            module.viewModel(definition = TutorialWalletViewModelFactory)

            module.viewModel(definition = TransactionViewModelFactory)

            module.viewModel<TransactionHistoryViewModel>() {
                TransactionHistoryViewModel(
                    get<Context>()
                )
            }

            module.viewModel<TransactionSharedViewModel>() {
                // Has no dependencies, so it can be built even when the container has no Context
                // binding.
                TransactionSharedViewModel()
            }

            module.viewModel<StatementViewModel>() {
                StatementViewModel(
                    get<Context>()
                )
            }

            module.viewModel(definition = TutorialTransactionViewModelFactory)

            module.viewModel<ProfileViewModel>() {
                ProfileViewModel(
                    get<Context>()
                )
            }

            module.viewModel<ProfileHostViewModel>() {
                ProfileHostViewModel(
                    get<Context>()
                )
            }

            module.viewModel<EditProfileViewModel>() {
                EditProfileViewModel(
                    get<Context>()
                )
            }

            module.viewModel<ResetPasswordViewModel>() {
                ResetPasswordViewModel(
                    get<Context>()
                )
            }

            module.viewModel(definition = AboutBoostViewModelFactory)

            module.viewModel(definition = PaymentUrlViewModelFactory)

            module.viewModel<QuavaLiaViewModel>() {
                QuavaLiaViewModel(
                    get<Context>()
                )
            }

            module.viewModel<BusinessInfoViewModel>() {
                BusinessInfoViewModel(
                    get<Context>()
                )
            }

            module.viewModel<QuavaLiaDetailViewModel>() {
                QuavaLiaDetailViewModel(
                    get<Context>()
                )
            }

            module.viewModel<WebViewViewModel>() {
                // Unlike the definitions around it, this call names no type. The type comes from
                // the constructor parameter, so the container resolves whatever type that
                // parameter declares.
                WebViewViewModel(
                    get()
                )
            }

            module.viewModel(definition = ErrorViewModelFactory)

            module.viewModel<MerchantViewModel>() {
                MerchantViewModel(
                    get<Context>()
                )
            }
        }
        
        companion object {
            /**
             * The single declaration object passed to module(). It keeps no state, so sharing one
             * instance only saves creating another.
             */
            val instance = ViewModelDefinitions()
        }
        
    }
}

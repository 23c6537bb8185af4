/*
 * Koin definition lambda; each call builds a new OnboardingViewModel from the Context resolved in
 * the calling scope.
 */
package app.di

import android.content.Context
import com.zenmelin.merchant.view.onboarding.OnboardingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val OnboardingViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  OnboardingViewModel(context)
}

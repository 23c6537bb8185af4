/*
 * Process-wide slots for one instance each of the analytics and context-holder classes; every slot
 * starts null until a caller assigns it.
 */
package app.analytics

object AnalyticsRegistry {
    var contextHolderI: ContextHolderI? = null
    var paymentLinkAnalytics: PaymentLinkAnalytics? = null
    var contextHolderG: ContextHolderG? = null
    var contextHolderE: ContextHolderE? = null
    var onboardingAnalytics: OnboardingAnalytics? = null
    var contextHolderD: ContextHolderD? = null
    var contextHolderJ: ContextHolderJ? = null
}

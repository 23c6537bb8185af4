/*
 * Mutable, nullable page data that the pager adapter binds to one page.
 */
package app.onboarding.state

data class OnboardingModel(
    var title: String? = "",
    var content: String? = "",
    var imageUrl: String? = "",
    var imageResourceId: Int? = 0,
    var animationPath: String? = ""
)

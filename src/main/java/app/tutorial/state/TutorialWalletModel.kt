package app.tutorial.state

/**
 * models to display tutorials
 */
data class TutorialWalletModel(
    var title: String? = "",
    var subTitle: String? = "",
    var description: String? = "",
    var subDescription: String? = "",
    var imageUrl: String? = "",
    var imageResourceId: Int? = 0,
    var animationPath: String? = ""
)

package app.tutorial.state

/**
 * Models to display tutorials on transactions screen
 */
data class TutorialTransactionModel(
    var title: String? = "",
    var subTitle: String? = "",
    var description: String? = "",
    var imageUrl: String? = "",
    var imageResourceId: Int? = 0,
    var animationPath: String? = ""
)

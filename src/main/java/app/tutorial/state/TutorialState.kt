package app.tutorial.state

/**
 * Sealed root, so a when over TutorialState can be exhaustive without an else branch.
 */
sealed class TutorialState

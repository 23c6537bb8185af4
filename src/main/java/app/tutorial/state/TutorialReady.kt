package app.tutorial.state

/**
 * A stateless singleton subclass; it carries nothing beyond its type.
 */
object TutorialReady : TutorialState()

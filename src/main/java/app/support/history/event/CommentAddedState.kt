/*
 * Singleton UI state posted once a comment is added successfully.
 */
package app.support.history.event

object CommentAddedState : ViewState()

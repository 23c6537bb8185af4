/*
 * Singleton UI state posted when adding a comment returns an error.
 */
package app.support.history.event

object CommentFailedState : ViewState()

/*
 * Singleton UI state posted by RequestCallback once a request succeeds.
 */
package app.support.history.event

object RequestSentState : ViewState()

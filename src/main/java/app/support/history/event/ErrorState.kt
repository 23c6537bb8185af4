/*
 * Singleton UI state posted by RequestCallback when sending a request fails.
 */
package app.support.history.event

object ErrorState : ViewState()

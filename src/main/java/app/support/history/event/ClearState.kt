/*
 * Singleton UI state holding no data; all uses share one instance.
 */
package app.support.history.event

object ClearState : ViewState()

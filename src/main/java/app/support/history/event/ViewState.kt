/*
 * Sealed base of the UI states, so a when over them can be exhaustive.
 */
package app.support.history.event

sealed class ViewState

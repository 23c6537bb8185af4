/*
 * Data-free singleton ViewState, so every use shares one instance.
 */
package app.support.history.event

object ClosedState : ViewState()

/*
 * Data-free singleton ViewState; one shared instance stands for this state.
 */
package app.support.history.event

object IdleState2 : ViewState()

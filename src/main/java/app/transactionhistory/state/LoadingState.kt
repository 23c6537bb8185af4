package app.transactionhistory.state

/**
 * Posted for UNAUTHORIZED responses by both event observers.
 */
object LoadingState : OverlayMessage()

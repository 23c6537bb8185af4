package app.transactionhistory.state

/**
 * Posted for TIME_OUT responses by both event observers.
 */
object LoadingState : OverlayMessage()

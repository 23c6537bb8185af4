package app.wallet.ui

/**
 * WalletEvent is a sealed class of represent
 * the event state to the UI
 *
 */
sealed class WalletEvent

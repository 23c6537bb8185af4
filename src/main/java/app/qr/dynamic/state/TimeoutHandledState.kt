/*
 * Singleton QrState that QrResponseObserver posts for response status ordinal 4.
 */
package app.qr.dynamic.state

object TimeoutHandledState : QrState()

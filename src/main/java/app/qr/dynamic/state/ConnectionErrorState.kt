/*
 * Internal singleton QrState that QrResponseObserver posts for response status ordinal 3.
 */
package app.qr.dynamic.state

internal object ConnectionErrorState : QrState()

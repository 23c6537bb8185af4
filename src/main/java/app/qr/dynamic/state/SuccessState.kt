/*
 * Internal, payload-free singleton QrState, not visible to other modules.
 */
package app.qr.dynamic.state

internal object SuccessState : QrState()

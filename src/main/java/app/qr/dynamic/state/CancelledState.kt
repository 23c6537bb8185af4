/*
 * Payload-free singleton QrState; as an object, compared by identity.
 */
package app.qr.dynamic.state

object CancelledState : QrState()

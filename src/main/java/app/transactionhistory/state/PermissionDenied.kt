/*
 * Singleton OverlayMessage case, posted by ShareActionListener when external storage read
 * permission is not granted.
 */
package app.transactionhistory.state

internal object PermissionDenied : OverlayMessage()

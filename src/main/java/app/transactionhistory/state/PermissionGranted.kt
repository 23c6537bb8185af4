/*
 * Singleton OverlayMessage case, posted by ShareActionListener when read permission is held or not
 * required before API 23.
 */
package app.transactionhistory.state

internal object PermissionGranted : OverlayMessage()

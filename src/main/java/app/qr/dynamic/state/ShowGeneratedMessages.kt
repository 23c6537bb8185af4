/*
 * QrState carrying a mutable, nullable message; equality compares the message.
 */
package app.qr.dynamic.state

data class ShowGeneratedMessages(var msg: String?) : QrState()

/*
 * UI state naming the attachment that was deleted successfully.
 */
package app.support.history.event

data class SuccessDeleteAttachmentState(var attachment: String) : ViewState()

/*
 * UI state naming the attachment whose deletion failed.
 */
package app.support.history.event

data class FailedDeleteAttachmentState(var attachment: String) : ViewState()

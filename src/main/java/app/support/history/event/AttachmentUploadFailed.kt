/*
 * UI state carrying the error response of a failed upload, which may be null.
 */
package app.support.history.event

import com.zendesk.service.ErrorResponse

data class UploadFailedState(var errorResponse: ErrorResponse?) : ViewState()

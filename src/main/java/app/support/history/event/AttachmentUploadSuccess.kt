/*
 * UI state carrying the uploaded file and the upload response, which may be null.
 */
package app.support.history.event

import java.io.File
import zendesk.support.UploadResponse

data class UploadSuccessState(var file: File, var uploadResponse: UploadResponse?) : ViewState()

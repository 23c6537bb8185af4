// Stand-in for the Zendesk Support SDK's uploads (zendesk.support.UploadProvider, UploadResponse):
// an upload keeps the file (by its path) under a new token until deleteAttachment removes it or a
// request or comment takes it as an attachment.
package zendesk.support

import com.zendesk.service.ErrorResponseAdapter
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.util.UUID

class UploadResponse internal constructor(val token: String?)

class UploadProvider internal constructor() {
    private val uploads = HashMap<String, Attachment>()

    fun uploadAttachment(fileName: String, file: File, mimeType: String, callback: ZendeskCallback<UploadResponse>) {
        if (!file.isFile) return callback.fail(ErrorResponseAdapter("Cannot read $fileName", 422))
        val token = UUID.randomUUID().toString()
        val contentUrl = file.toURI().toString()
        val thumbnails = if (mimeType.startsWith("image/")) listOf(Attachment(contentUrl, emptyList())) else emptyList()
        uploads[token] = Attachment(contentUrl, thumbnails)
        callback.deliver(UploadResponse(token))
    }

    fun deleteAttachment(token: String, callback: ZendeskCallback<Void?>) {
        if (uploads.remove(token) == null) return callback.fail(ErrorResponseAdapter("Upload $token not found", 404))
        callback.deliver(null)
    }

    /** The uploads named by these tokens, each taken out of the store; unknown tokens are skipped. */
    internal fun take(tokens: List<String>?): List<Attachment> = tokens.orEmpty().mapNotNull { uploads.remove(it) }
}

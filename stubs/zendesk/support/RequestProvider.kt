// Stand-in for the Zendesk Support SDK's tickets (zendesk.support.RequestProvider and the request,
// comment and user types): requests the app creates are kept in memory, their description is
// the first comment, addComment appends to them, and getRequests/getComments list them back.
// Every request and comment is by the one anonymous end user.
package zendesk.support

import com.zendesk.service.ErrorResponseAdapter
import com.zendesk.service.ZendeskCallback
import java.util.Date

enum class RequestStatus { New, Open, Pending, Hold, Solved, Closed }

class Request internal constructor(
    val id: String?,
    val subject: String?,
    val description: String?,
    val status: RequestStatus?,
    val createdAt: Date?,
    updatedAt: Date?
) {
    var updatedAt: Date? = updatedAt
        internal set
}

class CreateRequest {
    @JvmField internal var subject: String? = null
    @JvmField internal var description: String? = null
    @JvmField internal var attachments: List<String>? = null

    fun setSubject(subject: String?) { this.subject = subject }

    fun setDescription(description: String?) { this.description = description }

    fun setAttachments(attachments: List<String>?) { this.attachments = attachments }
}

class EndUserComment {
    @JvmField internal var value: String? = null
    @JvmField internal var attachments: List<String>? = null

    fun setValue(value: String?) { this.value = value }

    fun setAttachments(attachments: List<String>?) { this.attachments = attachments }
}

/** What addComment returns. */
class Comment internal constructor()

class Attachment internal constructor(val contentUrl: String?, val thumbnails: List<Attachment>)

class CommentResponse internal constructor(
    val body: String?,
    val authorId: Long?,
    val createdAt: Date?,
    val attachments: List<Attachment>
)

class User internal constructor(val id: Long?, val name: String?, val isAgent: Boolean)

class CommentsResponse internal constructor(val comments: List<CommentResponse>, val users: List<User>)

class RequestProvider internal constructor(private val uploads: UploadProvider) {
    private val requests = LinkedHashMap<String, Request>()
    private val comments = HashMap<String, MutableList<CommentResponse>>()
    private val endUser = User(1L, null, false)

    /** status: comma-separated status names, e.g. "new,open". */
    fun getRequests(status: String, callback: ZendeskCallback<List<Request>>) {
        val wanted = status.split(",").map { it.trim().lowercase() }
        callback.deliver(requests.values.filter { it.status!!.name.lowercase() in wanted })
    }

    /**
     * Unlike the Zendesk SDK, which sends a new request to the server and can report a network or
     * server failure through onError, this stub always succeeds, with status New and ids counted
     * up from "1" in the order requests are created.
     */
    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>) {
        val now = Date()
        val created = Request((requests.size + 1).toString(), request.subject, request.description, RequestStatus.New, now, now)
        requests[created.id!!] = created
        comments[created.id] = mutableListOf(
            CommentResponse(request.description, endUser.id, now, uploads.take(request.attachments))
        )
        callback.deliver(created)
    }

    fun getComments(requestId: String, callback: ZendeskCallback<CommentsResponse>) {
        val list = comments[requestId] ?: return callback.fail(notFound(requestId))
        callback.deliver(CommentsResponse(ArrayList(list), listOf(endUser)))
    }

    fun addComment(requestId: String, comment: EndUserComment, callback: ZendeskCallback<Comment>) {
        val list = comments[requestId] ?: return callback.fail(notFound(requestId))
        val now = Date()
        list.add(CommentResponse(comment.value, endUser.id, now, uploads.take(comment.attachments)))
        requests[requestId]!!.updatedAt = now
        callback.deliver(Comment())
    }

    private fun notFound(requestId: String) = ErrorResponseAdapter("Request $requestId not found", 404)
}

/*
 * Carries a mailbox list response, a nullable source and a Scope receiver, compared by value.
 */
package app.events

import app.model.Scope
import app.response.MailBoxListResponse

data class AckGetAllMailBoxListEvent(
    val response: MailBoxListResponse,
    val source: String?,
    val receiver: Scope
)

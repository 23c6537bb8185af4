/*
 * Carries one possibly null FAQGroupItem paired with an Int position, plus an optional source and
 * the receiving Scope.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem

data class UpdateFAQListEvent(val position : Int, val payload: FAQGroupItem?, val source: String?, val receiver: Scope)

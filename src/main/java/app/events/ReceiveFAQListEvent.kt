/*
 * Carries a possibly null list of FAQGroupItem groups, with an optional source string and the
 * receiving Scope.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem

data class ReceiveFAQListEvent(val payload: ArrayList<FAQGroupItem>?, val source: String?, val receiver: Scope)

/*
 * Unlike the other responses in this package, the QuavaLia list here may be null.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia

data class AckGetQuavaLiaEvent(
    val response: ArrayList<QuavaLia>?,
    val source: String?,
    val receiver: Scope
)

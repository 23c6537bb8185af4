/*
 * Request with no parameters beyond a nullable source and a Scope receiver.
 */
package app.events

import app.model.Scope

data class GetAppConfigEvent(
    val source: String?,
    val receiver: Scope
)

/*
 * Carries a nullable DeeplinkQrPayload with a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.DeeplinkQrPayload

data class PostQrLinkGenerationLinkEvent(
    val payload: DeeplinkQrPayload?,
    val source: String?,
    val receiver: Scope
) {}

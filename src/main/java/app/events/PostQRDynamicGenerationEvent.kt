/*
 * Carries a nullable DynamicQrPayload with a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.DynamicQrPayload

data class PostQRDynamicGenerationEvent(
    val payload: DynamicQrPayload?,
    val source: String?,
    val receiver: Scope
) {

}

/*
 * Carries a nullable receipt number string, a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope

data class PostGetShareReceipt(
    val receiptNum: String?,
    val source: String?,
    val receiver: Scope
) {

}

/*
 * Carries no payload, only a nullable source and the receiving Scope; equality compares both.
 */
package app.events

import app.model.Scope

data class GetWalletBalanceEvent(
    val source: String?,
    val receiver: Scope
)

/*
 * Immutable data class holding a wallet-balance response, a nullable source and the receiving
 * Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseJ

data class AckGetWalletBalanceEvent(val response: ApiResponseJ, val source: String?, val receiver: Scope)

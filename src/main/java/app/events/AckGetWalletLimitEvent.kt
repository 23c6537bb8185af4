/*
 * Holds a wallet-limit response, which, unlike the other response events, may be null, alongside
 * the source and Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseK

data class AckGetWalletLimitEvent(val response: ApiResponseK?, val source: String?, val receiver: Scope)

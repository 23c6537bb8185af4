/*
 * Immutable data class holding a search-filter-list response, a nullable source and the receiving
 * Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseH

data class AckGetSearchFilterListEvent(val response: ApiResponseH, val source: String?, val receiver: Scope)

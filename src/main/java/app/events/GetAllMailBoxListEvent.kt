/*
 * Carries search filters and Int paging; keyword and filterId may be null, page values may not.
 */
package app.events

import app.model.Scope

data class GetAllMailBoxListEvent(
    val keyword: String?,
    val filterId: String?,
    val pageSize: Int,
    val pageNumber: Int,
    val source: String?,
    val receiver: Scope
)

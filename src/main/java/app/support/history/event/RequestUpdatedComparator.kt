/*
 * Sorts requests by update time, newest first; when either update time is null the pair compares
 * as equal.
 */
package app.support.history.event

import zendesk.support.Request

object RequestUpdatedComparator : Comparator<Request> {
    override fun compare(o1: Request?, o2: Request?): Int {
        if (o1!!.updatedAt != null && o2!!.updatedAt != null) {
            val updatedAt = o2.updatedAt
            return updatedAt!!.compareTo(o1.updatedAt)
        }
        return 0
    }
}

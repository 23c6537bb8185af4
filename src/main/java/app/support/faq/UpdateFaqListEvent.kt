/*
 * Carries the FAQ group list, and its equality, hash and text form depend only on that list.
 */
package app.support.faq

import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem

class UpdateFaqListEvent(
    var items: ArrayList<FAQGroupItem>?
) : FaqListEvent() {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateFaqListEvent) return false
        // Lists are compared with equals, so two events holding equal lists, or two null lists,
        // are equal.
        if (items != other.items) return false
        return true
    }
    
    override fun hashCode(): Int {
        // Returns 0 for a null list, which keeps the hash consistent with equals.
        return items?.hashCode() ?: 0
    }
    
    override fun toString(): String {
        return StringBuilder()
            .append("UpdateFaqList(data=")
            .append(items)
            .append(")")
            .toString()
    }
}

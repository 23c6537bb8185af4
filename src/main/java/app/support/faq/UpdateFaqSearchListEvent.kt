/*
 * Carries the FAQ search models, and its equality, hash and text form depend only on that list.
 */
package app.support.faq

import com.zenmelin.support.model.FAQSearchModel

class UpdateFaqSearchListEvent(
    var items: List<FAQSearchModel>?
) : FaqListEvent() {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateFaqSearchListEvent) return false
        // Two events holding equal lists, or two null lists, are equal, which matches the 0 hash
        // used for null.
        if (items != other.items) return false
        return true
    }
    
    override fun hashCode(): Int {
        return items?.hashCode() ?: 0
    }
    
    override fun toString(): String {
        return StringBuilder()
            .append("UpdateFaqSearchList(data=")
            .append(items)
            .append(")")
            .toString()
    }
}

/*
 * Search entry with a topic key and display text. Equality and hashing use both fields, while the
 * inherited title always starts as null.
 */
package app.search.list

import android.text.SpannableString

class SearchTopicsModel2(
    var topic: String? = null,
    var text: SpannableString? = null
) : BaseSearchItem(null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTopicsModel2) return false

        if (topic != other.topic) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topic?.hashCode() ?: 0
        // Combines the two hashes with the usual multiplier of 31; a null field counts as 0.
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchTopicsModel(topic=$topic, string=$text)"
    }
}

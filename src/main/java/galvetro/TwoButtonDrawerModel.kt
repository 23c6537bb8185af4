package galvetro

import android.util.ArrayMap

/**
 * TwoButtonDrawerModel
 * secondaryDrawerImplementation
 * @property titleTop headerTitle
 * @property titleBig bodyTitle
 * @property description bodyDescription
 * @property primaryButtonTitle primaryButtonTitle
 * @property secondaryButtonTitle secondaryButtonTitle
 * @property arrayMap array Map
 * @constructor TwoButtonDrawerModel
 */
class TwoButtonDrawerModel(
    var titleTop: String? = null,
    var titleBig: String? = null,
    var description: String? = null,
    var primaryButtonTitle: String? = null,
    var secondaryButtonTitle: String? = null,
    map: ArrayMap<String, String>? = null
) {
    // arrayMap starts out as the map passed to the constructor.
    var arrayMap: ArrayMap<String, String>? = map

    /**
     * Compares the same six fields that hashCode uses; any field added to one must be added to
     * both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoButtonDrawerModel) return false
        return titleTop == other.titleTop &&
                titleBig == other.titleBig &&
                description == other.description &&
                primaryButtonTitle == other.primaryButtonTitle &&
                secondaryButtonTitle == other.secondaryButtonTitle &&
                arrayMap == other.arrayMap
    }

    /**
     * Folds each field with multiplier 31; a null field contributes 0. arrayMap is mutable, so
     * changing it alters the hash of a model already held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = titleTop?.hashCode() ?: 0
        result = 31 * result + (titleBig?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (primaryButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (secondaryButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (arrayMap?.hashCode() ?: 0)
        return result
    }

    /**
     * The map given to the constructor appears here through arrayMap.
     */
    override fun toString(): String =
        "TwoButtonDrawerModel(titleTop=$titleTop, titleBig=$titleBig, description=$description, " +
                "primaryButtonTitle=$primaryButtonTitle, secondaryButtonTitle=$secondaryButtonTitle, " +
                "arrayMap=$arrayMap)"
}

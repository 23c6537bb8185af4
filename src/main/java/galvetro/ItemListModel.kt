/*
 * Holds a title, subtitle and optional body and string items.
 */
package galvetro

open class ItemListModel (
    var title: String?,
    var subtitle: String?,
    var body: String? = null,
    var items: ArrayList<String>? = null
)

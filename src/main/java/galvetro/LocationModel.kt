/*
 * Holds a location name, optional address parts and active flag.
 */
package galvetro

open class LocationModel (
    var locationName: String,
    var addressLine: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    var active: Boolean
)

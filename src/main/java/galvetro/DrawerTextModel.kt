package galvetro

/**
 * DrawerTextModel
 * drawerImplementation
 * @property title headerTitle
 * @property secondaryTitle bodyTitle
 * @property description bodyDescription
 * @constructor DrawerTextModel
 */
open class DrawerTextModel (
    var title: String,
    var secondaryTitle: String,
    var description: String
)

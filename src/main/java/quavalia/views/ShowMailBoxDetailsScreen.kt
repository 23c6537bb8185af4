/*
 * State holding a nullable mailbox id; equality compares that id.
 */
package quavalia.views

data class ShowMailBoxDetailsScreen (var id : String?) : QuavaLiaState()

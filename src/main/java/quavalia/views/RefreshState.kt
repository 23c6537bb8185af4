/*
 * Stateless singleton QuavaLiaState, one shared instance compared by identity.
 */
package quavalia.views

object RefreshState: QuavaLiaState()

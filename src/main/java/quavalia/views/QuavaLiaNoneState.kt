/*
 * Stateless singleton QuavaLiaState that the observers post when a response reports no network.
 */
package quavalia.views

object QuavaLiaNoneState : QuavaLiaState()

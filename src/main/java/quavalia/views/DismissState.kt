/*
 * Stateless singleton QuavaLiaState; every reference points to the same instance.
 */
package quavalia.views

object DismissState: QuavaLiaState()

/*
 * Stateless singleton state that the mailbox observer posts for ordinal-2 errors.
 */
package quavalia.views

object ErrorState: QuavaLiaState()

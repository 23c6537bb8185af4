/*
 * Stateless singleton state that the merchant observer posts for ordinal-2 errors.
 */
package quavalia.views

object ApiErrorState: QuavaLiaState()

/*
 * A single shared instance extending UiState, with no fields.
 */
package app.support.dialog

internal object AltState : UiState()

/*
 * Another single shared UiState instance with no fields.
 */
package app.support.dialog

internal object DefaultState : UiState()

/*
 * Empty abstract base type for the states that StateObserver passes to ErrorActivity.handleState.
 */
package app.support.dialog

abstract class UiState

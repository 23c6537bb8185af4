/*
 * Declares the sealed root type for every statement screen state.
 */
package app.transaction.statement.state

sealed class StatementState

/*
 * Singleton statement state for the error case, carrying no data.
 */
package app.transaction.statement.state

object ErrorState : StatementState()

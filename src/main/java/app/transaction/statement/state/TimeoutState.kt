/*
 * Singleton statement state for the timeout case, carrying no data.
 */
package app.transaction.statement.state

object TimeoutState : StatementState()

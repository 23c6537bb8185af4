/*
 * Singleton statement state for the unauthorized case, carrying no data.
 */
package app.transaction.statement.state

object UnauthorizedState : StatementState()

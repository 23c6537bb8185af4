/*
 * Singleton statement state for the empty case, carrying no data.
 */
package app.transaction.statement.state

object EmptyState : StatementState()

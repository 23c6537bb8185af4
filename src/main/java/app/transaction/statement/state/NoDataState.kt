/*
 * Singleton statement state for the no-data case, carrying no data.
 */
package app.transaction.statement.state

object NoDataState: StatementState()

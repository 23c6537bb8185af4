/*
 * Singleton statement state for the validation-error case, carrying no data.
 */
package app.transaction.statement.state

object ValidationErrorState : StatementState()

/*
 * Statement state carrying an optional timeout message, which may be null.
 */
package app.transaction.statement.state

data class Timeout(val timeoutMsg: String?) : StatementState()

/*
 * A singleton subtype of the sealed LoginState that carries no data.
 */
package app.merchant.login.state

object LoginIdleState : LoginState()

/*
 * The sealed root of the login UI states, whose subtypes must share its package and module.
 */
package app.merchant.login.state

sealed class LoginState

/*
 * Sealed base of all screen states, letting a when over them be exhaustive.
 */
package app.profile.resetpassword.state

sealed class ResetPasswordState

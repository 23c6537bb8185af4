/*
 * Posted while a forgot-password request is in flight, before its answer.
 */
package app.profile.resetpassword.state

object LoadingState : ResetPasswordState()

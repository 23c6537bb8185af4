/*
 * Posted when a forgot-password response comes back UNAUTHORIZED.
 */
package app.profile.resetpassword.state

object UnauthorizedState : ResetPasswordState()

/*
 * Resting state the status observer posts when verification succeeds.
 */
package app.profile.resetpassword.state

object IdleState : ResetPasswordState()

/*
 * A singleton forgot-password state, posted when the response status ordinal is 0.
 */
package f.a.e.i.forgotpassword

object ForgotPasswordLoadingState : ForgotPasswordState()

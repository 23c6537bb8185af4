/*
 * A singleton forgot-password state, posted when the response status ordinal is 5.
 */
package f.a.e.i.forgotpassword

object ForgotPasswordIdleState : ForgotPasswordState()

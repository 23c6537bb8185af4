/*
 * A singleton forgot-password state, posted when the response status ordinal is 4.
 */
package f.a.e.i.forgotpassword

object ForgotPasswordErrorState : ForgotPasswordState()

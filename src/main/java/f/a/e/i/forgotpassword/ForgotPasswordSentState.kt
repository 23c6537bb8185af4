/*
 * A singleton subtype of ForgotPasswordState that carries no data.
 */
package f.a.e.i.forgotpassword

object ForgotPasswordSentState : ForgotPasswordState()

/*
 * The sealed root of the forgot-password UI states, whose subtypes must share its package and
 * module.
 */
package f.a.e.i.forgotpassword

sealed class ForgotPasswordState

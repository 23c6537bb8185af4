/*
 * A ProfileState with an optional timeout message; instances with equal messages are equal.
 */
package app.profile.ui

data class Timeout(val timeoutMsg: String?) : ProfileState()

/*
 * A ProfileState with a mutable, nullable message text; equality uses its current value.
 */
package app.profile.ui

data class SuccessSharedMessagesWithPaymentLink(var generatedMessagesWithLink: String?) : ProfileState()

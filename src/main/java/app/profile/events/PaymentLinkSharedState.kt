package app.profile.events

/**
 * View state carrying the generated payment link message to share.
 */
internal data class PaymentLinkSharedState(var generatedMsg: String?)  :
    PaymentUrlState() {
    /**
     * Prints as SuccessMessagesWithPaymentLink rather than the class name.
     */
    override fun toString(): String = "SuccessMessagesWithPaymentLink(generatedMsg=$generatedMsg)"
}

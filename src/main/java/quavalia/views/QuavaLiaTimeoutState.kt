/*
 * Timeout UI state, which the observers build only from a non-null message.
 */
package quavalia.views

data class QuavaLiaTimeoutState(val timeoutMessage: String?): QuavaLiaState() {

    override fun toString() = "Timeout(timeoutMsg=$timeoutMessage)"
}

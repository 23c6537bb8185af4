/*
 * UI state carrying fetched mail details; QuavaLiaDetailEventObserver posts it on success.
 */
package quavalia.views

import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails

data class QuavaLiaDetailsSuccessState(
    var quavaLiaDetails: QuavaLiaDetails?
): QuavaLiaState() {

    override fun toString() = "SuccessGetMailDetails(quavaLiaDetails=$quavaLiaDetails)"
}

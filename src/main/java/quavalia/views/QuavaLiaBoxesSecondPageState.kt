/*
 * UI state carrying the mailboxes of a second loaded page; toString labels it
 * SuccessLoadSecondPage.
 */
package quavalia.views

import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes

data class QuavaLiaBoxesSecondPageState(
    var quavaLiaBoxes: QuavaLiaBoxes?
) : QuavaLiaState() {

    override fun toString() = "SuccessLoadSecondPage(quavaLiaBoxes=$quavaLiaBoxes)"
}

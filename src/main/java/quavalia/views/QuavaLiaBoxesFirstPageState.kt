/*
 * UI state carrying the mailboxes of the first loaded page; toString labels it
 * SuccessLoadFirstPage.
 */
package quavalia.views

import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes

data class QuavaLiaBoxesFirstPageState(
    var quavaLiaBoxes: QuavaLiaBoxes?
) : QuavaLiaState() {

    override fun toString() = "SuccessLoadFirstPage(quavaLiaBoxes=$quavaLiaBoxes)"
}

/*
 * Holds what a drawer listing support options needs: the inflater, an optional ButtonListListener
 * that receives a chosen SupportOption, the item model and the option list. confirmUserAction
 * hands an action code and this holder to ContactOptionClickListener.
 */
package app.calendar.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.options.SupportOption
import galvetro.ItemListModel
import unnamed.ContactOptionClickListener

class ButtonListView(private val layoutInflater: LayoutInflater,
                     val listener: ButtonListListener?,
                     context: Context,
                     val model: ItemListModel, val buttonList: List<SupportOption>) {

    interface ButtonListListener {
        fun onButtonClick(option: SupportOption)
    }


    var view: View? = null

    /** Runs the action with this code, as BottomSheetDrawerDialog numbers this drawer's controls. */
    fun confirmUserAction(kind: Int) = ContactOptionClickListener(kind, this).onClick(view)
}

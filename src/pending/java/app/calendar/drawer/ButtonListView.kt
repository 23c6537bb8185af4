package app.calendar.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.options.SupportOption
import galvetro.ItemListModel

/**
 * context is only a constructor argument and is not kept.
 */
class ButtonListView(private val layoutInflater: LayoutInflater,
                     private val listener: ButtonListListener?,
                     context: Context,
                     private val model: ItemListModel, private val buttonList: List<SupportOption>) {

    interface ButtonListListener {
        /**
         * Passes back the SupportOption whose button was tapped.
         */
        fun onButtonClick(option: SupportOption)
    }


    private var view: View? = null
}

package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.TwoButtonDrawerModel

/**
 * enum is only a constructor argument and is not kept.
 */
class DrawerView(
    private val layoutInflater: LayoutInflater,
    private val listener: DrawerListener?,
    private val model: TwoButtonDrawerModel,
    enum: String
) {

    private var view: View? = null

    /**
     * Callbacks for the primary and secondary buttons and for closing.
     */
    interface DrawerListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
        fun onClose()
    }


}

package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.TwoButtonDrawerModel
import unnamed.CallbackClickListener

/**
 * enum is only a constructor argument and is not kept.
 */
class DrawerView(
    private val layoutInflater: LayoutInflater,
    val listener: DrawerListener?,
    val model: TwoButtonDrawerModel,
    enum: String
) {

    var view: View? = null

    /** Runs the action with this code, as BottomSheetDrawerDialog numbers this drawer's controls. */
    fun confirmUserAction(kind: Int) = CallbackClickListener(kind, this).onClick(view)

    /**
     * Callbacks for the primary and secondary buttons and for closing.
     */
    interface DrawerListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
        fun onClose()
    }


}

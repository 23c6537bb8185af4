package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.TwoButtonDrawerModel
import unnamed.OptionClickListener

/**
 * Backs a three-option period drawer. enumType is a plain constructor parameter and is not kept as
 * a property.
 */
class PeriodDrawerPresenter(
    val inflater: LayoutInflater?,
    val listener: PeriodOptionListener?,
    val drawerModel: TwoButtonDrawerModel,
    enumType: String
) {



    var view : View? = null

    /** Runs the action with this code, as BottomSheetDrawerDialog numbers this drawer's controls. */
    fun confirmUserAction(kind: Int) = OptionClickListener(kind, this).onClick(view)

    // interface callback
    public interface PeriodOptionListener {
        fun onFirstOption()
        fun onSecondOption()
        fun onThirdOption()
    }



}

package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.TwoButtonDrawerModel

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

    // interface callback
    public interface PeriodOptionListener {
        fun onFirstOption()
        fun onSecondOption()
        fun onThirdOption()
    }



}

package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.DrawerTextModel

class SubTypeDrawerPresenter(

    val inflater: LayoutInflater?,
    val listener: SubTypeOptionListener?,
    val drawerModel: DrawerTextModel?,
    val subType: String
) {

    /**
     * Callbacks for the two options of the sub-type drawer.
     */
    public interface SubTypeOptionListener {
        fun onFirstOption()
        fun onSecondOption()
    }

    var view : View? = null
}

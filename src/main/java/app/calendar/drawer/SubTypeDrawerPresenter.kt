/*
 * Holds a layout inflater, an optional listener for two options, a text model, a type string and a
 * view that is set later.
 */
package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.DrawerTextModel

class SubTypeDrawerPresenter(

    val layoutInflater: LayoutInflater,
    val listener: SubTypeOptionListener?,
    val model: DrawerTextModel,
    val type: String
) {

    public interface SubTypeOptionListener {
        fun onFirstOption()
        fun onSecondOption()
    }

    lateinit var view : View
}

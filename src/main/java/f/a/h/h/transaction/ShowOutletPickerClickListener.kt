/*
 * Opens the outlet picker with the fragment's tab titles, handling the choice with
 * OutletPickerListener.
 */
package f.a.h.h.transaction

import android.view.View

class ShowOutletPickerClickListener(val observer: OutletsObserver) : View.OnClickListener {

    override fun onClick(view: View) {
        observer.fragment.showOutletPicker(OutletPickerListener(observer.fragment), observer.fragment.tabTitles)
    }
}

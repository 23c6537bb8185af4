/*
 * Applies a date range picked in the calendar drawer: marks the fragment as using a custom date,
 * updates the date labels, reloads settlements for the range, posts the filter to the shared view
 * model and closes the dialog held in dialogRef.
 */
package f.a.h.h.transaction

import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.CalendarSelectionModel
import app.calendar.drawer.DateRangeDrawerPresenter
import app.transaction.model.CalendarFilter
import com.zenmelin.transaction.views.transaction.TransactionFragment
import kotlin.jvm.internal.Ref

class CalendarSelectionListener(val fragment: TransactionFragment, val dialogRef: Ref.ObjectRef<BottomSheetDrawerDialog>) : DateRangeDrawerPresenter.SelectionListener {
    override fun onSelected(data: CalendarSelectionModel) {
        fragment.isCustomDate = true
        fragment.mCalendarSelectionModel = data
        with(fragment.viewModel) {
            yesterdayLabelLiveData.postValue(data.displayDateLabel)
            yesterdayDateLiveData.postValue(data.displayDate)
            // The "All Outlet" entry is queried by its objectId, any other outlet by its id as a
            // string.
            loadSettlement(data.dateFrom, data.dateTo, if (outletLiveData.value?.name == "All Outlet") outletLiveData.value?.objectId!!
            else outletLiveData.value?.id.toString())
        }
        fragment.sharedViewModel.event.postValue(CalendarFilter(data.dateFrom, data.dateTo))
        dialogRef.element.dismiss()
    }

}

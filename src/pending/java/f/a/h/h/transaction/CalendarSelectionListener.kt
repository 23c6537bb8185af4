package f.a.h.h.transaction

import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.CalendarSelectionModel
import app.calendar.drawer.SelectionListener
import app.transaction.model.CalendarFilter
import com.zenmelin.transaction.views.shared.TransactionSharedViewModel
import com.zenmelin.transaction.views.transaction.TransactionFragment
import kotlin.jvm.internal.Ref

class CalendarSelectionListener(val fragment: TransactionFragment, val dialogRef: Ref.ObjectRef<BottomSheetDrawerDialog>) : SelectionListener {
    override fun onSelected(data: CalendarSelectionModel) {
        // Set before loading, so the tab and outlet observers stop replacing the custom range.
        fragment.isCustomDate = true
        fragment.calendarSelectionModel = data
        with(fragment.viewModel) {
            yesterdayLabelLiveData.postValue(data.displayDateLabel)
            yesterdayDateLiveData.postValue(data.displayDate)
            // The "All Outlet" entry must have an objectId or !! throws. Other outlets are sent by
            // id.
            loadSettlement(data.dateFrom, data.dateTo, if (outletLiveData.value?.name == "All Outlet") outletLiveData.value?.objectId!!
            else outletLiveData.value?.id.toString())
        }
        (fragment.sharedViewModel.value as TransactionSharedViewModel).dateFilter.postValue(CalendarFilter(data.dateFrom, data.dateTo))
        // Dismissed last, after the range has been loaded and shared through the shared view
        // model.
        dialogRef.element.dismiss()
    }

}

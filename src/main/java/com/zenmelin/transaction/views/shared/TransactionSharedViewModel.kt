/*
 * Holds three observable values shared between transaction screens: a selected Outlet, a
 * CalendarFilter event and a Unit-valued message signal.
 */
package com.zenmelin.transaction.views.shared

import androidx.lifecycle.MutableLiveData
import app.transaction.model.CalendarFilter
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.base.viewmodel.BaseViewModel

class TransactionSharedViewModel : BaseViewModel() {

    val outlet = MutableLiveData<Outlet>()

    val event = MutableLiveData<CalendarFilter>()

    val message = MutableLiveData<Unit>()
}

/*
 * Observer that casts each emitted value to UiState and passes it, with the bound activity, to
 * ErrorActivity.handleState.
 */
package app.support.dialog

import androidx.lifecycle.Observer
import com.zenmelin.core.ui.ErrorActivity

class StateObserver<T>(private val activity: ErrorActivity) : Observer<T> {

    override fun onChanged(t: T) {
        ErrorActivity.handleState(activity, t as UiState)
    }

}

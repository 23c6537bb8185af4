package quavalia.views

import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.profile.views.quavalia.QuavaLiaFragment
import androidx.lifecycle.Observer
import java.util.ArrayList

class QuavaLiaFilterListObserver(private val fragment: QuavaLiaFragment): Observer<Any> {

    override fun onChanged(filterList: Any) {
        // A null or empty list leaves the current filters and the menu state untouched.
        filterList as List<*>?
        if (!filterList.isNullOrEmpty()) {
            // No clear() of the old list: a filter dialog already shown still indexes it.
            fragment.setFilterMenuEnabled(true)
            // The list must be an ArrayList at runtime or this cast throws.
            fragment.setFilterList(filterList as ArrayList<FilterSearchList>)
        }
    }
}

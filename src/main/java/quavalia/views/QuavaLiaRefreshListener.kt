/*
 * Swipe handler that sets the view model's loading flag, then reruns the fragment's search with
 * its page size and current page, but only when searchText and filterId are both non-null.
 */
package quavalia.views

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmelin.profile.views.quavalia.QuavaLiaFragment
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel

class QuavaLiaRefreshListener(private val fragment: QuavaLiaFragment): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (fragment.viewModel as QuavaLiaViewModel).isLoading = true
        fragment.searchText?.let { searchText ->
            fragment.filterId?.let { filterId ->
                (fragment.viewModel as QuavaLiaViewModel).search(
                    searchText,
                    filterId,
                    fragment.pageSize,
                    fragment.currentPage)
            }
        }
        // The spinner stops at once, whether or not a search was started.
        if (fragment.binding.refreshLayout.isRefreshing) {
            fragment.binding.refreshLayout.isRefreshing = false
        }
    }
}

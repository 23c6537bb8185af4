/*
 * Pages a mailbox list as the user scrolls: when the last loaded row is on screen and neither the
 * loading nor the last-page flag is set, it advances the fragment's page counter and, if a search
 * text and filter id exist, broadcasts a request for that page over RxBus. Both flags are static
 * on QuavaLiaFragment, so all instances share them; this class sets the loading flag but never
 * clears it.
 */
package app.quavalia.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelin.apisdk.utils.rxbus.RxBus;
import com.zenmelin.profile.views.quavalia.QuavaLiaFragment;
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel;

import app.events.GetAllMailBoxListEvent;
import app.model.Scope;
import quavalia.views.IdleState;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;
    public QuavaLiaFragment fragment;

    public InfiniteScrollListener(LinearLayoutManager layoutManager, QuavaLiaFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }


    // Requests the next page of mails once the end of the list has been reached.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // The end counts as reached when visible rows plus the first visible index cover the item
        // count, e.g. 10 visible from index 40 of 50 gives 50 >= 50; the index is -1 when nothing
        // is laid out.
        if (!QuavaLiaFragment.isRefreshing && !QuavaLiaFragment.isLastPage && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0) {
            // Set before posting so later scroll callbacks skip until the flag is cleared.
            QuavaLiaFragment.isRefreshing = true;
            fragment.currentPage++;
            String searchText = fragment.searchText;
            if (searchText != null) {
                String filterText = fragment.filterId;
                if (filterText != null) {
                    QuavaLiaViewModel viewModel = fragment.getViewModel();
                    int pageSize = fragment.pageSize;
                    int currentPage = fragment.currentPage;
                    viewModel.getMutableUiState().postValue(IdleState.INSTANCE);
                    RxBus rxBus = RxBus.Companion.getInstance();
                    String source = QuavaLiaViewModel.class.getSimpleName();
                    rxBus.post(new GetAllMailBoxListEvent(searchText, filterText, pageSize, currentPage, source, Scope.CORE));
                }
            }
        }
    }
}

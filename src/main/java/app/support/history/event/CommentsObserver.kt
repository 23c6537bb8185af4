/*
 * Rebuilds the comment list on each change of the comments LiveData. It builds a new
 * CommentAdapter from the comments and the view model's users, stores it on the fragment, and
 * attaches it with a fresh LinearLayoutManager to lvComments.
 */
package app.support.history.event

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.adapter.CommentAdapter
import com.zenmelin.support.R
import com.zenmelin.support.view.history.FAQSharedViewModel
import com.zenmelin.support.view.history.ViewRequestFragment
import zendesk.support.CommentResponse

class CommentsObserver(val fragment: ViewRequestFragment) : Observer<List<CommentResponse>> {

    override fun onChanged(comments: List<CommentResponse>) {
        fragment.adapter = CommentAdapter(
            comments,
            fragment.requireContext(),
            (fragment.viewModel!! as FAQSharedViewModel).users!!
        )
        val layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.requireView().findViewById<RecyclerView>(R.id.lvComments).layoutManager = layoutManager
        fragment.requireView().findViewById<RecyclerView>(R.id.lvComments).adapter = fragment.adapter
    }

}

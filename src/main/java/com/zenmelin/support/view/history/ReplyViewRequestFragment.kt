/*
 * Lets the user write a reply to an existing support request, attach up to three images and send
 * it as a comment. The view model's uiStateLive is observed through ReplyStateObserver, and the
 * companion's handleUiState turns each ViewState into UI work: opening the image picker, checking
 * and posting the comment, showing a topic picker drawer, or updating the attachment list. Picked
 * images come back through onActivityResult and are resolved to a file path that the view model
 * uploads. Upload and delete states then add or remove entries in the attachments map that is
 * shared with the adapter.
 */
package com.zenmelin.support.view.history

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.dialog.BaseVmFragment
import app.ui.dialog.BottomSheetDrawerDialog
import app.support.adapter.AttachmentAdapter
import app.support.adapter.SearchTopicAdapter
import app.support.databinding2.ViewRequestBindingBase
import app.support.history.event.ClearState
import app.support.history.event.CommentAddedState
import app.support.history.event.CommentCallback
import app.support.history.event.CommentFailedState
import app.support.history.event.EmptyState
import app.support.history.event.FailedDeleteAttachmentState
import app.support.history.event.IdleState
import app.support.history.event.NavigateToRepliesRunnable
import app.support.history.event.RefreshState
import app.support.history.event.ReplyStateObserver
import app.support.history.event.ReplyTopicObserver
import app.support.history.event.RetryState
import app.support.history.event.SearchObserver
import app.support.history.event.SearchResetClickListener
import app.support.history.event.SearchTextWatcher
import app.support.history.event.SuccessDeleteAttachmentState
import app.support.history.event.UploadFailedState
import app.support.history.event.UploadSuccessState
import app.support.history.event.ViewState
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.support.R
import com.zendesk.service.SafeZendeskCallback
import unnamed.TopicPickerClickListener
import zendesk.support.EndUserComment

class ReplyViewRequestFragment :
    BaseVmFragment<ViewRequestBindingBase, FAQSharedViewModel>(
        R.layout.fragment_create_ticket,
        FAQSharedViewModel::class
    ) {

    /**
     * Must be set before an EmptyState arrives, since that branch hands it to the drawer's list.
     */
    lateinit var searchAdapter: SearchTopicAdapter
    /**
     * Read from the REQUEST_ID argument in onActivityCreated; if the fragment has no arguments it
     * stays unset, and the send path in RefreshState throws on access.
     */
    lateinit var requestId: String
    /**
     * Maps an upload token to the file name shown for it, and the token keys are what gets
     * attached to the comment. It is null until onActivityCreated creates it.
     */
    var attachments: HashMap<String, String>? = null
    lateinit var adapter: AttachmentAdapter
    /**
     * Put back into the message field, with the cursor at its end, each time onActivityCreated
     * runs.
     */
    var messageDraft = ""
    var titleDraft = ""
    /**
     * Created fresh on each EmptyState; getDrawer gives static access to it, and reading it before
     * the first EmptyState throws.
     */
    lateinit var drawer: BottomSheetDrawerDialog

    companion object {
        @JvmStatic
        fun getDrawer(fragment: ReplyViewRequestFragment): BottomSheetDrawerDialog = fragment.drawer

        fun handleUiState(fragment: ReplyViewRequestFragment, uiState: ViewState) {
            when (uiState) {
                is IdleState -> {
                    fragment.hideProgress()
                }

                is ClearState -> {
                    // With 0, 1 or 2 attachments the gallery picker opens, and at 3 a toast is
                    // shown instead, so the limit is checked before picking. Request code 100 must
                    // match the check in onActivityResult.
                    if (fragment.attachments!!.size < 3) {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        fragment.startActivityForResult(intent, 100)
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.label_max_three_attachments,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                is CommentAddedState -> {
                    fragment.hideProgress()
                    // Posting defers navigation until the current state dispatch has finished.
                    fragment.view?.post(NavigateToRepliesRunnable(fragment))
                }

                is CommentFailedState -> {
                    fragment.hideProgress()

                }

                is RetryState -> {
                    fragment.showProgress()
                }

                is RefreshState -> {
                    val etMessage = fragment.requireView().findViewById<EditTextPlain>(R.id.etMessage)
                    // An empty message only shows the error label, and nothing is sent.
                    if (etMessage.text.toString().isEmpty()) {
                        val tvError = fragment.requireView().findViewById<TextView>(R.id.tvMessageError)
                        tvError.visibility = View.VISIBLE
                    } else {
                        // The comment is sent only when both the attachments map and the request
                        // provider exist; otherwise this branch does nothing.
                        fragment.attachments?.let { attachments ->
                            fragment.viewModel.requestProvider?.let {
                                val requestId = fragment.requestId
                                val message = etMessage.text.toString()
                                // RetryState is posted first so the progress indicator appears
                                // while the comment is in flight, and the result reaches
                                // CommentCallback through the SafeZendeskCallback wrapper.
                                fragment.viewModel.uiState.postValue(RetryState)
                                val comment = EndUserComment()
                                // Only the upload tokens, the map keys, are attached; the file
                                // names stay in the local list.
                                comment.setAttachments(ArrayList(attachments.keys))
                                comment.setValue(message)
                                it.addComment(
                                    requestId,
                                    comment,
                                    SafeZendeskCallback.from(CommentCallback(fragment.viewModel))
                                )
                            }
                        }
                    }
                }

                is EmptyState -> {
                    fragment.hideProgress()
                    // These observers are added again each time EmptyState is handled, and each
                    // one is bound to the view lifecycle.
                    fragment.viewModel.errorMessage.observe(fragment.viewLifecycleOwner, ReplyTopicObserver(fragment))
                    fragment.adapter.event.clicks.observe(fragment.viewLifecycleOwner, SearchObserver(fragment))
                    fragment.drawer = BottomSheetDrawerDialog(fragment.requireContext())
                    val contentView = fragment.layoutInflater.inflate(R.layout.view_search_topic, null)
                    fragment.drawer.setContentView(contentView, null)
                    // Picker indices 0..size-1 line up with arrayTopic. If arrayTopic is null, the
                    // range and labels are left unchanged, as they are when it is empty.
                    contentView.findViewById<CustomNumberPicker>(R.id.picker).minValue = 0
                    fragment.viewModel.attachmentUris?.takeIf { it.isNotEmpty() }?.let {
                        // For example, with 3 entries maxValue becomes 2, so the positions 0, 1
                        // and 2 show the three labels.
                        contentView.findViewById<CustomNumberPicker>(R.id.picker).maxValue = it.size - 1
                        contentView.findViewById<CustomNumberPicker>(R.id.picker).displayedValues =
                            it.toTypedArray()
                    }
                    // The cancel icon and the FAB both use TopicPickerClickListener and differ
                    // only in its first argument; both also receive the fragment and the inflated
                    // content view.
                    contentView.findViewById<ImageView>(R.id.imgCancel).setOnClickListener(TopicPickerClickListener(0, fragment, contentView))
                    contentView.findViewById<ImageView>(R.id.img_title_second_right).setOnClickListener(SearchResetClickListener(contentView))

                    val llm = LinearLayoutManager(fragment.requireContext())
                    contentView.findViewById<RecyclerView>(R.id.recylcerviewSearch).layoutManager = llm
                    contentView.findViewById<RecyclerView>(R.id.recylcerviewSearch).adapter = fragment.searchAdapter

                    // Each edit of the search field goes to SearchTextWatcher, together with the
                    // fragment and the drawer's content view.
                    contentView.findViewById<EditTextPlain>(R.id.etSearch)
                        .addTextChangedListener(SearchTextWatcher(fragment, contentView))

                    contentView.findViewById<FloatingActionButton>(R.id.btnFab).setOnClickListener(TopicPickerClickListener(1, fragment, contentView))
                    fragment.drawer.show()
                }

                is UploadSuccessState -> {
                    // The upload token must be non-null and becomes the key, with the file's name
                    // as its label; a repeated token overwrites its earlier entry instead of
                    // adding a second one.
                    fragment.attachments!![uiState.uploadResponse?.token!!] = uiState.file.name
                    fragment.adapter.notifyDataSetChanged()
                    fragment.hideProgress()
                }
                is UploadFailedState -> {
                    fragment.hideProgress()
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.label_could_not_upload,
                        Toast.LENGTH_LONG
                    ).show()
                }

                is SuccessDeleteAttachmentState -> {
                    // A delete that succeeds and a delete that fails both drop the entry locally,
                    // so in either case the attachment leaves the list.
                    fragment.removeAttachment(uiState.attachment)
                }

                is FailedDeleteAttachmentState -> {
                    fragment.removeAttachment(uiState.attachment)
                }
                else -> {}

            }
        }

    }

    override fun setupViews() {
        viewModel.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments, requestId stays uninitialised.
        arguments?.let {
            requestId = it.getString("REQUEST_ID").toString()
        }
        viewModel.uiStateLive.observe(viewLifecycleOwner, ReplyStateObserver(this))
        // The attachments field and the adapter share one map instance, so changes made through
        // attachments appear after notifyDataSetChanged. Each run starts a new, empty map.
        val newAttachments = HashMap<String, String>()
        attachments = newAttachments
        adapter = AttachmentAdapter(newAttachments, requireContext())
        requireView().findViewById<RecyclerView>(R.id.listViewAttachments).adapter = adapter
        requireView().findViewById<EditTextPlain>(R.id.etMessage).setText(messageDraft)
        requireView().findViewById<EditTextPlain>(R.id.etMessage).setSelection(messageDraft.length)

        requireView().findViewById<TextView>(R.id.textViewHeading).text =
            context?.getString(R.string.reply_request)

        viewModel.registerBuses()
        viewModel.requestProvider?.let {
            viewModel.loadRequests(it)
        }
        viewModel.loadCategories()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (requestCode == 100) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Get the Uri of the selected file
                val uri: Uri? = data?.data
                uri?.let {
                    val context = requireContext()
                    var cursor: Cursor? = null
                    // Prefer the media store file path, fall back to the Uri's own path
                    val path: String = try {
                        val projection = arrayOf(MediaStore.Images.Media.DATA)
                        cursor = context.contentResolver.query(it, projection, null, null, null)
                        val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        cursor.moveToFirst()
                        val filePath: String = cursor.getString(columnIndex)
                        filePath
                    } catch (e: Exception) {
                        it.path!!
                    } finally {
                        cursor?.close()
                    }

                    viewModel.uploadAttachment(path)
                }
            }
        }
    }

    /**
     * Used for both delete outcomes: it hides progress, removes the entry under the given key (a
     * key that is absent changes nothing) and redraws the list.
     */
    fun removeAttachment(attachment: String) {
        hideProgress()
        attachments!!.remove(attachment)
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId() = 8

    override fun getVariableId() = 29

    override fun unbindListeners() {
    }

}

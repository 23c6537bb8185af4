/*
 * Builds and submits a support ticket: an optional prefilled message, a topic chosen in a bottom
 * drawer, and up to three uploaded image attachments. onActivityCreated must run first, because it
 * creates the attachments map and the adapter that later states write to. handleUiState then
 * reacts to view states arriving through CreateStateObserver. These states show progress, open the
 * topic drawer, validate and send a CreateRequest, launch the image picker, or add and remove
 * attachments. onActivityResult turns a picked image into a path for viewModel.uploadAttachment,
 * and the result comes back as an upload state.
 */
package com.zenmelin.support.view.history.create

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.dialog.BaseVmFragment
import app.support.adapter.AttachmentAdapter
import app.support.adapter.SearchTopicAdapter
import app.support.databinding2.ViewRequestBindingBase
import app.support.history.event.ClearState
import app.support.history.event.RequestCallback
import app.support.history.event.ErrorState
import app.support.history.event.FailedDeleteAttachmentState
import app.support.history.event.IdleState
import app.support.history.event.EmptyState
import app.support.history.event.RequestSentState
import app.support.history.event.RetryState
import app.support.history.event.RefreshState
import app.support.history.event.SuccessDeleteAttachmentState
import app.support.history.event.UploadFailedState
import app.support.history.event.UploadSuccessState
import app.support.history.event.ViewState
import app.support.history.request.create.SearchQueryObserver
import app.support.history.request.create.CreateStateObserver
import app.support.history.request.create.CreateTopicObserver
import app.support.history.request.create.SearchTextWatcher
import app.support.history.request.create.SelectionDismissListener
import app.support.history.request.create.ShowSearchClickListener
import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.ItemListModel
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.support.R
import com.zenmelin.support.view.history.FAQSharedViewModel
import com.zendesk.service.SafeZendeskCallback
import kotlin.jvm.internal.Ref
import unnamed.TicketTopicClickListener
import zendesk.support.CreateRequest
import zendesk.support.ProviderStore
import zendesk.support.RequestProvider
import zendesk.support.Support
import java.util.ArrayList
import java.util.HashMap

class CreateTicketFragment : BaseVmFragment<ViewRequestBindingBase, FAQSharedViewModel>(
    R.layout.fragment_create_ticket,
    FAQSharedViewModel::class
) {

    override fun getLayoutId() = 8
    override fun getVariableId(): Int = 29

    lateinit var adapter: AttachmentAdapter
    /**
     * Keys are upload tokens and values are display file names. The adapter holds this same map,
     * so changes show after notifyDataSetChanged.
     */
    lateinit var attachments: HashMap<String, String>
    /**
     * A new drawer replaces this one on every EmptyState, and getDrawer returns the latest one.
     */
    lateinit var drawer: BottomSheetDrawerDialog
    lateinit var searchAdapter: SearchTopicAdapter
    var prefillMessage = ""
    /**
     * An empty string means no topic has been chosen yet. RefreshState blocks submission on it.
     */
    var selectedItem: String = ""

    override fun setupViews() {
        viewModel.lifecycleOwner = this
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.uiStateLive.observe(viewLifecycleOwner, CreateStateObserver(this))
        // The map must exist before the adapter is built around it.
        attachments = hashMapOf()
        adapter = AttachmentAdapter(attachments, requireContext())
        requireView().findViewById<RecyclerView>(R.id.listViewAttachments).adapter = adapter
        requireView().findViewById<TextView>(R.id.textViewHeading).text =
            context?.getString(R.string.submit_request)
        arguments?.let {
            // When arguments are present, PREFILL_MESSAGE must be in them, or the !! throws.
            // Without arguments the message stays empty.
            prefillMessage = it.getString("PREFILL_MESSAGE")!!
            val isTransaction =
                it.getBoolean("REDIRECT_FROM_TRANSACTION_DETAIL", false)

        }
        requireView().findViewById<EditTextPlain>(R.id.etMessage).setText(prefillMessage)
        // Puts the cursor after the prefilled text. For example, "Hi" gives a selection at 2.
        requireView().findViewById<EditTextPlain>(R.id.etMessage).setSelection(prefillMessage.length)

        viewModel.registerBuses()
        viewModel.requestProvider?.also { provider -> viewModel.loadRequests(provider) }
        viewModel.loadCategories()
    }

    /**
     * Handles each view state by its type. Types that match no branch are ignored.
     */
    fun handleUiState(UIState: ViewState) {
        when (UIState) {
            is RetryState -> showProgress()
            is IdleState -> hideProgress()
            is ErrorState -> {
                hideProgress()
                Toast.makeText(requireContext(), R.string.label_could_not_submit, Toast.LENGTH_LONG)
                    .show()
            }
            is EmptyState -> {
                hideProgress()
                // Each EmptyState registers these observers again and builds a fresh drawer.
                viewModel.errorMessage.observe(viewLifecycleOwner, CreateTopicObserver(this))
                adapter.event.clicks.observe(viewLifecycleOwner, SearchQueryObserver(this))
                drawer = BottomSheetDrawerDialog(requireContext())
                val view = layoutInflater.inflate(R.layout.view_search_topic, null)
                drawer.setContentView(view, null)
                view.findViewById<NumberPicker>(R.id.picker).minValue = 0
                // The picker gets bounds and labels only when attachmentUris is non-null and
                // non-empty. For 4 entries the range is 0 to 3 and four labels are shown.
                viewModel.attachmentUris?.takeIf { it.isNotEmpty() }?.let {
                    view.findViewById<NumberPicker>(R.id.picker).maxValue = it.size - 1
                    val stockArr = arrayOfNulls<String>(it.size)
                    val items = it.toArray(stockArr)
                    view.findViewById<CustomNumberPicker>(R.id.picker).displayedValues =
                        items as Array<String?>
                }
                view.findViewById<ImageView>(R.id.imgCancel)
                    .setOnClickListener(TicketTopicClickListener(0, this, view))
                view.findViewById<ImageView>(R.id.img_title_second_right)
                    .setOnClickListener(ShowSearchClickListener(view))

                val manager = LinearLayoutManager(requireContext())
                view.findViewById<RecyclerView>(R.id.recylcerviewSearch).layoutManager = manager
                view.findViewById<RecyclerView>(R.id.recylcerviewSearch).adapter = searchAdapter
                view.findViewById<EditTextPlain>(R.id.etSearch)
                    .addTextChangedListener(SearchTextWatcher(this, view))
                view.findViewById<FloatingActionButton>(R.id.btnFab)
                    .setOnClickListener(TicketTopicClickListener(1, this, view))
                drawer.show()
            }

            is RequestSentState -> {
                hideProgress()
                // The holder is created before the dialog so that the dismiss listener can hold
                // it. element is set before show(), so the listener can reach the dialog.
                val dialog = Ref.ObjectRef<BottomSheetDrawerDialog>()
                val model = ItemListModel(
                    "Request",
                    "Request Submitted",
                    "We've received your request. We'll be responding to your request as soon we can. Thank you.", null
                )
                val alert =
                    BottomSheetDrawerDialog(
                        requireContext(),
                        SelectionDismissListener(dialog),
                        "TYPE_ROUNDED_BUTTON_DRAWER",
                        model
                    )
                dialog.element = alert
                alert.show()
            }

            is RefreshState -> {
                // Validation checks the topic first and the message second. Only the first failing
                // check shows its error, and nothing is sent.
                if (selectedItem == "") {
                    requireView().findViewById<TextViewPlain>(R.id.tvCategoryError).visibility = View.VISIBLE
                } else if (requireView().findViewById<EditTextPlain>(R.id.etMessage).text.toString().isEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvMessageError).visibility = View.VISIBLE
                } else {
                    val model = viewModel
                    val message = requireView().findViewById<EditTextPlain>(R.id.etMessage).text.toString()
                    // Progress is shown through the same state flow before the asynchronous create
                    // call.
                    model.uiState!!.postValue(RetryState)
                    val request = CreateRequest()
                    // Only the upload tokens are sent. The display names stay local.
                    request.setAttachments(ArrayList(attachments.keys))
                    request.setSubject(selectedItem)
                    request.setDescription(message)
                    // If either the store or its request provider is null, no request is made
                    // here.
                    val store: ProviderStore? = Support.INSTANCE.provider()
                    val provider: RequestProvider? = store?.requestProvider()
                    provider?.createRequest(request, SafeZendeskCallback.from(RequestCallback(model)))
                }
            }

            is ClearState -> {
                // With 0, 1 or 2 attachments the gallery picker opens. At 3 or more a toast is
                // shown instead.
                if (attachments.size < 3) {
                    // onActivityResult matches on request code 100.
                    startActivityForResult(
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        100
                    )
                } else {
                    Toast.makeText(requireContext(), R.string.label_max_three_attachments, Toast.LENGTH_LONG)
                        .show()
                }
            }

            is UploadFailedState -> {
                Toast.makeText(requireContext(), R.string.label_could_not_upload, Toast.LENGTH_LONG)
                    .show()
                hideProgress()
            }
            is UploadSuccessState -> {
                // The !! throws if the upload response or its token is null. A token that repeats
                // overwrites its earlier entry.
                attachments[UIState.uploadResponse?.token!!] = UIState.file.name
                adapter.notifyDataSetChanged()
                hideProgress()
            }
            is UploadSuccessState -> {
                attachments[UIState.uploadResponse?.token!!] = UIState.file.name
                adapter.notifyDataSetChanged()
                hideProgress()
            }
            is SuccessDeleteAttachmentState -> removeAttachment(UIState.attachment)
            is FailedDeleteAttachmentState -> removeAttachment(UIState.attachment)
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 100 that carries data is handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.also { uri ->
                // Resolve the picked image to a file path, falling back to the uri's own path
                val context = requireContext()
                var cursor: Cursor? = null
                // Any exception falls back to uri.path: a null cursor, a missing DATA column, or
                // an empty cursor whose getString fails. If uri.path is also null, the !! throws
                // out of the catch.
                val path: String? = try {
                    cursor = context.contentResolver
                        .query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                    val column_index =
                        cursor!!.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                    cursor.moveToFirst()
                    val path: String = cursor.getString(column_index)
                    path
                } catch (e: Exception) {
                    uri.path!!
                } finally {
                    // The cursor is closed on success and on fallback alike.
                    cursor?.close()
                }
                path?.also { viewModel.uploadAttachment(it) }
            }
        }
    }

    /**
     * Hides progress and removes the entry by its token key. A token that is not present leaves
     * the map unchanged.
     */
    fun removeAttachment(attachment: String) {
        hideProgress()
        attachments.remove(attachment)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun unbindListeners() {
    }

    companion object {
        /**
         * Returns the drawer built by the most recent EmptyState. Called before any EmptyState, it
         * throws because drawer is lateinit.
         */
        @JvmStatic
        fun getDrawer(fragment: CreateTicketFragment): BottomSheetDrawerDialog = fragment.drawer
    }
}

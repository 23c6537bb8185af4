/*
 * Shows the details of one message in a fragment. In onActivityCreated it wires bus subscriptions
 * for details and unread-status requests and their acknowledgements, then posts a details request
 * for the id passed in the arguments when the network is up, and starts observing the view model's
 * UI state. handleViewState renders each state. For a success state it inflates one of three
 * template layouts, fills it from the message's component list by position and attaches it to the
 * binding's parent layout. Other states toggle progress, show toasts, open a transparent dialog or
 * broadcast an unauthorized intent, while observingTemplate and currentView hold the state shared
 * across these calls.
 */
package com.zenmelin.profile.views.quavalia

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenmelin.apisdk.repository.data.remote.model.ComponentContent
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.boostuisdk.component.button.PrimaryButton
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.profile.R
import app.support.dialog.BaseVmFragment
import app.broker.CentralizedEventBroker
import app.broker.GetQuavaLiaDetailsHandler
import app.broker.MailUnreadStatusAckForwarder
import app.broker.QuavaLiaDetailsAckForwarder
import app.broker.UpdateMailboxUnreadHandler
import app.events.AckGetQuavaLiaDetailsEvent
import app.events.AckUpdateMailUnreadStatusEvent
import app.events.GetQuavaLiaDetailsEvent
import app.events.UpdateMailUnreadStatusEvent
import app.model.Scope
import app.glide.DateUtils
import app.glide.NetworkUtils
import app.profile.binding2.QuavaLiaBindingBase2
import quavalia.views.QuavaLiaAttachmentBinder
import quavalia.views.QuavaLiaAttachmentClickListener
import quavalia.views.QuavaLiaContentClickListener
import quavalia.views.QuavaLiaDetailBinder
import quavalia.views.QuavaLiaDetailEffectObserver
import quavalia.views.QuavaLiaDetailEventObserver
import quavalia.views.QuavaLiaDetailStateObserver
import quavalia.views.QuavaLiaDetailsSuccessState
import quavalia.views.QuavaLiaNoneState
import quavalia.views.QuavaLiaOpenLinkCallback
import quavalia.views.QuavaLiaRefreshTask
import quavalia.views.QuavaLiaState
import quavalia.views.QuavaLiaTimeoutState
import quavalia.views.QuavaLiaVideoCallback
import quavalia.views.ClosedState
import quavalia.views.EmptyState
import quavalia.views.IdleState
import quavalia.views.RefreshState
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.view_templatetwo_detail.view.*
import com.bumptech.glide.Glide
import com.zenmelin.base.event.addTo
import android.content.Intent
import java.util.Timer

/**
 * The base fragment supplies binding and viewModel, and handleViewState uses its progress and
 * dialog helpers; the layout resource and view model class are passed to the base constructor.
 */
class QuavaLiaDetails :
    BaseVmFragment<QuavaLiaBindingBase2, QuavaLiaDetailViewModel>
        (R.layout.fragment_mail_details, QuavaLiaDetailViewModel::class) {
    /**
     * This is set while the ui state observer is registered for the current view, so it is never
     * registered twice.
     */
    private var observingTemplate: Boolean = false
    /**
     * Message id read from the BUSINESS_MAIL_EXTRA argument; while it stays null,
     * onActivityCreated posts no details request and posts no IdleState or RefreshState.
     */
    var quavaLiaId: String? = null
    /**
     * The last template view built by handleViewState, held as Any? and cast back to View when
     * attached; it is replaced on each success with details but only attached while parentLayout
     * is empty.
     */
    private var currentView: Any? = null

    companion object {
        /**
         * Static entry point for rendering one state; because it sits in the companion it takes
         * the fragment as a parameter, yet it can still write the private currentView. A null
         * state, or a state type not listed in the when, changes nothing.
         */
        @JvmStatic
        fun handleViewState(quavaLiaFragment: QuavaLiaDetails, it: QuavaLiaState?) {
            when (it) {
                is QuavaLiaDetailsSuccessState -> {
                    quavaLiaFragment.hideProgress()
                    // When the success state carries no details no view is built, but the refresh
                    // task further down is still scheduled.
                    it.quavaLiaDetails?.let { mailDetails ->
                        val template = mailDetails.quavaLia?.quavaLiaTemplate?.name
                        if (template?.equals("TEMPLATE_1")!!) {
                            // TEMPLATE_1 goes through a binder that holds the activity, inflater,
                            // details and a link callback; the button's click listener later
                            // receives this same binder.
                            val view1 = QuavaLiaDetailBinder(
                                quavaLiaFragment.requireActivity(),
                                quavaLiaFragment.layoutInflater,
                                mailDetails,
                                QuavaLiaOpenLinkCallback(quavaLiaFragment)
                            )
                            // Inflated with a null root so it can be added to parentLayout
                            // afterwards; with no root the layout_ attributes on the layout's own
                            // root element are not applied.
                            view1.view = view1.inflater.inflate(R.layout.view_templateone_detail, null)
                            // Positions for this template: 0 banner image, 1 title, 2 date, 3 HTML
                            // body, 4 second subline, 5 second HTML body, 6 button caption. Every
                            // index up to 6 is read, so the list needs at least seven entries; a
                            // null entry at an image or HTML slot just skips it.
                            view1.details.quavaLia?.componentContents?.let { comList ->
                                comList[0]?.uploadedFile?.fileCdnUrl?.let { imageUrl ->
                                    val imgBanner = view1.view.findViewById<ImageView>(R.id.imgBanner)
                                    // The suffix is appended to the raw CDN address, so img/a.png
                                    // is requested as img/a.png/xxxhdpi; the placeholder shows
                                    // while loading and also stands in when the load fails.
                                    Glide.with(imgBanner).load(imageUrl + "/xxxhdpi")
                                        .placeholder(R.drawable.banner_placeholder)
                                        .error(R.drawable.banner_placeholder)
                                        .into(imgBanner)
                                }
                                view1.view.findViewById<TextViewPlain>(R.id.tvTitle).text = comList[1]?.content
                                view1.view.findViewById<TextViewPlain>(R.id.tv_date).text =
                                    DateUtils.formatDisplayDateTimeOrEmpty(comList[2]?.content)
                                comList[3]?.content?.let { content ->
                                    val htmlContent = view1.view.findViewById<TextViewPlain>(R.id.tv_html_content)
                                    // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
                                    // devices fall back to the single-argument fromHtml, which is
                                    // deprecated from that level on.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        htmlContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        htmlContent.text = Html.fromHtml(content)
                                    }
                                }
                                view1.view.findViewById<TextViewPlain>(R.id.tvSecondSubline).text =
                                    comList[4]?.content
                                comList[5]?.content?.let { content ->
                                    val secHtmlContent =
                                        view1.view.findViewById<TextViewPlain>(R.id.tv_sec_html_content)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        secHtmlContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        secHtmlContent.text = Html.fromHtml(content)
                                    }
                                }
                                // Only the caption comes from the components; the click listener
                                // below is attached even when the component list is null.
                                view1.view.findViewById<PrimaryButton>(R.id.btnNavigate).text = comList[6]?.caption
                            }
                            view1.view.findViewById<PrimaryButton>(R.id.btnNavigate)
                                .setOnClickListener(QuavaLiaContentClickListener(view1))
                            // The binder's root view is stored here, ready for the attach step
                            // after the when.
                            quavaLiaFragment.currentView = view1.view

                        } else if (template?.equals("TEMPLATE_2")!!) {
                            quavaLiaFragment.requireActivity()
                            // TEMPLATE_2 uses no binder: it inflates the layout directly and
                            // reaches child views through synthetic view extensions, so this
                            // template gets no click listener.
                            val view1 =
                                quavaLiaFragment.layoutInflater.inflate(R.layout.view_templatetwo_detail, null)
                            // Positions here: 0 banner, 1 title, 2 date, 3 HTML body, 4 detail
                            // image, 5 second subline, 6 second HTML body; an image slot is
                            // skipped when its entry or its uploadedFile is null.
                            mailDetails.quavaLia?.componentContents?.let { comList ->
                                val content0: ComponentContent? = comList[0]
                                if (content0 != null && content0.uploadedFile != null) {
                                    content0.uploadedFile!!.fileCdnUrl?.let { imageUrl ->
                                        Glide.with(view1.imgBanner).load(imageUrl + "/xxxhdpi")
                                        .placeholder(R.drawable.banner_placeholder)
                                        .error(R.drawable.banner_placeholder)
                                        .into(view1.imgBanner)
                                    }
                                }
                                view1.tvTitle.text = comList[1]?.content
                                view1.tv_date.text =
                                    DateUtils.formatDisplayDateTimeOrEmpty(comList[2]?.content)
                                comList[3]?.content?.let { content ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        view1.tv_html_content.text =
                                            Html.fromHtml(
                                                content,
                                                Html.FROM_HTML_MODE_COMPACT
                                            )
                                    } else {
                                        view1.tv_html_content.text = Html.fromHtml(content)
                                    }
                                }

                                // Index 4 holds an image in this template, where TEMPLATE_1 uses
                                // the same position for the subline text.
                                if (comList[4]!=null && comList[4]!!.uploadedFile != null) {
                                    comList[4]!!.uploadedFile!!.fileCdnUrl?.let { imageUrl ->
                                        Glide.with(view1.img_detail).load(imageUrl + "/xxxhdpi")
                                        .placeholder(R.drawable.banner_placeholder)
                                        .error(R.drawable.banner_placeholder)
                                        .into(view1.img_detail)
                                    }
                                }

                                view1.tvSecondSubline.text = comList[5]?.content

                                comList[6]?.content?.let { content ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        view1.tv_sec_html_content.text =
                                            Html.fromHtml(
                                                content,
                                                Html.FROM_HTML_MODE_COMPACT
                                            )
                                    } else {
                                        view1.tv_sec_html_content.text =
                                            Html.fromHtml(content)
                                    }
                                }
                            }
                            // The inflated view itself is stored, as there is no binder to hold
                            // it.
                            quavaLiaFragment.currentView = view1
                        } else if (template?.equals("TEMPLATE_3")!!) {
                            // TEMPLATE_3 uses an attachment binder with a video callback, and its
                            // click listener goes on the relative_video container rather than a
                            // button.
                            val view1 = QuavaLiaAttachmentBinder(
                                quavaLiaFragment.requireActivity(),
                                quavaLiaFragment.layoutInflater,
                                mailDetails,
                                QuavaLiaVideoCallback(quavaLiaFragment)
                            )
                            view1.view = view1.inflater.inflate(R.layout.view_templatethree_detail, null)
                            // Positions: 0 banner, 1 title, 2 date, 3 thumbnail (read from
                            // thumbnailFile, not uploadedFile), 4 HTML body, 5 second subline, 6
                            // second HTML body.
                            view1.details.quavaLia?.componentContents?.let { comList ->
                                comList[0]?.uploadedFile?.fileCdnUrl?.let { imageUrl ->
                                    val imgBanner = view1.view.findViewById<ImageView>(R.id.imgBanner)
                                    Glide.with(imgBanner).load(imageUrl + "/xxxhdpi")
                                        .placeholder(R.drawable.banner_placeholder)
                                        .error(R.drawable.banner_placeholder)
                                        .into(imgBanner)
                                }
                                view1.view.findViewById<TextViewPlain>(R.id.tvTitle).text = comList[1]?.content
                                view1.view.findViewById<TextViewPlain>(R.id.tv_date).text =
                                    DateUtils.formatDisplayDateTimeOrEmpty(comList[2]?.content)
                                comList[3].thumbnailFile?.fileCdnUrl?.let { imageUrl ->
                                    val imgThumbnail = view1.view.findViewById<ImageView>(R.id.imgThumbnail)
                                    Glide.with(imgThumbnail).load(imageUrl + "/xxxhdpi")
                                        .placeholder(R.drawable.banner_placeholder)
                                        .error(R.drawable.banner_placeholder)
                                        .into(imgThumbnail)
                                }
                                comList[4]?.content?.let { content ->
                                    val htmlContent = view1.view.findViewById<TextViewPlain>(R.id.tv_html_content)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        htmlContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        htmlContent.text = Html.fromHtml(content)
                                    }
                                }
                                view1.view.findViewById<TextViewPlain>(R.id.tvSecondSubline).text =
                                    comList[5]?.content
                                comList[6]?.content?.let { content ->
                                    val secHtmlContent =
                                        view1.view.findViewById<TextViewPlain>(R.id.tv_sec_html_content)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        secHtmlContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        secHtmlContent.text = Html.fromHtml(content)
                                    }
                                }
                            }
                            // Bound after the component block, so the video container gets its
                            // listener even when no components were filled.
                            view1.view.findViewById<RelativeLayout>(R.id.relative_video)
                                .setOnClickListener(QuavaLiaAttachmentClickListener(view1))
                            quavaLiaFragment.currentView = view1.view
                        }

                        // The view is attached only while parentLayout has no children. Example:
                        // the first success finds childCount 0 and adds its view; a later success
                        // finds childCount 1, so its new view is stored in currentView but not
                        // attached.
                        val childCount = quavaLiaFragment.binding.parentLayout.childCount
                        if (childCount == 0 && quavaLiaFragment.currentView != null)
                            quavaLiaFragment.binding.parentLayout.addView(quavaLiaFragment.currentView as View?)
                    }

                    // Runs QuavaLiaRefreshTask once after 200 ms on the new Timer's own background
                    // thread, not the main thread; each success state creates a new Timer.
                    Timer().schedule(QuavaLiaRefreshTask(quavaLiaFragment), 200L)
                }

                is QuavaLiaTimeoutState -> {
                    // Uses the message carried by the state, shown in the standard toast layout.
                    quavaLiaFragment.hideProgress()
                    Toast.makeText(
                        quavaLiaFragment.requireContext(),
                        it.timeoutMessage,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }

                is EmptyState -> {
                    // Shows the generic went_wrong text in the core module's custom toast layout;
                    // the toast is created on the application context while its view comes from
                    // the activity's inflater.
                    quavaLiaFragment.hideProgress()
                    val activity = quavaLiaFragment.requireActivity()
                    val message = quavaLiaFragment.getString(R.string.went_wrong)
                    val toastView =
                        activity.layoutInflater.inflate(com.zenmelin.core.R.layout.custom_toast, null)
                    val applicationContext = activity.applicationContext
                    val toast = Toast(applicationContext)
                    toast.view = toastView
                    toastView.findViewById<TextView>(com.zenmelin.core.R.id.customToastText).text = message
                    toast.duration = Toast.LENGTH_LONG
                    toast.show()

                }
                is ClosedState -> {
                    // Handled exactly like EmptyState, with the same text and the same custom
                    // toast.
                    quavaLiaFragment.hideProgress()
                    val activity = quavaLiaFragment.requireActivity()
                    val message = quavaLiaFragment.getString(R.string.went_wrong)
                    val toastView =
                        activity.layoutInflater.inflate(com.zenmelin.core.R.layout.custom_toast, null)
                    val applicationContext = activity.applicationContext
                    val toast = Toast(applicationContext)
                    toast.view = toastView
                    toastView.findViewById<TextView>(com.zenmelin.core.R.id.customToastText).text = message
                    toast.duration = Toast.LENGTH_LONG
                    toast.show()

                }
                is IdleState -> {
                    // onActivityCreated posts this state just before sending a details request, so
                    // progress stays visible until a later state hides it.
                    quavaLiaFragment.showProgress()
                }
                is RefreshState -> {
                    // onActivityCreated posts this state when no network is available at start;
                    // the spinner gives way to the transparent dialog.
                    quavaLiaFragment.hideProgress()
                    quavaLiaFragment.showTransparentDialog()
                }
                is QuavaLiaNoneState -> {
                    quavaLiaFragment.hideProgress()
                    // LocalBroadcastManager delivers the BROADCAST_UNAUTHORIZED intent only to
                    // receivers registered through the same manager in this process.
                    LocalBroadcastManager.getInstance(quavaLiaFragment.requireContext())
                        .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
                }


            }
        }
    }

    override fun setupViews() {
        // onActivityCreated reads viewModel.lifecycleOwner to scope its bus subscriptions and bind
        // autoDisposable; this assignment supplies the fragment as that owner.
        viewModel.lifecycleOwner = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // suppressSearch is a shared static flag on QuavaLiaFragment that is set while details
        // are shown.
        QuavaLiaFragment.suppressSearch = true

        val model = viewModel
        // Every subscription made below ends up in autoDisposable, and this call hands it the
        // owner's lifecycle.
        model.autoDisposable.bindLifecycle(model.lifecycleOwner.lifecycle)

        // Unread-status events: the shared broker handles requests, the view model handles acks
        if (CentralizedEventBroker.instance == null) {
            // Lazily creates the shared broker in its static instance slot with the view model's
            // context; later calls reuse the existing instance.
            CentralizedEventBroker.instance = CentralizedEventBroker(model.context)
        }
        // The non-null cast throws if instance is still null, which the check just above rules
        // out.
        val unreadBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        val unreadOwner = model.lifecycleOwner
        // Request and ack subscriptions are collected in one CompositeDisposable and then handed
        // to autoDisposable as a group.
        val unreadDisposables = CompositeDisposable()
        unreadDisposables.add(
            RxBus.getInstance()
                .toObservable(unreadOwner, UpdateMailUnreadStatusEvent::class.java)!!
                .subscribe(UpdateMailboxUnreadHandler<Any>(unreadBroker))
        )
        // Acks become a Flowable with BUFFER, which queues every undelivered ack without bound
        // instead of dropping any while the forwarder lags.
        unreadDisposables.add(
            RxBus.getInstance()
                .toObservable(unreadOwner, AckUpdateMailUnreadStatusEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(MailUnreadStatusAckForwarder)
        )
        unreadDisposables.addTo(model.autoDisposable)
        // A separate subscription to the same ack type feeds the view model's effect observer, so
        // each unread-status ack goes to both the forwarder and the view model.
        RxBus.getInstance()
                .toObservable(model.lifecycleOwner, AckUpdateMailUnreadStatusEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(QuavaLiaDetailEffectObserver(model))
            .addTo(model.autoDisposable)

        // Details events: the shared broker handles requests, the view model handles acks
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(model.context)
        }
        val detailsBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        val detailsOwner = model.lifecycleOwner
        val detailsDisposables = CompositeDisposable()
        // Same wiring as the unread-status block, this time for details requests and their acks.
        detailsDisposables.add(
            RxBus.getInstance()
                .toObservable(detailsOwner, GetQuavaLiaDetailsEvent::class.java)!!
                .subscribe(GetQuavaLiaDetailsHandler<Any>(detailsBroker))
        )
        detailsDisposables.add(
            RxBus.getInstance()
                .toObservable(detailsOwner, AckGetQuavaLiaDetailsEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(QuavaLiaDetailsAckForwarder)
        )
        detailsDisposables.addTo(model.autoDisposable)
        // Details acks also reach the view model through this observer, next to the forwarder
        // subscribed above.
        RxBus.getInstance()
                .toObservable(model.lifecycleOwner, AckGetQuavaLiaDetailsEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(QuavaLiaDetailEventObserver(model))
            .addTo(model.autoDisposable)

        // When arguments exist, the key must hold a string, or the !! throws; without arguments
        // the previous quavaLiaId is kept.
        if (arguments != null) {
            quavaLiaId =
                arguments!!.getString("BUSINESS_MAIL_EXTRA")!!
        }

        quavaLiaId?.let {
            val detailsModel = viewModel
            // Example: with the network up, IdleState is posted and then
            // GetQuavaLiaDetailsEvent(id, "QuavaLiaViewModel", Scope.CORE); with it down, only
            // RefreshState is posted and no request is sent. The subscriptions above are already
            // in place, so a bus that does not replay past events still delivers this request.
            if (NetworkUtils.isNetworkAvailable(detailsModel.context)) {
                // postValue hands the value to the main thread later, so several posts made before
                // it runs collapse into the last one.
                detailsModel.mutableUiState.postValue(IdleState)
                RxBus.getInstance().post(
                    GetQuavaLiaDetailsEvent(
                        it,
                        QuavaLiaViewModel::class.java.simpleName,
                        Scope.CORE
                    )
                )
            } else {
                detailsModel.mutableUiState.postValue(RefreshState)
            }
        }

        // This guard registers the state observer at most once per view, even if
        // onActivityCreated runs again for it.
        if (!observingTemplate) {
            observingTemplate = true
            QuavaLiaFragment.suppressSearch = true
            // Observing with viewLifecycleOwner ties the observer to the current view, and
            // LiveData removes it when that view is destroyed.
            viewModel.uiState.observe(
                viewLifecycleOwner,
                QuavaLiaDetailStateObserver(this)
            )
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun unbindListeners() {
    }

    override fun getLayoutId(): Int = 8


    override fun getVariableId(): Int = 30

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the guard lets the next onActivityCreated, run for a new view, register the
        // state observer on that view's lifecycle.
        observingTemplate = false
    }

}

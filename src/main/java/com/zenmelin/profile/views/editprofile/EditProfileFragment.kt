/*
 * Drives the edit-profile screen: each time the fragment starts, it refreshes the view model,
 * routes profile-update requests and acknowledgements over RxBus, and turns the view model's state
 * stream into progress, toasts, dialogs, analytics and navigation. onStart depends on setupViews
 * having already set the view model's lifecycleOwner, because every subscription and the
 * auto-disposal binding read it. The broker, analytics registry and CleverTap holder are
 * process-wide singletons, each created the first time it is needed. handleEvent maps each
 * EditProfileState to its UI work.
 */
package com.zenmelin.profile.views.editprofile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsRegistry
import app.analytics.ContextHolderI
import app.analytics.CleverTapHolder
import app.support.dialog.BaseVmFragment
import app.broker.CentralizedEventBroker
import app.broker.UpdateProfileAckForwarder
import app.broker.UpdateProfileHandler
import app.events.AckUpdateProfileEvent
import app.events.PerformUpdateProfileEvent
import app.profile.binding2.EditProfileBindingBase
import app.profile.editprofile.EditProfileEventObserver
import app.profile.editprofile.EditProfileObserver
import app.profile.editprofile.EditProfileState
import app.profile.editprofile.OnUpdateFailedState
import app.profile.editprofile.ProfileDismissState
import app.profile.editprofile.ProfileErrorState
import app.profile.editprofile.ProfileLoadingState
import app.profile.editprofile.ProfileResetState
import app.profile.editprofile.ProfileSavedState
import app.profile.editprofile.ProfileSuccessState
import app.profile.editprofile.ResetPasswordNavigator
import app.profile.editprofile.TimeoutState
import app.profile.editprofile.UpdateProfileDrawerCallback
import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.ItemListModel
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.core.R as CoreR
import com.zenmelin.profile.R
import com.clevertap.android.sdk.CleverTapAPI
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref
import com.zenmelin.base.event.addTo

class EditProfileFragment : BaseVmFragment<EditProfileBindingBase, EditProfileViewModel>(
    R.layout.fragment_edit_profile,
    EditProfileViewModel::class) {

    /**
     * Remembers which view lifecycle owner already observes uiStateLive, so repeated onStart calls
     * on the same view do not add duplicate observers.
     */
    private var uiStateObservedOwner: LifecycleOwner? = null


    override fun setupViews() {
        // onStart binds auto-disposal and every RxBus subscription to this owner, so it must be
        // set before the fragment starts.
        this.viewModel.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
        val model = viewModel
        // Ties the view model's disposables to the fragment's lifecycle, so the subscriptions
        // added below are released through autoDisposable rather than one by one.
        model.autoDisposable.bindLifecycle(model.lifecycleOwner.lifecycle)
        model.refresh()
        // Creates the shared broker on first use; later screens reuse the same instance.
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(model.context)
        }
        val broker = CentralizedEventBroker.instance as CentralizedEventBroker
        val owner = model.lifecycleOwner
        val updateProfileDisposables = CompositeDisposable()
        // Perform requests go to UpdateProfileHandler, which holds the broker; acknowledgements
        // are buffered as a Flowable so a burst is queued rather than dropped.
        updateProfileDisposables.add(
            RxBus.getInstance()
                .toObservable(owner, PerformUpdateProfileEvent::class.java)!!
                .subscribe(UpdateProfileHandler<Any>(broker))
        )
        updateProfileDisposables.add(
            RxBus.getInstance()
                .toObservable(owner, AckUpdateProfileEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(UpdateProfileAckForwarder)
        )
        // Both update-profile subscriptions are handed to autoDisposable together as one
        // composite.
        updateProfileDisposables.addTo(model.autoDisposable)
        // A second subscriber to the same acknowledgement type, so each AckUpdateProfileEvent
        // reaches both UpdateProfileAckForwarder and the view model's observer.
        RxBus.getInstance()
            .toObservable(model.lifecycleOwner, AckUpdateProfileEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(EditProfileEventObserver(model))
            .addTo(model.autoDisposable)
        // When the view is recreated, viewLifecycleOwner changes and the observer is attached
        // again; an unchanged owner skips this.
        if (uiStateObservedOwner !== viewLifecycleOwner) {
            uiStateObservedOwner = viewLifecycleOwner
            viewModel.uiStateLive.observe(viewLifecycleOwner, EditProfileObserver(this))
        }

    }

    override fun onStop() {
        super.onStop()
    }


    companion object {
        /**
         * States that match none of these branches are ignored. ProfileSavedState and
         * ProfileLoadingState run the same analytics setup but push different event names.
         */
        internal fun handleEvent(fragment: EditProfileFragment, d: EditProfileState) {
            if (d is ProfileResetState) {
                // In this handler, only ProfileResetState shows the progress indicator; every
                // other handled state except ProfileLoadingState hides it.
                fragment.showProgress()

            } else if (d is ProfileSuccessState) {
                fragment.hideProgress()
                fragment.showTransparentDialog()
            } else if (d is TimeoutState) {
                fragment.hideProgress()
                // The message comes from the state itself, not from string resources.
                Toast.makeText(
                    fragment.requireContext(),
                    d.timeoutMsg,
                    Toast.LENGTH_LONG
                ).show()
            } else if (d is ProfileSavedState) {
                fragment.hideProgress()
                // Clears the loading flag through postValue, so observers see false on a later
                // main-thread pass.
                fragment.viewModel.setLoading(false)
                // Title and messages come from string resources; the fourth argument is passed as
                // null.
                var mItemDataModel: ItemListModel = ItemListModel(
                    fragment.getString(R.string.completed),
                    fragment.getString(R.string.update_mobile_successful),
                    fragment.getString(R.string.update_mobile_successful_msg),
                    null
                )
                // The box is created before the dialog so the callback can be given it up front
                // and later read the dialog stored in element.
                var mDrawer = Ref.ObjectRef<BottomSheetDrawerDialog?>()
                mDrawer.element = null
                mDrawer.element = BottomSheetDrawerDialog(
                    fragment.requireContext(),
                    UpdateProfileDrawerCallback(mDrawer),
                    "TYPE_ROUNDED_BUTTON_DRAWER",
                    mItemDataModel
                )
                mDrawer.element?.show()
                val analyticsContext = fragment.requireContext()
                // Lazily creates the analytics context holder from the fragment's context; the
                // later null check only guards the read of the shared field.
                if (AnalyticsRegistry.contextHolderI == null) {
                    AnalyticsRegistry.contextHolderI = ContextHolderI(analyticsContext)
                }
                val tracker = AnalyticsRegistry.contextHolderI
                if (tracker != null) {
                    if (CleverTapHolder.instance == null) {
                        // CleverTap's default instance is fetched from the holder's context, not
                        // directly from the fragment.
                        CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(tracker.context)
                        CleverTapHolder.instance = CleverTapHolder()
                    }
                    // the helper must exist at this point
                    CleverTapHolder.instance as CleverTapHolder
                    val properties = HashMap<String, Any>()
                    // Formats the current time as a two-digit day, short month name, four-digit
                    // year and 12-hour time with an AM/PM marker, using the default locale.
                    val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                    properties["Date/Time"] = currentDate
                    properties["Device OS "] = "Android"
                    properties["Version"] = "2.0.52"
                    // Safe call: nothing is pushed if the default instance came back null.
                    CleverTapHolder.cleverTap?.pushEvent("ACT_Profile_UpdateMobile", properties)

                }

            } else if (d is OnUpdateFailedState) {
                fragment.hideProgress()
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.went_wrong)
                // Inflated with no parent, so the custom layout becomes the toast's own view.
                val toastView: View =
                    activity.getLayoutInflater().inflate(
                        CoreR.layout.custom_toast,
                        null
                    )

                // Built on the application context, so the toast does not hold the activity.
                val toast = Toast(activity.getApplicationContext())
                toast.view = toastView
                toastView.findViewById<TextView>(CoreR.id.customToastText).text = message
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            } else if (d is ProfileErrorState) {
                fragment.hideProgress()
                val context = fragment.requireContext()
                // Only receivers registered through LocalBroadcastManager for this action, in this
                // process, get the broadcast.
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
            } else if (d is ProfileLoadingState) {

                // postValue queues the dismiss state on the main thread, so it is delivered after
                // this handler returns rather than re-entering it.
                fragment.viewModel.uiState.postValue(ProfileDismissState)

                val analyticsContext = fragment.requireContext()
                if (AnalyticsRegistry.contextHolderI == null) {
                    AnalyticsRegistry.contextHolderI = ContextHolderI(analyticsContext)
                }
                val tracker = AnalyticsRegistry.contextHolderI
                if (tracker != null) {
                    if (CleverTapHolder.instance == null) {
                        CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(tracker.context)
                        CleverTapHolder.instance = CleverTapHolder()
                    }
                    // the helper must exist at this point
                    CleverTapHolder.instance as CleverTapHolder
                    val properties = HashMap<String, Any>()
                    val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                    properties["Date/Time"] = currentDate
                    properties["Device OS "] = "Android"
                    properties["Version"] = "2.0.52"
                    CleverTapHolder.cleverTap?.pushEvent("ACT_Profile_Resetpassword", properties)

                }


                // Navigation runs on a later main-thread pass; if the view is already gone, view
                // is null and nothing is posted.
                fragment.view?.post(
                    ResetPasswordNavigator(
                        fragment
                    )
                )

            }
        }

    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun unbindListeners() {

    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Binds a login layout to a LoginViewModel: the model's LiveData is pushed into two text inputs
 * and the login button's enabled state, and typed text flows back through two inverse listeners.
 * Changes are tracked as bits in mDirtyFlags. onFieldChange, setVariable and invalidateAll set
 * those bits under a lock, and executeBindings takes them and updates only the views whose masks
 * match. Only a full rebind (bit 4) attaches the click listener and text watchers, which is why
 * the constructor ends with invalidateAll. A login tap reaches onItemClick, which fills a
 * LoginPayload and, when online, posts it on RxBus; when offline it posts an error state instead.
 */
package app.auth.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenmelin.apisdk.repository.data.model.payload.LoginPayload
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.boostuisdk.component.button.PrimaryButton
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.merchant.view.login.LoginViewModel
import com.google.android.material.textfield.TextInputLayout
import com.myboost.merchantapp.R
import app.merchant.login.state.ErrorState
import app.merchant.login.state.LoadingState
import app.merchant.login.state.LoginIdleState
import app.model.Scope
import app.events.AuthLoginCredentialEvent
import app.glide.NetworkUtils
import app.glide.DeviceIds
import com.zenmelin.core.data.DataStore
import app.profile.listener.PositionClickListener.OnItemClickHandler
import app.profile.listener.PositionClickListener

class LoginBinding :
    AbstractLoginBinding,
    OnItemClickHandler {
    /**
     * Created lazily in executeBindings and reused on every later rebind; only its viewModel
     * reference is replaced.
     */
    var viewModelClickListener: ViewModelClickListener? =
        null
    /**
     * Attached to usernameInput on a full rebind; each text change is written into viewModel.otp,
     * which is observed as local field 3. Both watchers do nothing while viewModel is null.
     */
    val usernameWatcher: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val s = TextViewBindingAdapter.getTextString(usernameInput)
                val viewModel: LoginViewModel? = this@LoginBinding.viewModel
                viewModel?.otp?.setValue(s)
            }
        }
    /**
     * Same for passwordInput, writing into viewModel.password, which is observed as local field 0.
     */
    val passwordWatcher: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val s = TextViewBindingAdapter.getTextString(passwordInput)
                val viewModel: LoginViewModel? = this@LoginBinding.viewModel
                viewModel?.password?.setValue(s)
            }
        }

    // bit 0: password, 1: viewModel, 2: mobileNumber, 3: otp, 4: rebind everything
    var mDirtyFlags = -1L

    /**
     * Assigned once in the constructor and attached to loginButton only when bit 4 is set.
     */
    val loginClickListener: View.OnClickListener

    /**
     * mapBindings fills a 12-slot array: tagged views by their tag index, and untagged ones by the
     * resource IDs in sViewsWithIds (slots 7–11).
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    /**
     * Passes 4 as the count of observed local fields, matching IDs 0–3 in onFieldChange, together
     * with the views cast out of the mapped array.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>) : super(
        bindingComponent,
        root,
        4,
        bindings[6] as PrimaryButton?,
        bindings[4] as TextInputEdittext?,
        bindings[2] as TextInputEdittext?,
        bindings[10] as LinearLayout?,
        bindings[8] as LinearLayout?,
        bindings[0] as ConstraintLayout?,
        bindings[5] as TextViewPlain?,
        bindings[7] as TextViewPlain?,
        bindings[9] as TextViewPlain?,
        bindings[11] as TextViewPlain?,
        bindings[3] as TextInputLayout?,
        bindings[1] as TextInputLayout?
    ) {
        // Clears the tags the layout used for mapping, then tags the root with this binding so the
        // binding can be found from the view.
        loginButton.setTag(null)
        usernameInput.setTag(null)
        passwordInput.setTag(null)
        rootLayout.setTag(null)
        titleView.setTag(null)
        usernameLayout.setTag(null)
        passwordLayout.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Routes clicks to this object's onItemClick with source ID 1; onItemClick ignores that
        // ID.
        loginClickListener = PositionClickListener(this, 1)
        // Replaces the initial -1 with bit 4 alone, so the first executeBindings does a full bind
        // that includes the listeners.
        invalidateAll()
    }

    // Builds the login payload and posts it when the network is available
    override fun onItemClick(sourceId: Int, view: View?) {
        val viewModel: LoginViewModel? = this.viewModel
        // Without a view model the tap does nothing. Every tap replaces the previous payload with
        // a new one.
        if (viewModel != null) {
            viewModel.loginPayload = LoginPayload()
            // A string template turns a null LiveData value into the four letters null before
            // trimming, so an unset field is not sent as an empty string.
            viewModel.loginPayload.email = "${viewModel.password.value}".trim()
            viewModel.loginPayload.password = "${viewModel.otp.value}".trim()
            viewModel.loginPayload.deviceType = "android"
            // orEmpty sends an empty string when no token or ID is stored.
            viewModel.loginPayload.deviceNotificationToken = viewModel.storedToken.orEmpty()
            viewModel.loginPayload.advertisingId = viewModel.deviceId.orEmpty()
            val context = viewModel.context
            // Creates the shared DataStore on first use, as DataStoreFactory does.
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(context)
            }
            val dataStore = DataStore.instance as DataStore
            // A missing preference yields the empty default.
            viewModel.loginPayload.notificationPlatform =
                "${dataStore.preferenceStore.prefs.getString("notifcation_platform", "")}"
            // Either !! throws NullPointerException when no device ID is available, which ends the
            // tap before any state or event is posted.
            viewModel.loginPayload.deviceId = DeviceIds.getDeviceId(viewModel.context)!!.value!!
            viewModel.loginPayload.appVersion = "2.0.52"
            // When connected, LoadingState is posted before the AuthLoginCredentialEvent, which
            // carries the payload, the view model's simple class name and Scope.CORE. When
            // offline, only ErrorState is posted.
            val isConnected: Boolean = NetworkUtils.isNetworkAvailable(viewModel.context)
            if (isConnected) {
                viewModel.mutableUiState.postValue(LoadingState)
                RxBus.getInstance().post(
                    AuthLoginCredentialEvent(
                        viewModel.loginPayload,
                        LoginViewModel::class.java.simpleName,
                        Scope.CORE
                    )
                )
            } else {
                viewModel.mutableUiState.postValue(ErrorState)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the bits under the lock, so a change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: LoginViewModel? = this.viewModel
        // 0x1f covers bits 0–4, the bits set from outside this method.
        val anyDirty: Long = dirtyFlags and 0x1fL
        var clickListener: ViewModelClickListener?
        var mobileNumber: MutableLiveData<String>?
        var passwordValue: String?
        var passwordNotEmpty: Boolean
        var otp: LiveData<String>?
        var otpValue: String?
        if (anyDirty != 0L) {
            // 0x12 is bits 1 and 4. The listener is refreshed when the view model changes or on a
            // full rebind, and it stays null without a view model, which clears titleView's
            // listener.
            if ((dirtyFlags and 0x12L) != 0L && viewModel != null) {
                clickListener = viewModelClickListener
                if (clickListener == null) {
                    clickListener = ViewModelClickListener()
                    viewModelClickListener = clickListener
                }
                clickListener.viewModel = viewModel
            } else {
                clickListener = null
            }
            val password: LiveData<String>?
            if (viewModel != null) {
                password = viewModel.password
                mobileNumber = viewModel.mobileNumber
            } else {
                mobileNumber = null
                password = null
            }
            // Registers password and mobileNumber under local IDs 0 and 2, so their updates return
            // through onFieldChange as bits 1 and 4 (values 1L and 4L).
            updateLiveDataRegistration(0, password)
            updateLiveDataRegistration(2, mobileNumber)
            if (password != null) {
                passwordValue = password.value
            } else {
                passwordValue = null
            }
            // Null counts as not empty: null gives true, "" gives false, and "abc" gives true.
            passwordNotEmpty = !(passwordValue?.isEmpty() ?: false)
            if (anyDirty != 0L) {
                // Bits 5 and 6 live only within this pass: 0x40 requests the OTP check below, and
                // 0x20 marks an empty password.
                if (passwordNotEmpty) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            if ((dirtyFlags and 0x16L) != 0L && mobileNumber != null) {
                mobileNumber.value
            }
            // 0x1a is bits 1, 3 and 4: a view model change, an otp change or a full rebind.
            if ((dirtyFlags and 0x1aL) != 0L) {
                if (viewModel != null) {
                    otp = viewModel.otp
                } else {
                    otp = null
                }
                updateLiveDataRegistration(3, otp)
                if (otp != null) {
                    otpValue = otp.value
                } else {
                    otpValue = null
                }
            } else {
                otp = null
                otpValue = null
            }
        } else {
            mobileNumber = null
            passwordValue = null
            clickListener = null
            passwordNotEmpty = false
            otp = null
            otpValue = null
        }
        var loginEnabled: Boolean
        // Login is enabled only when both values are non-empty, with null counting as non-empty.
        // For example, password "p" with otp "" gives false, and "p" with "x" gives true.
        if ((dirtyFlags and 0x40L) != 0L) {
            if (viewModel != null) {
                otp = viewModel.otp
            }
            updateLiveDataRegistration(3, otp)
            if (otp != null) {
                otpValue = otp.value
            }
            loginEnabled = !(otpValue?.isEmpty() ?: false)
        } else {
            loginEnabled = false
        }
        val changedFlags: Long = dirtyFlags and 0x1fL
        // Also forced off when none of bits 0–4 was dirty. In that case 0x1b is clear too, so the
        // button is not touched.
        if (changedFlags == 0L || !passwordNotEmpty) {
            loginEnabled = false
        }
        // Only a full rebind attaches the button listener and both text watchers, so they are set
        // once rather than on every change.
        if ((dirtyFlags and 0x10L) != 0L) {
            loginButton.setOnClickListener(loginClickListener)
            TextViewBindingAdapter.setTextWatcher(usernameInput, null, null, null, usernameWatcher)
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordWatcher)
        }
        // 0x1b is bits 0, 1, 3 and 4, the inputs that feed loginEnabled.
        if ((dirtyFlags and 0x1bL) != 0L) {
            loginButton?.isEnabled = loginEnabled
        }
        // 0x1a and 0x13 mirror the masks used to read otp and password, so each input is rewritten
        // only when its source may have changed.
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(usernameInput, otpValue)
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, passwordValue)
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            titleView.setOnClickListener(clickListener)
        }
        if (changedFlags != 0L) {
            // Both layouts receive the same mobileNumber and loginEnabled arguments whenever any
            // of bits 0–4 was dirty.
            BindingAdapters.setErrorText(usernameLayout, mobileNumber, loginEnabled)
            BindingAdapters.setErrorText(passwordLayout, mobileNumber, loginEnabled)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the initial -1 or bit 4 alone, means a rebind is due.
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        // Overwrites the current bits with bit 4 rather than adding to them; every 0x1_ mask in
        // executeBindings includes bit 4.
        synchronized(this) { mDirtyFlags = 16L }
        requestRebind()
    }

    /**
     * Maps local field IDs 0–3 to dirty bits 1L, 2L, 4L and 8L. Only fieldId 0 counts as a change;
     * any other fieldId, or an ID outside 0–3, returns false and marks nothing.
     */
    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        val handled = false
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                // Bits are set under the same lock that executeBindings uses to take them.
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                    return true
                }
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    return true
                }
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                    return true
                }
            }
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                    return true
                }
            }
            else -> {
            }
        }
        return handled
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        // Only variable ID 30 is accepted. It stores the view model, observes it as local field 1,
        // marks bit 1 and requests a rebind; any other ID returns false.
        if (30 == variableId) {
            val viewModel = variable as LoginViewModel?
            updateRegistration(1, viewModel)
            this.viewModel = viewModel
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
            notifyPropertyChanged(30)
            super.requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Attached to titleView only when a view model exists, so viewModel is set before any tap can
     * arrive. A tap resets the UI to LoginIdleState.
     */
    class ViewModelClickListener : View.OnClickListener {
        var viewModel: LoginViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.mutableUiState.postValue(LoginIdleState)
        }
    }

    companion object {
        /**
         * Shared by every instance; it gives untagged views their slots 7–11 by resource ID for
         * mapBindings.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tvTitleLogin, 7)
            sViewsWithIds.put(R.id.linear_username, 8)
            sViewsWithIds.put(R.id.tvTitleName, 9)
            sViewsWithIds.put(R.id.linear_password, 10)
            sViewsWithIds.put(R.id.tvTitlePassword, 11)
        }
    }
}

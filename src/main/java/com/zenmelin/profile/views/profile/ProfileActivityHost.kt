/*
 * Hosts the profile screens in one navigation graph and picks its start destination from the
 * DESTINATION extra, which holds a fragment's simple class name. For the two mail destinations it
 * also copies the mailbox id into start arguments and sets the graph a second time with them. The
 * companion object builds the launching intents and tints the header and the toolbar icon.
 */
package com.zenmelin.profile.views.profile

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import app.support.dialog.BaseActivity
import com.zenmelin.profile.R
import app.profile.binding2.ProfileBaseBinding
import app.profile.ui.ProfileNavListener
import com.zenmelin.profile.views.aboutboost.AboutBoostFragment
import com.zenmelin.profile.views.businessinfo.BusinessInfoFragment
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import com.zenmelin.profile.views.quavalia.QuavaLiaFragment
import com.zenmelin.profile.views.editprofile.EditProfileFragment
import com.zenmelin.profile.views.paymenturl.PaymentUrlFormFragment
import com.zenmelin.profile.views.resetpassword.ResetPasswordFragment

class ProfileActivityHost : BaseActivity<ProfileBaseBinding, ProfileHostViewModel>(
    R.layout.activity_profile_host,
    ProfileHostViewModel::class
) {
    /**
     * Returned by shouldShowBackButton, so changing it changes whether the back button is
     * requested.
     */
    var headerVisible = true
    /**
     * Set only in the two mail branches of initData. When it is non-null, the graph is set again
     * with it as start arguments.
     */
    private var quavaLiaArgs: Bundle? = null

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        val navHostFragment = Navigation.findNavController(this, R.id.fragmentNavHostContainer)
        // Inflated here rather than taken from the layout, so its start destination can be changed
        // before it is set.
        val graph = navHostFragment.navInflater.inflate(R.navigation.nav_profile)
        val bundle = intent.extras

        // Without extras or a DESTINATION value, this method sets no graph and only adds the
        // destination listener.
        if (bundle != null && bundle.getString("DESTINATION") != null) {
            // Example: "EditProfileFragment" starts at editProfileFragment. A value that matches
            // no branch keeps the inflated start destination, and the graph is still set.
            when (bundle.getString("DESTINATION")) {
                (AboutBoostFragment::class.java.simpleName) -> graph.startDestination =
                    R.id.aboutBoostFragment
                (ResetPasswordFragment::class.java.simpleName) -> {
                    // The reset password branch is the only one that hides the header; the mail
                    // branches show it, and the others leave it as it is.
                    findViewById<View>(R.id.header).visibility = View.GONE
                    graph.startDestination = R.id.resetPasswordFragment
                }
                (EditProfileFragment::class.java.simpleName) -> graph.startDestination =
                    R.id.editProfileFragment
                (BusinessInfoFragment::class.java.simpleName) -> graph.startDestination =
                    R.id.businessInfoFragment
                (QuavaLiaFragment::class.java.simpleName) -> {
                    findViewById<View>(R.id.header).visibility = View.VISIBLE

                    val quavaLiaBundle = Bundle()
                    // The intent's BUSINESS_MAILBOX_ID extra becomes the BUSINESS_MAIL_EXTRA
                    // argument, and it is null when the extra is absent.
                    quavaLiaBundle.putString(
                        "BUSINESS_MAIL_EXTRA",
                        bundle.getString("BUSINESS_MAILBOX_ID")
                    )

                    quavaLiaArgs = quavaLiaBundle
                    graph.startDestination = R.id.quavaLiaFragment
                }
                (PaymentUrlFormFragment::class.java.simpleName) -> graph.startDestination =
                    R.id.paymentUrlFormFragment
                (QuavaLiaDetails::class.java.simpleName) -> {
                    findViewById<View>(R.id.header).visibility = View.VISIBLE

                    val quavaLiaDetails = Bundle()
                    quavaLiaDetails.putString(
                        "BUSINESS_MAIL_EXTRA",
                        bundle.getString("BUSINESS_MAILBOX_ID")
                    )
                    quavaLiaArgs = quavaLiaDetails
                    graph.startDestination = R.id.mailDetailFragment
                }

            }

            // The graph is always set without arguments first. For the mail destinations it is set
            // again so the start destination receives quavaLiaArgs.
            navHostFragment.setGraph(graph, null)
            quavaLiaArgs?.let {
                navHostFragment.setGraph(graph, it)
            }
        }

        /*Add listener to nav component*/
        navHostFragment.addOnDestinationChangedListener(ProfileNavListener(this))
        // Safe call, so nothing happens when the activity has no platform action bar.
        actionBar?.hide()
    }

    companion object {
        /**
         * Always returns false.
         */
        fun isFeatureEnabled(): Boolean {
            return false
        }

        /**
         * The destination is matched against the simple names in initData. A null destination
         * leaves the graph unset there.
         */
        fun startWithDestination(activity: Activity, destination: String?) {
            val intent = Intent(activity, ProfileActivityHost::class.java)
            intent.putExtra("DESTINATION", destination)
            activity.startActivity(intent)
        }

        /**
         * The mail id is forwarded only when destination is the simple name of
         * QuavaLiaFragment or QuavaLiaDetails.
         */
        fun startWithQuavaLia(destination: String?, activity: Activity, mailId: String) {
            // initData reads mailId back as the BUSINESS_MAILBOX_ID extra.
            val intent = Intent(activity, ProfileActivityHost::class.java)
            intent.putExtra("DESTINATION", destination)
            intent.putExtra("BUSINESS_MAILBOX_ID", mailId)
            activity.startActivity(intent)
        }

        fun tintHeader(activity: ProfileActivityHost, headerColor: Int, iconTint: Int) {
            activity.findViewById<View>(R.id.header).setBackgroundColor(headerColor)
            // The toolbar is looked up by the core module's id. If it or its navigation icon is
            // missing, only the header background changes.
            val displayToolbar = activity.findViewById<Toolbar>(com.zenmelin.core.R.id.toolbar)
            if (displayToolbar != null) {
                val navIcon = displayToolbar.navigationIcon
                // SRC_ATOP keeps the icon's shape and alpha but paints it in iconTint.
                navIcon?.setColorFilter(iconTint, PorterDuff.Mode.SRC_ATOP)
            }
        }

    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    /**
     * Reflects headerVisible at the moment of the call.
     */
    override fun shouldShowBackButton(): Boolean {
        return headerVisible
    }
}

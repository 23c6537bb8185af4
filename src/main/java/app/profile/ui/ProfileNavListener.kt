/*
 * Recolours the host activity's header on every destination change: the primary colour with white
 * on the mail detail screen, and white with gray everywhere else.
 */
package app.profile.ui

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenmelin.profile.R
import com.zenmelin.profile.views.profile.ProfileActivityHost

class ProfileNavListener(val host: ProfileActivityHost) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Only the destination id decides; the controller and arguments are ignored.
        if (destination.id == R.id.mailDetailFragment) {
            ProfileActivityHost.tintHeader(host, ContextCompat.getColor(host, R.color.colorPrimary), Color.WHITE)
        } else {
            ProfileActivityHost.tintHeader(host, Color.WHITE, Color.GRAY)
        }
    }
}

package util.ui

import androidx.fragment.app.Fragment

/**
 * Runs the action on the main thread of the fragment's activity.
 */
fun Fragment.runOnUiThread(action: Runnable) {
    requireActivity().runOnUiThread(action)
}

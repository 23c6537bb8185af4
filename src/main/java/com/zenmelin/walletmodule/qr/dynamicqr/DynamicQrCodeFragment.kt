/*
 * Shows a QR code with a one-minute countdown in the toolbar and lets the user share the QR image.
 * onActivityCreated starts the timer and copies the fragment arguments into the view model's
 * LiveData. onCreateOptionsMenu supplies the TextView that each tick writes to. onStop cancels the
 * timer and sets isStopped, and onResume starts a new timer from remainingMillis. When the
 * countdown reaches zero, a dialog with the more_time message is shown.
 */
package com.zenmelin.walletmodule.qr.dynamicqr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import app.state.AppState
import app.support.dialog.BaseVmFragment
import com.zenmelin.walletmodule.R
import app.qr.databinding.DynamicQrBinding
import app.qr.dynamic.ui.ShowQrDialogAction
import util.ui.runOnUiThread
import java.io.File

class DynamicQrCodeFragment : BaseVmFragment<DynamicQrBinding, DynamicQrCodeViewModel>(
    R.layout.fragment_dynamicqr, DynamicQrCodeViewModel::class) {
    /**
     * Only assigned in onCreateOptionsMenu, yet onTick writes to it, so the menu must exist before
     * a tick updates the text.
     */
    private lateinit var tvTimer: TextView
    val countdownMillis: Long = 60000 // 60 seconds
    val tickInterval: Long = 1000 // 1 second

    var  remainingMillis: Long = 0
    private lateinit var timeRemaining: String

    var isStopped : Boolean = false
    var isCancelled : Boolean = false
    private var countDownTimer: CountDownTimer? = null


    override fun setupViews() {
       viewModel.lifecycleOwner = this
    }

    fun createCountDownTimer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val remainingSeconds = millisUntilFinished / 1000
                // Integer division drops the milliseconds, so 9500 gives "00:09" and 42000 gives
                // "00:42".
                timeRemaining = if (remainingSeconds < 10) "00:0$remainingSeconds" else "00:$remainingSeconds"
             // A running CountDownTimer cannot be paused, so the time left is kept on every tick
             // and onStop cancels the timer; onResume starts a new one from that time.
             remainingMillis = millisUntilFinished
             // After onStop, a tick that still arrives cancels the timer instead of touching the
             // view.
             if (isStopped) {
                 cancel()
             }
                else if (isCancelled) {
                    cancel()
                }
                else {
                    tvTimer.text = timeRemaining
                }

            }

            override fun onFinish() {
                // Timer has finished
                tvTimer.text = "00:00" // Display the final time
                // Set to zero so that onResume, which needs remainingMillis > 0, does not restart
                // a finished countdown.
                remainingMillis = 0
                val message =  requireContext().getString(R.string.more_time)
                // The dialog is posted to the UI thread together with this fragment and the
                // message.
                runOnUiThread(ShowQrDialogAction(this@DynamicQrCodeFragment, message))
            }
        }
    }



    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // Each time the activity is created, a full 60-second timer starts and both flags are
        // cleared.
        remainingMillis = countdownMillis
        countDownTimer = createCountDownTimer(countdownMillis, tickInterval).start()
        isCancelled = false
        isStopped = false

        if (arguments != null) {
            // postValue delivers on the main thread later, and a missing key becomes the text
            // "null" because toString is called on a null String.
            viewModel.qrString.postValue(arguments?.getString("QRSTRING").toString())
            viewModel.amount.postValue(arguments?.getString("AMOUNT").toString())
            viewModel.notes.postValue(arguments?.getString("NOTES").toString())
            viewModel.invoiceNumber.postValue(arguments?.getString("INVOICENUM").toString())
        }
    }



    // onCreateOptionsMenu
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_timer, menu)
        val action = menu.findItem(R.id.action_timer).actionView as View
        tvTimer = action.findViewById<View>(R.id.timer) as TextView
        tvTimer.typeface = ResourcesCompat.getFont(requireContext(), R.font.overpass_bold)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // onOptionsItemSelected
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Add more cases for other menu items if needed
            R.id.action_share -> {
                // The shown QR is written as a PNG and shared through the app's file provider.
                val bitmap = (binding.qrImage.drawable as? BitmapDrawable)?.bitmap ?: return true
                // A fixed name means each share overwrites the same cache file.
                val file = File(requireContext().cacheDir, "dynamic-qr.png")
                // PNG is lossless, so the quality argument of 100 is ignored.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/png"
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    requireContext(), requireContext().packageName + ".fileprovider", file))
                // Lets the app that receives the share read the content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent(share)
                return true
            }
        }

        // Returning false leaves other items to the default menu handling.
        return false
    }


    override fun onPause() {
        super.onPause()
    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun unbindListeners() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (AppState.isDirty) {
            // Navigation is posted so it runs after onResume returns, and the flag is cleared so
            // it happens once.
            view?.post {
                findNavController().navigateUp()
            }
            AppState.isDirty = false
        }

        // Only a timer stopped with time left restarts; if it stopped at 35000 ms, the new timer
        // runs for 35 seconds.
        if (isStopped && remainingMillis > 0) {
            countDownTimer?.cancel()
            countDownTimer = createCountDownTimer(remainingMillis, tickInterval).start()
            isStopped = false
            isCancelled = false
        }

    }

    override fun onStop() {
        // The timer is cancelled here; onResume restarts it from the time kept at its last tick.
        countDownTimer?.cancel()
        isStopped = true
        isCancelled = false
        super.onStop()
    }
}

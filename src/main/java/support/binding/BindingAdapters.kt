package support.binding

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zenmelin.apisdk.repository.data.remote.model.Outlet

/**
 * Binding adapters of the QR layouts: QR images drawn from the bound text, texts, enabled states
 * and the selected outlet.
 */
object BindingAdapters {

    private const val QR_SIZE = 512

    /**
     * Draws the bound text as a QR code. An empty or missing text clears the image.
     */
    @JvmStatic
    @BindingAdapter("qrImage")
    fun setQrImage(view: ImageView, qrText: LiveData<String>?) {
        view.setImageBitmap(qrBitmap(qrText?.value))
    }

    @JvmStatic
    @BindingAdapter("qrCodeImage")
    fun setQrCodeImage(view: ImageView, qrText: LiveData<String>?) {
        view.setImageBitmap(qrBitmap(qrText?.value))
    }

    @JvmStatic
    @BindingAdapter("liveText")
    fun setText(view: TextView, text: LiveData<String>?) {
        view.text = text?.value
    }

    @JvmStatic
    @BindingAdapter("enabledState", "enabledValue")
    fun setEnabledState(view: View, enabled: Boolean, value: LiveData<String>?) {
        view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("inputEnabled")
    fun setInputEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /**
     * Shows the name of the outlet at position; a missing list or position shows nothing.
     */
    @JvmStatic
    @BindingAdapter("outlets", "outletPosition")
    fun setOutlets(view: TextView, outlets: List<Outlet>?, position: Int) {
        view.text = outlets?.getOrNull(position)?.name
    }

    private fun qrBitmap(text: String?): Bitmap? {
        if (text.isNullOrEmpty()) return null
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}

package com.zenmelin.walletmodule

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.walletmodule.qr.staticqr.QrCodeFragment
import com.zenmelin.walletmodule.wallet.WalletActivityHost
import com.zenmelin.walletmodule.wallet.WalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 8: QR screens reached from the wallet. */
abstract class QrScreen : WalletScreen() {
    /** The wallet after login with the outlet at [index] chosen in the card's picker. */
    protected fun walletWithOutlet(index: Int): WalletFragment {
        val wallet = wallet()
        all(wallet.binding.emptyContainer).first { it.hasOnClickListeners() }.performClick()
        runner.settle(1_000)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        runner.views(sheet, CustomNumberPicker::class.java).single().value = index
        runner.views(sheet, FloatingActionButton::class.java).single().performClick()
        runner.settle(1_000)
        return wallet
    }

    /** The text a shown QR image carries. */
    protected fun qrText(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** A phone with an app that takes shared items of [type]. */
    protected fun shareTarget(type: String) = shadowOf(runner.app.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_SEND).setType(type),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "chat.example"; name = "chat.example.Share" } })

    /** The file behind a shared content uri (the app's file provider serves its documents folder). */
    protected fun saved(uri: Uri) = java.io.File(runner.app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "Boost/" + uri.lastPathSegment)

    /** The item shared through the chooser the app opened. */
    protected fun shared(): Intent =
        runner.unrouted.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT)!!
}

@RunWith(RobolectricTestRunner::class)
class StaticQrTest : QrScreen() {
    @Test
    fun outletQrShownAndItsPdfShared() {
        val wallet = walletWithOutlet(1)
        assertEquals(View.VISIBLE, wallet.binding.nameText.visibility)
        wallet.binding.nameText.performClick()
        runner.await(WalletActivityHost::class.java)
        val qr = runner.fragment(QrCodeFragment::class.java)
        val image = { (qr.binding as app.qr.databinding.QrCodeBinding).qrImageView.drawable as? BitmapDrawable }
        runner.settle(10_000) { image() != null }
        assertEquals("MQR1|M=M000009001|O=O000000102|C=RM", qrText(image()!!.bitmap))

        shadowOf(runner.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        shareTarget("application/pdf")
        runner.current.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        runner.settle(10_000) { runner.unrouted.any { it.action == Intent.ACTION_CHOOSER } }
        val uri = shared().getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val pdf = String(saved(uri).readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Static QR Sentosa Kopi Cheras"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DynamicQrTest : QrScreen() {
    @Test
    fun amountInvoiceAndNotesGiveAnAmountQr() {
        val wallet = walletWithOutlet(0)
        wallet.binding.addButton.performClick()
        runner.await(WalletActivityHost::class.java)
        val form = runner.fragment(com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormFragment::class.java)
        form.binding.currencyInput.setText("12.5")
        form.binding.amountInput.setText("INV-77")
        form.binding.invoiceInput.setText("Table 4")
        runner.settle(500)
        form.binding.submitButton.performClick()
        val code = runner.fragment(com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrCodeFragment::class.java)
        val image = { (code.binding as app.qr.databinding.DynamicQrBinding).qrImage.drawable as? BitmapDrawable }
        runner.settle(10_000) { image() != null }
        val text = qrText(image()!!.bitmap)
        assertTrue(text, text.startsWith("MQR1|M=M000009001|O=O000000101|C=RM|A=12.50|I=INV-77|P=") && text.endsWith("|R=Table 4"))
    }
}

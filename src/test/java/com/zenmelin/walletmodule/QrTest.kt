/*
 * Checks the wallet's QR screens under Robolectric. The cases are the static QR and its shared
 * PDF, a dynamic QR built from the form and shared as a PNG, a payment link shared as text, the
 * amount field's limits, and error toasts once an outlet is closed on the merchant API server.
 * QrScreen adds to WalletScreen's wallet helpers: it reads a shown QR bitmap back to text with
 * ZXing, registers an app that takes a given share type, and finds the shared file or intent. Each
 * share is caught as an ACTION_CHOOSER intent in runner.unrouted, and the payload sits in that
 * intent's EXTRA_INTENT.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormFragment

/** QR screens reached from the wallet. */
abstract class QrScreen : WalletScreen() {
    /** The text a shown QR image carries. */
    protected fun qrText(bitmap: Bitmap): String {
        // The array holds one ARGB int per pixel, width times height in all.
        val pixels = IntArray(bitmap.width * bitmap.height)
        // The stride equals the width, so rows are copied back to back starting at offset 0.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing turns luminance into black and white, then decodes; decode throws when it finds no
        // QR, which fails the test.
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
    fun firstOutletQrShownStraightAfterLoginAndItsPdfShared() {
        val wallet = wallet()
        assertEquals(View.VISIBLE, wallet.binding.nameText.visibility)
        wallet.binding.nameText.performClick()
        runner.await(WalletActivityHost::class.java)
        val qr = runner.fragment(QrCodeFragment::class.java)
        // The lambda reads the drawable again on each call, so settle can poll it until a bitmap
        // appears.
        val image = { ((qr.binding as app.qr.databinding.QrCodeBinding).qrImageView.drawable as? BitmapDrawable)?.bitmap }
        runner.settle(10_000) { image() != null }
        // The decoded text must match the expected payload exactly, not just be present.
        assertEquals("MQR1|M=M000009001|O=O000000101|C=RM", qrText(image()!!))

        shadowOf(runner.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        shareTarget("application/pdf")
        // The share action is fired through the toolbar menu, as a tap on its icon would.
        runner.current.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        runner.settle(10_000) { runner.unrouted.any { it.action == Intent.ACTION_CHOOSER } }
        val uri = shared().getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // ISO_8859_1 maps every byte to one char, so the PDF's bytes become a string without
        // decoding errors and its header and outlet text can be searched.
        val pdf = String(saved(uri).readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Static QR Sentosa Kopi Bangsar"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DynamicQrTest : QrScreen() {
    @Test
    fun amountInvoiceAndNotesGiveAnAmountQr() {
        // walletWithOutlet(0) starts the wallet on the first outlet.
        val wallet = walletWithOutlet(0)
        wallet.binding.addButton.performClick()
        runner.await(WalletActivityHost::class.java)
        val form = runner.fragment(DynamicQrFormFragment::class.java)
        // The expected QR text shows what each field feeds: currencyInput gives A=12.50,
        // amountInput gives I=INV-77, and invoiceInput gives the closing R= field.
        form.binding.currencyInput.setText("12.5")
        form.binding.amountInput.setText("INV-77")
        form.binding.invoiceInput.setText("Table 4")
        runner.settle(500)
        form.binding.submitButton.performClick()
        val code = runner.fragment(com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrCodeFragment::class.java)
        val image = { ((code.binding as app.qr.databinding.DynamicQrBinding).qrImage.drawable as? BitmapDrawable)?.bitmap }
        runner.settle(10_000) { image() != null }
        val text = qrText(image()!!)
        // The P= value between them is not fixed, so only the start and the end are compared.
        assertTrue(text, text.startsWith("MQR1|M=M000009001|O=O000000101|C=RM|A=12.50|I=INV-77|P=") && text.endsWith("|R=Table 4"))
        // The share icon shares the shown QR as an image.
        shareTarget("image/png")
        runner.current.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        runner.settle(5_000) { runner.unrouted.any { it.action == Intent.ACTION_CHOOSER } }
        // The PNG is found in cacheDir by the uri's last path segment and decoded again, so the
        // shared image must carry the same text as the one shown.
        val png = java.io.File(runner.app.cacheDir, shared().getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
        assertEquals(text, qrText(android.graphics.BitmapFactory.decodeFile(png.path)))
    }
}

@RunWith(RobolectricTestRunner::class)
class PaymentLinkTest : QrScreen() {
    @Test
    fun paymentLinkSharedWithTheOutletName() {
        // The text share target is registered before the form opens, ahead of the share it must
        // receive.
        shareTarget("text/plain")
        wallet().binding.addButton.performClick()
        runner.await(WalletActivityHost::class.java)
        val form = runner.fragment(DynamicQrFormFragment::class.java)
        // The form fills the outlet field by itself; the wait ends once the first outlet's name is
        // there.
        runner.settle(2_000) { form.binding.outletInput.text.toString() == "Sentosa Kopi Bangsar" }
        form.binding.outletInput.performClick()
        runner.settle(1_000)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Value 1 on the sheet's only picker selects the second outlet, and the sheet's only
        // floating button confirms it.
        runner.views(sheet, CustomNumberPicker::class.java).single().value = 1
        runner.views(sheet, FloatingActionButton::class.java).single().performClick()
        runner.settle(500)
        assertEquals("Sentosa Kopi Cheras", form.binding.outletInput.text.toString())
        form.binding.currencyInput.setText("8")
        form.binding.invoiceInput.setText("Catering")
        runner.settle(500)
        // Here cancelButton sends the link to the chooser. The amount "8" comes out as 8.00, and
        // the remark ends up quoted in the text.
        form.binding.cancelButton.performClick()
        runner.settle(10_000) { runner.unrouted.any { it.action == Intent.ACTION_CHOOSER } }
        assertEquals("Pay Sentosa Kopi Cheras RM8.00 for \"Catering\": https://pay.example.com/o/O000000102?amount=8.00&remark=Catering",
            shared().getStringExtra(Intent.EXTRA_TEXT))
    }
}

@RunWith(RobolectricTestRunner::class)
class DynamicQrInputTest : QrScreen() {
    @Test
    fun amountTakesFiveDigitsTwoDecimalsAndWarnsAbove4999() {
        wallet().binding.addButton.performClick()
        runner.await(WalletActivityHost::class.java)
        val form = runner.fragment(DynamicQrFormFragment::class.java)
        val amount = form.binding.currencyInput
        // Appends one key at a time so the field's input filtering sees each key as typed.
        fun type(keys: String) { keys.forEach { amount.text!!.append(it.toString()) }; runner.settle(300) }
        // Both buttons stay disabled while the amount is empty.
        assertFalse(form.binding.submitButton.isEnabled || form.binding.cancelButton.isEnabled)
        type("123456.789")
        // Traced by key: 1 to 5 are kept, the sixth integer digit 6 is refused, the dot is kept,
        // then 7 and 8, and 9 is refused as a third decimal.
        assertEquals("12345.78", amount.text.toString())
        // An amount above 4999 shows max_amount in prefixText; exactly 4999 leaves it blank.
        assertEquals(runner.app.getString(com.zenmelin.profile.R.string.max_amount), form.binding.prefixText.text.toString())
        assertTrue(form.binding.submitButton.isEnabled && form.binding.cancelButton.isEnabled)
        amount.text!!.clear(); type("4999")
        assertEquals("", form.binding.prefixText.text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class QrErrorTest : QrScreen() {
    private fun toasts() = ShadowToast.shownToastCount()
    /**
     * The toast uses a custom view, so its text is read from customToastText inside it.
     */
    private fun lastToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.zenmelin.core.R.id.customToastText).text.toString()

    @Test
    fun closedOutletGivesSomethingWentWrongOnQrCodeAndLink() {
        val wallet = walletWithOutlet(0)
        // Closing the outlet on the server makes the later QR and link requests fail.
        merchantapi.MerchantApiServer.closeOutlet(101)
        val wrong = runner.app.getString(R.string.went_wrong)
        wallet.binding.nameText.performClick()
        runner.await(WalletActivityHost::class.java)
        val qr = runner.fragment(QrCodeFragment::class.java)
        // Counting toasts ties each failure to one step: 1 after the static QR, 2 after submit, 3
        // after the link.
        runner.settle(10_000) { toasts() == 1 }
        assertEquals(wrong, lastToast())
        // The plain cast throws if the view holds no BitmapDrawable, so the test needs one present
        // but without a bitmap.
        assertNull(((qr.binding as app.qr.databinding.QrCodeBinding).qrImageView.drawable as BitmapDrawable).bitmap)

        // presentText leads from the static QR to the dynamic QR form.
        qr.binding.presentText.performClick()
        val form = runner.fragment(DynamicQrFormFragment::class.java)
        form.binding.currencyInput.setText("10")
        runner.settle(500)
        form.binding.submitButton.performClick()
        runner.settle(10_000) { toasts() == 2 }
        form.binding.cancelButton.performClick()
        runner.settle(10_000) { toasts() == 3 }
        assertEquals(wrong, lastToast())
        assertEquals(3, toasts())
        // After three failures the form must still be the shown screen; runner.shown() is also the
        // failure message.
        assertTrue(runner.shown(), runner.shown().endsWith("DynamicQrFormFragment"))
    }
}

/*
 * Robolectric tests that follow a payment from its push to the payment status screen, its detail
 * drawer and the shared PDF receipt. ReceiptScreen adds the shared steps: after launch and login
 * it hands a payment JSON straight to the messaging service. It also reads the texts of the newest
 * dialog, opens the receipt through the drawer's Share button and fires the toolbar's share
 * action. Each test class then goes one way through that path. One ends in a chooser intent
 * holding a PDF, one in an error toast, and one opens the status over the launcher.
 */
package com.zenmelin.walletmodule

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.qr.databinding.PaymentStatusBinding
import com.zenmelin.support.view.history.SubmittedTicketsActivityHost
import com.zenmelin.support.view.history.create.CreateTicketFragment
import com.zenmelin.walletmodule.receipt.PaymentStatusActivity
import com.zenmelin.walletmodule.receipt.ReceiptFragment
import com.zenmelin.walletmodule.wallet.WalletActivityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Payment status and receipts. */
abstract class ReceiptScreen : QrScreen() {
    /** The data part of a payment push (a received payment of the seed). */
    protected fun payment(receiptNo: String) = """{"outletName":"Sentosa Kopi Bangsar","amount":"18.50","receiptNo":"$receiptNo",""" +
        """"payerName":"Tan Wei Ming","title":"Payment received","message":"Payment received","transactionTime":"2026-12-17T05:37:45",""" +
        """"payerMsisdn":"****4821","notes":"Nasi lemak set","invoiceNo":"INV-0114"}"""

    /** After login, a payment push arrives while the app is on screen (delivered to the service as its host does). */
    protected fun paymentStatusFromPush(receiptNo: String, data: String = payment(receiptNo)): PaymentStatusActivity {
        runner.launch()
        // login returns only once HomeActivityHost is on top, so the push reaches a running,
        // logged-in app.
        runner.login()
        // The service goes through Robolectric's create step, and onMessageReceived is called on
        // it directly, with no Firebase delivery.
        org.robolectric.Robolectric.buildService(com.zenmelin.merchant.firebase.BoostFirebaseMessagingServices::class.java).create().get()
            .onMessageReceived(com.google.firebase.messaging.RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1"); putString("additional_properties", data)
            }))
        // Waits up to the default 15 seconds for the payment status activity to come on top, then
        // returns it.
        return runner.await(PaymentStatusActivity::class.java)
    }

    /**
     * Texts of the newest dialog's window in layout order; a dialog must already have been shown,
     * or the call on its window fails.
     */
    protected fun drawerTexts() = runner.views(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java).map { it.text.toString() }

    /** The drawer's Share button: opens the receipt. */
    protected fun drawerShare(): ReceiptFragment {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_primary).performClick()
        // The Share button starts WalletActivityHost; fragment then waits for a visible
        // ReceiptFragment in it.
        runner.await(WalletActivityHost::class.java)
        return runner.fragment(ReceiptFragment::class.java)
    }

    /** The receipt's share action, with the storage permission given. */
    protected fun shareReceipt() {
        // With the permission granted first, the share action does not stop at a permission
        // request.
        shadowOf(runner.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        shareTarget("application/pdf")
        // Runs the share menu item as a tap would, without opening the toolbar's menu.
        runner.current.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
    }
}

@RunWith(RobolectricTestRunner::class)
class PaymentStatusTest : ReceiptScreen() {
    @Test
    fun paymentPushShowsThePaymentAndItsDetails() {
        val status = paymentStatusFromPush("TX1000000014")
        val binding = status.binding as PaymentStatusBinding
        assertEquals("Tan Wei Ming", binding.descriptionText.text.toString())
        // The amount string "18.50" from the push is shown formatted as "RM 18.50" in dateText.
        assertEquals("RM 18.50", binding.dateText.text.toString())
        binding.primaryButton.performClick()
        // settle has no stop condition here, so it runs the looper for the full second before the
        // drawer is read.
        runner.settle(1_000)
        assertTrue(drawerTexts().toString(), drawerTexts().containsAll(listOf("RM 18.50", "TX1000000014", "Tan Wei Ming", "Sentosa Kopi Bangsar", "Nasi lemak set")))
    }
}

@RunWith(RobolectricTestRunner::class)
class PaymentWithoutAmountOrPayerNumberTest : ReceiptScreen() {
    @Test
    fun paymentPushWithoutAmountOrPayerNumberShowsItsDetailsAndReceipt() {
        // Both removed pairs sit mid-object with their trailing comma, so the remaining JSON stays
        // well formed.
        val data = payment("TX1000000014").replace(""""amount":"18.50",""", "").replace(""""payerMsisdn":"****4821",""", "")
        val status = paymentStatusFromPush("TX1000000014", data)
        (status.binding as PaymentStatusBinding).primaryButton.performClick()
        runner.settle(1_000)
        assertTrue(drawerTexts().toString(), drawerTexts().containsAll(listOf("TX1000000014", "Tan Wei Ming")))
        val receipt = drawerShare()
        runner.settle(1_000)
        val texts = runner.views(receipt.requireView(), TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("TX1000000014", "Tan Wei Ming", "Nasi lemak set")))
    }
}

@RunWith(RobolectricTestRunner::class)
class ReceiptShareTest : ReceiptScreen() {
    @Test
    fun recentPaymentSubmitsAnIssueAndItsReceiptSharedAsPdf() {
        val wallet = wallet()
        // The next frame lays the screen out.
        runner.current.window.decorView.run {
            // Lays the window out at 1080 by 4000 px so the wallet list has attached rows and row
            // 0 has a view holder.
            measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        val openPayment = {
            wallet.binding.walletList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            runner.settle(1_000)
        }
        openPayment()
        assertTrue(drawerTexts().toString(), drawerTexts().contains("TX1000000014"))
        // Submit issues asks for storage first; once allowed, the ticket form opens with the payment's reference.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_secondary).performClick()
        runner.settle(1_000)
        // Robolectric records the request but does not answer it. The test grants the permissions
        // and then passes the result to the activity itself.
        val ask = shadowOf(runner.current).lastRequestedPermission
        shadowOf(runner.app).grantPermissions(*ask.requestedPermissions)
        runner.current.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        runner.await(SubmittedTicketsActivityHost::class.java)
        val form = runner.fragment(CreateTicketFragment::class.java)
        // The ticket form opens with the payment's reference already in its message field.
        assertEquals("TX1000000014", form.requireView().findViewById<TextView>(com.zenmelin.support.R.id.etMessage).text.toString())
        runner.current.finish()
        // settle destroys the finished ticket screen and restarts and resumes the activity below
        // it, so the payment can be opened again.
        runner.settle(1_000)
        openPayment()
        drawerShare()
        shareReceipt()
        // Waits up to ten seconds until a chooser intent appears among the intents that name no
        // component.
        runner.settle(10_000) { runner.unrouted.any { it.action == Intent.ACTION_CHOOSER } }
        // ISO-8859-1 maps each byte to one character, so the PDF's binary parts decode without
        // error and the text checks still match.
        val pdf = String(saved(shared().getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!).readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Reference: TX1000000014") && pdf.contains("Paid by: Tan Wei Ming"))
    }
}

@RunWith(RobolectricTestRunner::class)
class ReceiptErrorTest : ReceiptScreen() {
    @Test
    fun receiptTheBackendDoesNotHaveShowsAnError() {
        val status = paymentStatusFromPush("TX9999999999")
        (status.binding as PaymentStatusBinding).primaryButton.performClick()
        runner.settle(1_000)
        drawerShare()
        shareReceipt()
        runner.settle(10_000) { ShadowToast.shownToastCount() > 0 }
        assertEquals(runner.app.getString(R.string.went_wrong),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.zenmelin.core.R.id.customToastText).text.toString())
        // On failure the app starts no chooser.
        assertTrue(runner.unrouted.none { it.action == Intent.ACTION_CHOOSER })
    }
}

@RunWith(RobolectricTestRunner::class)
class PaymentStatusFromSplashTest : ReceiptScreen() {
    @Test
    fun tappedPaymentPushOpensPaymentStatusOverTheSplash() {
        runner.launch()
        runner.login()
        // A second launch with additional_properties in the extras matches opening the app by
        // tapping a payment push.
        runner.launch(Bundle().apply { putString("additional_properties", payment("TX1000000014")) })
        val status = runner.await(PaymentStatusActivity::class.java)
        runner.settle(3_000)
        // After three more seconds the status screen must still be on top; on failure the message
        // names the screen shown.
        assertTrue(runner.shown(), runner.current === status)
        assertEquals("Tan Wei Ming", (status.binding as PaymentStatusBinding).descriptionText.text.toString())
    }
}

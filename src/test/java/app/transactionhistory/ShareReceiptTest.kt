/*
 * One test taps the first history row, confirms with the dialog's primary button and waits for the
 * receipt fragment. It then expects the receipt's texts to name the first record's payer.
 */
package app.transactionhistory

import android.view.View
import com.myboost.merchantapp.R
import com.zenmelin.walletmodule.receipt.ReceiptFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class ShareReceiptTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun shareFromARecordOpensItsReceipt() {
        val runner = AppRunner()
        val history = runner.openHistory()
        runner.rows(history).first().surfaceView.performClick()
        // Lets the row's dialog open before its button is looked up.
        runner.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_primary).performClick()
        val receipt = runner.fragment(ReceiptFragment::class.java)
        runner.settle(5000)
        // The receipt's full text list is the failure message, so a miss shows what was displayed.
        assertTrue(runner.texts(receipt).toString(), runner.texts(receipt).contains("Tan Wei Ming"))
    }
}

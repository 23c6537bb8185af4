/*
 * Tests for downloading the statement's settlement report share the download helper. The helper
 * prepares Robolectric's permissions, storage and package manager, opens the statements tab and
 * picks a format from the header's download drawer. The PDF test waits for a chooser among the
 * runner's unrouted intents, unwraps the view intent inside it, and reads the file it points to
 * from public Downloads. The building test marks yesterday's report as still being built before
 * asking for CSV, then expects the no-record message and no chooser.
 */
package app.transaction.statement

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import app.transaction.statement.state.SettlementStatementFragment
import app.transactionhistory.openStatement
import app.transactionhistory.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import start.AppRunner
import java.io.File
import java.time.LocalDate
import merchantapi.MerchantApiServer
import com.zenmelin.transaction.R

@RunWith(RobolectricTestRunner::class)
class StatementDownloadTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own runner.
     */
    private val runner = AppRunner()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pdfReportIsSavedAndOpenedInAViewer() {
        runner.download("PDF", "application/pdf")
        // The app wraps its view intent in ACTION_CHOOSER; the inner intent is carried in
        // EXTRA_INTENT.
        runner.settle(10_000) { runner.unrouted.any { it.action == Intent.ACTION_CHOOSER } }
        val view = runner.unrouted.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        // The saved file is found by the last segment of the view intent's URI, taken as a file
        // name inside public Downloads.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), view.data!!.lastPathSegment!!)
        // A PDF file begins with the bytes %PDF.
        assertTrue(saved.readText().let { it.startsWith("%PDF") && it.contains("Settlement report") })
    }
}

/** A phone where storage access was granted and an app views [type] files; opens the statements tab and picks [format] from the download icon. */
private fun AppRunner.download(format: String, type: String): SettlementStatementFragment {
    // Storage read access is granted before anything is asked of the app.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    // As on a phone, public Downloads lies under the external storage root (Robolectric splits them).
    ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
    val viewer = ComponentName("viewer.example", "viewer.example.View")
    shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
    // The filter needs CATEGORY_DEFAULT because implicit activity intents only resolve to filters
    // that carry it. Without it no viewer would match the type, and the chooser path would not be
    // taken.
    shadowOf(app.packageManager).addIntentFilterForActivity(viewer,
        IntentFilter(Intent.ACTION_VIEW, type).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    val statement = openStatement()
    settle(10_000) { texts(statement).contains("Ahmad Faiz") }
    // Child 0 of the statement list is its header row; its second ImageView is the one tapped for
    // the download drawer.
    val header = statement.binding.recyclerView.getChildAt(0)
    views(header, ImageView::class.java)[1].performClick()
    settle(500)
    val drawer = ShadowDialog.getLatestDialog()
    (views(drawer.window!!.decorView, TextView::class.java).first { it.text == format }.parent as android.view.View).performClick()
    return statement
}

@RunWith(RobolectricTestRunner::class)
class StatementReportBuildingTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun reportStillBeingBuiltShowsNoRecordDrawer() {
        val runner = AppRunner()
        // Yesterday is the day the statements tab opens on, so the report asked for is the one
        // marked as still being built.
        MerchantApiServer.buildReport(LocalDate.now().minusDays(1))
        runner.download("CSV", "text/csv")
        // The expected message is read from the string resources, so the check follows the text
        // the app shows.
        val message = runner.app.getString(R.string.no_record_found_settlement_report)
        runner.settle(10_000) { runner.views(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java).any { it.text == message } }
        assertTrue(runner.views(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java).any { it.text == message })
        // The drawer alone is not enough: no chooser may have been sent, so nothing was saved or
        // opened.
        assertTrue(runner.unrouted.none { it.action == Intent.ACTION_CHOOSER })
    }
}

package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidkeystore.AndroidKeyStoreProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import merchantapi.MerchantApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Drives the app under Robolectric as a person would: installs the host's stand-ins, launches the
 * manifest's launcher activity and follows every activity the app starts.
 */
class AppRunner {
    val app: Application = RuntimeEnvironment.getApplication()
    private val activities = mutableListOf<Activity>()

    init {
        AndroidKeyStoreProvider.install()
        MerchantApiServer.start()
        MerchantApiServer.reset()
    }

    /** The activity on top: the last one started that is not finishing. */
    val current: Activity get() = activities.last { !it.isFinishing }

    fun launch(extras: Bundle? = null): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras?.let { intent.putExtras(it) }
        start(intent)
        return settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        activities += Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper, and lets answers from the stand-ins arrive, until [done] holds or time is up. */
    fun settle(timeoutMillis: Long = 3_000, done: () -> Boolean = { false }): Activity {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component != null) {
                start(next)
                continue
            }
            if (done()) break
            Thread.sleep(25)
        }
        return current
    }

    /** Waits until the activity on top is of [type]. */
    fun <T : Activity> await(type: Class<T>, timeoutMillis: Long = 15_000): T {
        settle(timeoutMillis) { type.isInstance(current) }
        return type.cast(current)!!
    }

    /** The shown screen: the activity on top and its visible fragments. */
    fun shown(): String {
        val fragments = (current as? FragmentActivity)?.supportFragmentManager?.let { visible(it.fragments) }.orEmpty()
        return current.javaClass.simpleName + if (fragments.isEmpty()) "" else " / " + fragments.joinToString(" / ")
    }

    private fun visible(fragments: List<Fragment>): List<String> = fragments.filter { it.isVisible }.flatMap {
        listOf(it.javaClass.simpleName) + visible(it.childFragmentManager.fragments)
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(file: File) {
        val view: View = current.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

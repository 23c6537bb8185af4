package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidkeystore.AndroidKeyStoreProvider
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.merchant.view.login.LoginFragment
import com.zenmelin.merchant.view.login.LoginMainActivityHost
import com.zenmelin.merchant.view.onboarding.OnboardingActivity
import merchantapi.MerchantApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Drives the app under Robolectric as a person would: installs the host's stand-ins, launches the
 * manifest's launcher activity and follows every activity the app starts.
 */
class AppRunner {
    companion object {
        /** The merchant of stubs/merchantapi/seed.json. */
        const val SEED_EMAIL = "owner@sentosa-kopi.example"
        const val SEED_PASSWORD = "Merchant#2024"
    }

    val app: Application = RuntimeEnvironment.getApplication()
    /** The started activities, bottom to top, each with its controller and whether it is stopped. */
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<Activity>()

    /** Intents the app started that name no component (share sheets, browsers): kept for the test to read. */
    val unrouted = mutableListOf<Intent>()

    init {
        AndroidKeyStoreProvider.install()
        MerchantApiServer.start()
        MerchantApiServer.reset()
        // The device's own id, which a phone has and Robolectric leaves unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1d0c0ffee0beef")
    }

    /** From onboarding, logs in through the login screen as a person would; waits for home. */
    fun login(email: String = SEED_EMAIL, password: String = SEED_PASSWORD): Activity {
        val onboarding = await(OnboardingActivity::class.java)
        onboarding.binding.primaryButton.performClick()
        await(LoginMainActivityHost::class.java)
        val login = fragment(LoginFragment::class.java)
        val (emailField, passwordField) = views(login.binding.root, EditText::class.java)
        emailField.setText(email)
        passwordField.setText(password)
        login.binding.loginButton.performClick()
        return settle(15_000) { current is HomeActivityHost }
    }

    /** The first visible fragment of [type] in the activity on top, waiting for it to show. */
    fun <T : Fragment> fragment(type: Class<T>, timeoutMillis: Long = 15_000): T {
        var found: T? = null
        settle(timeoutMillis) {
            found = (current as? FragmentActivity)?.supportFragmentManager?.let { find(it.fragments, type) }
            found != null
        }
        return found ?: throw AssertionError("${type.simpleName} not shown; shown: ${shown()}")
    }

    /** The views of [type] under [root], in layout order (as a person reads the screen). */
    fun <T : View> views(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun <T : Fragment> find(fragments: List<Fragment>, type: Class<T>): T? {
        for (f in fragments) {
            if (type.isInstance(f) && f.isVisible) return type.cast(f)
            find(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    /** The activity on top: the last one started that is not finishing. */
    val current: Activity get() = activities.last { !it.get().isFinishing }.get()

    fun launch(extras: Bundle? = null): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras?.let { intent.putExtras(it) }
        start(intent)
        return settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // As on a device: the screen on top pauses, the new one starts, then the one below stops;
        // a new task started with CLEAR_TASK ends every activity of the old one.
        val below = activities.lastOrNull { !it.get().isFinishing && it.get() !in stopped }
        below?.pause()
        val cleared = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.toList() else emptyList()
        // One that finishes in onCreate goes straight to onDestroy, as on a device.
        val created = Robolectric.buildActivity(type, intent).create()
        if (created.get().isFinishing) stopped += created.get() else created.start().postCreate(null).resume().visible()
        activities += created
        below?.stop()?.also { stopped += it.get() }
        cleared.forEach { end(it) }
    }

    /** Ends [controller]'s activity (stop if still started, then destroy) and drops it. */
    private fun end(controller: ActivityController<out Activity>) {
        if (controller.get() !in stopped) controller.pause().stop()
        controller.destroy()
        stopped -= controller.get()
        activities -= controller
    }

    /** Destroys finished activities; the one that comes back on top is restarted and resumed. */
    private fun endFinished() {
        val finished = activities.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        finished.forEach { end(it) }
        val top = activities.lastOrNull() ?: return
        if (top.get() in stopped) {
            stopped -= top.get()
            top.restart().resume()
        }
    }

    /** Runs the main looper, and lets answers from the stand-ins arrive, until [done] holds or time is up. */
    fun settle(timeoutMillis: Long = 3_000, done: () -> Boolean = { false }): Activity {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric hands back the newest first: take them all and start them oldest first, as a device does.
            val (routed, others) = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
                .partition { it.component != null }
            unrouted += others
            routed.forEach { start(it) }
            if (routed.isNotEmpty()) continue
            endFinished()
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

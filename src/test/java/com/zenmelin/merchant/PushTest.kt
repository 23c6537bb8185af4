/*
 * Builds the app's Firebase and HMS messaging services with Robolectric and calls onNewToken and
 * onMessageReceived on them directly, after a normal launch and login. PushSteps holds the
 * AppRunner and stops Koin after each test. It also reads the one posted notification from the
 * shadow NotificationManager and replays a tap by starting the notification's saved intent. Each
 * test class sends one message. The first is a payment over Firebase, the second a mail over HMS,
 * and the third an HMS message with cut-off data, which must still notify and land on home.
 */
package com.zenmelin.merchant

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zenmelin.core.data.DataStore
import com.zenmelin.merchant.firebase.BoostFirebaseMessagingServices
import com.zenmelin.merchant.huaweiservices.BoostHMSPushKitServices
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import com.zenmelin.walletmodule.receipt.PaymentStatusActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** Push messages delivered to the app's services as their hosts deliver them. */
abstract class PushSteps {
    protected val runner = AppRunner()

    @After fun tearDown() = stopKoin()

    /**
     * single() throws unless exactly one notification was posted, so each test must trigger just
     * one.
     */
    protected fun notification(): Notification =
        shadowOf(runner.app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    /**
     * Title and text are read from the notification's extras. A missing entry becomes the string
     * "null" through Kotlin's nullable toString.
     */
    protected fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    protected fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** The person taps the notification: its intent is started. */
    protected fun tap(n: Notification): Intent {
        // The shadow PendingIntent gives back the intent it was made from, without sending it.
        val intent = shadowOf(n.contentIntent).savedIntent
        // A copy is started with FLAG_ACTIVITY_NEW_TASK, because it is started from the
        // application context, not from an activity. The unflagged original is returned for
        // checks.
        runner.app.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return intent
    }
}

@RunWith(RobolectricTestRunner::class)
class FirebasePushTest : PushSteps() {
    @Test
    fun paymentPushNotifiesAndOpensPaymentStatusAndTokenIsKept() {
        runner.launch()
        runner.login()
        // create() runs the service's onCreate, so the service is set up before any callback is
        // called on it.
        val service = Robolectric.buildService(BoostFirebaseMessagingServices::class.java).create().get()
        service.onNewToken("fcm-token-1")
        // The new Firebase token must be kept as DataStore's notificationToken.
        assertEquals("fcm-token-1", DataStore.getInstance(runner.app).notificationToken)
        // The payment JSON goes in additional_properties. The same string must come back unchanged
        // as the intent's PUSH_NOTIFICATION_DATA extra.
        val payment = """{"outletName":"Sentosa Kopi Bangsar","amount":"18.50","receiptNo":"TX1000000014","payerName":"Tan Wei Ming","title":"Payment received","transactionTime":"2026-12-17T05:37:45"}"""
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(Bundle().apply {
            // Keys with the gcm.n. prefix form the notification part of the RemoteMessage. Title
            // and body are also given as plain data keys.
            putString("from", "1234567890"); putString("gcm.n.e", "1")
            putString("gcm.n.title", "Payment received"); putString("gcm.n.body", "RM 18.50 from Tan Wei Ming")
            putString("title", "Payment received"); putString("body", "RM 18.50 from Tan Wei Ming")
            putString("additional_properties", payment)
        }))
        val n = notification()
        assertEquals("Payment received", n.title())
        assertEquals("RM 18.50 from Tan Wei Ming", n.text())
        val intent = shadowOf(n.contentIntent).savedIntent
        // The notification targets HomeActivityHost, and the payment data rides along as an extra.
        assertEquals(HomeActivityHost::class.java.name, intent.component!!.className)
        assertEquals(payment, intent.getStringExtra("PUSH_NOTIFICATION_DATA"))
        // The app is on screen: the message itself opens the payment's status.
        val status = runner.await(PaymentStatusActivity::class.java)
        // The status screen shows the payer's name in descriptionText.
        assertEquals("Tan Wei Ming", (status.binding as app.qr.databinding.PaymentStatusBinding).descriptionText.text.toString())
        // Back on home, the person taps the notification: it opens the payment's status again.
        status.finish()
        // settle lets finish() take effect, so home is on top before the tap.
        runner.settle()
        tap(n)
        val tapped = runner.await(PaymentStatusActivity::class.java)
        // The status opened by the tap shows the amount in dateText.
        assertEquals("RM 18.50", (tapped.binding as app.qr.databinding.PaymentStatusBinding).dateText.text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class HmsPushTest : PushSteps() {
    @Test
    fun mailPushNotifiesAndOpensTheMail() {
        runner.launch()
        runner.login()
        val service = Robolectric.buildService(BoostHMSPushKitServices::class.java).create().get()
        service.onNewToken("hms-token-1")
        // An HMS token is kept in PushInitializer.token rather than in DataStore.
        assertEquals("hms-token-1", app.push.PushInitializer.token)
        // The key notifcation_platform in EncryptedPrefs must read HMS once an HMS token arrives.
        assertEquals("HMS", (app.crypto.prefs.EncryptedPrefs.INSTANCE as app.crypto.prefs.EncryptedPrefs).encryptedPrefs.getString("notifcation_platform", null))
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(Bundle().apply {
            // The data field carries the mail id as JSON, alongside a notification bundle with the
            // same title and body.
            putString("data", """{"mailId":"mbx-002","title":"Business mail","body":"Settlement schedule during public holidays"}""")
            putBundle("notification", Bundle().apply { putString("title", "Business mail"); putString("body", "Settlement schedule during public holidays") })
        }))
        val n = notification()
        assertEquals("Business mail", n.title())
        assertEquals("Settlement schedule during public holidays", n.text())
        tap(n)
        // The tap leads to QuavaLiaDetails. Its texts must include the subject the server holds
        // for that mail, which differs from the push body.
        val details = runner.fragment(QuavaLiaDetails::class.java)
        val texts = runner.views(details.requireView(), TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), texts.contains("Holiday settlement schedule"))
    }
}

@RunWith(RobolectricTestRunner::class)
class MalformedPushTest : PushSteps() {
    @Test
    fun malformedDataStillNotifiesAndOpensHomeOnly() {
        runner.launch()
        runner.login()
        val service = Robolectric.buildService(BoostHMSPushKitServices::class.java).create().get()
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(Bundle().apply {
            // This JSON stops in the middle of an object, so it cannot be parsed.
            putString("data", """{"mailId":"mbx-002", "title": """)
            putBundle("notification", Bundle().apply { putString("title", "Business mail"); putString("body", "New mail") })
        }))
        val n = notification()
        // With the data unreadable, the notification falls back to the app_name string as title
        // and an empty text. The notification bundle's title and body are not used.
        assertEquals(runner.app.getString(com.zendesk.sdk.R.string.app_name), n.title())
        assertEquals("", n.text())
        val intent = tap(n)
        // No mail id reaches the intent, so the tap has no mail to open.
        assertNull(intent.getStringExtra("PARAM_PUSH_NOTIFICATION_DATA_MAILID"))
        runner.settle(3_000)
        // After 3 seconds, home must be the current activity.
        assertTrue(runner.shown(), runner.current is HomeActivityHost)
    }
}

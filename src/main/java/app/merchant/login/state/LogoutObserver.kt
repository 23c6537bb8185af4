/*
 * An RxJava consumer that casts each event to InvalidCredentialEvent, so other types throw
 * ClassCastException, then logs a debug line.
 */
package app.merchant.login.state

import android.util.Log
import app.events.InvalidCredentialEvent
import io.reactivex.rxjava3.functions.Consumer

object LogoutObserver : Consumer<Any> {

    override fun accept(event: Any) {
        event as InvalidCredentialEvent
        Log.d("MainActivity", "Logout")
    }
}

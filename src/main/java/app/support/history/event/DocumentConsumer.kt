package app.support.history.event

import app.events.UpdateFAQListEvent
import io.reactivex.rxjava3.functions.Consumer
object DocumentConsumer : Consumer<Any> {

    /**
     * Any event that is not an UpdateFAQListEvent, or null, makes the cast throw.
     */
    override fun accept(event: Any) {

        event as UpdateFAQListEvent

        // Only reads the receiver; the value is not used.
        event.receiver

    }

}

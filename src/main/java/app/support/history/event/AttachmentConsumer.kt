package app.support.history.event

import app.events.ReceiveFAQListEvent
import io.reactivex.rxjava3.functions.Consumer
object AttachmentConsumer : Consumer<Any> {

    /**
     * Any event that is not a ReceiveFAQListEvent, or null, makes the cast throw.
     */
    override fun accept(event: Any) {

        event as ReceiveFAQListEvent

        // Only reads the receiver; the value is not used.
        event.receiver

    }

}

package app.support.history.event

import app.events.ReceiveFAQListEvent
import x.a.b.d.b

object AttachmentConsumer : b<Any> {

    /**
     * Any event that is not a ReceiveFAQListEvent, or null, makes the cast throw.
     */
    override fun a(event: Any?) {

        event as ReceiveFAQListEvent

        // Only reads the receiver; the value is not used.
        event.receiver

    }

}

package com.zenmelin.apisdk.events

/**
 * Holder for event types only; it has no state of its own.
 */
class RxApiEvent {

    /**
     * To notify that user session has no longer valid
     */
    data class InvalidCredentialEvent(val source: String)

    /**
     * To notify that server is currently unreachable
     */
    data class ServerUnavailableEvent(val source: String)
}

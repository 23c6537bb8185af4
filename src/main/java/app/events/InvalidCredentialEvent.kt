package app.events

/**
 * Event signalling that the credential of the current user is invalid.
 */
class InvalidCredentialEvent {
    var source: String? = null

    // Equality and text use this event's source; the hash stays constant
    override fun equals(other: Any?): Boolean =
        this === other || other is InvalidCredentialEvent && other.source == source

    /**
     * A constant zero hash stays consistent with equals, whatever value either instance's source
     * holds.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "InvalidCredentialEvent(source=$source)"
}

package quavalia.views

/**
 * Singleton posted after an unread-status update succeeds.
 */
object QuavaLiaDetailEmptyState : QuavaLiaState()

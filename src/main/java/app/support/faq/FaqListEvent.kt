/*
 * Sealed base for the FAQ list events that the activity renders.
 */
package app.support.faq

sealed class FaqListEvent

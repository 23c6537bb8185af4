/*
 * Five fixed support-option constants, ordered as declared from ENABLE_ALL to TUTORIAL.
 */
package app.options

enum class SupportOption {
    ENABLE_ALL,
    CALL,
    EMAIL,
    FAQ,
    TUTORIAL
}

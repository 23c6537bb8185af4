/*
 * Five fixed statement-period constants; declaration order sets each ordinal.
 */
package app.options

enum class StatementPeriod {
    INITIAL,
    YESTERDAY,
    WEEKLY,
    MONTHLY,
    CUSTOM
}

/*
 * Enum with two constants, ordinals FLEXIBLE 0 and IMMEDIATE 1.
 */
package app.binding.base

enum class AppUpdateType{
    FLEXIBLE,IMMEDIATE
}

/*
 * Lists the profile field problems: three missing fields and two invalid formats.
 */
package profile.validation

enum class ProfileFieldError {
    MISSING_NAME,
    MISSING_EMAIL,
    MISSING_PHONE_NUMBER,
    INVALID_EMAIL,
    INVALID_PHONE_NUMBER
}

/*
 * Enumerates API call outcomes, each carrying a lowercase status string.
 */
package app.model

enum class ResponseStatus(val status: String) {
    SUCCESS("success"), TIMEOUT("timeout"), FAILURE("failure"), UNAUTHORIZED("unauthorized"), NO_NETWORK("network"), NONE("")
}

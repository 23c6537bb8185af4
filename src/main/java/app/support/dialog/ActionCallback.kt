/*
 * Callback contract that reports either completion or a failure with an error message and an
 * integer status.
 */
package app.support.dialog

interface ActionCallback {
    fun onComplete()
    fun onFailure(errorMessage: String, status: Int)
}

/*
 * Adapts a Kotlin lambda to Runnable, so run() just invokes it.
 */
package app.support.dialog

internal class InvokeRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action.invoke()
}

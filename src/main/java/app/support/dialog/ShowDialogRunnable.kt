/*
 * Shows the given activity's loading dialog when posted to the UI thread by showLoading.
 */
package app.support.dialog

class ShowDialogRunnable(val activity: BaseActivity<*,*>) : Runnable {
    override fun run() {
        activity.loadingDialog!!.show()
    }

}

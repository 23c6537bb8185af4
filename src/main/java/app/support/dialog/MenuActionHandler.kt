/*
 * Handles taps in a support-options button list on behalf of a BaseVmFragment. Each SupportOption
 * starts a matching external action: a dialer, an email chooser, the FAQ screen, or a viewer for a
 * link. After that, the sheet held in dialogHolder is dismissed. Reading the sheet through a
 * Ref.ObjectRef lets the handler be created before the sheet exists and still close it later; a
 * null holder skips dismissal.
 */
package app.support.dialog

import android.content.Intent
import android.net.Uri
import app.ui.dialog.BottomSheetDrawerDialog
import app.calendar.drawer.ButtonListView.ButtonListListener
import app.options.SupportOption
import com.zenmelin.core.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref

class MenuActionHandler(
    private val fragment: BaseVmFragment<*, *>,
    private val dialogHolder: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : ButtonListListener {

    override fun onButtonClick(menu: SupportOption) {
        when (menu) {
            // Errors while building or starting the dial intent are recorded to Crashlytics and
            // printed, and the sheet still closes.
            SupportOption.CALL -> try {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse(fragment.getString(R.string.boost_contact_number))
                }
                fragment.startActivity(intent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }

            SupportOption.EMAIL -> try {
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", fragment.getString(R.string.boost_business_email), null)
                ).apply {
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "")
                }

                val title = fragment.getString(R.string.send_email_label)
                // When no app can handle mailto, the fragment's no-application sheet is shown
                // instead.
                if (emailIntent.resolveActivity(fragment.requireContext().packageManager) == null) {
                    fragment.showNoApplicationFoundDialog()
                } else {
                    fragment.startActivity(Intent.createChooser(emailIntent, title))
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }

            SupportOption.FAQ -> {
                val intent = Intent(fragment.requireContext(), Class.forName("com.zenmelin.support.view.list.FAQListActivity"))
                fragment.startActivity(intent)
            }

            SupportOption.TUTORIAL -> {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(fragment.getString(R.string.boost_business_channel))
                    )
                )
            }

            else -> {}
        }

        dialogHolder.element?.dismiss()
    }
}

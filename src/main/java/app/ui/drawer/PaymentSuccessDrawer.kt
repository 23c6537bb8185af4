/*
 * Shows a payment result as a bottom-sheet drawer. A DrawerPanel wraps the inflater, listener and
 * PaymentStatus model, and its view is replaced by the payment-success layout. Eleven text fields
 * are copied from the panel's model, three tappable views get click handlers, and the view becomes
 * the sheet's content.
 */
package app.ui.drawer

import android.content.Context
import app.calendar.drawer.DrawerPanel
import app.ui.sheet.DrawerDialog
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.button.PrimaryIconButton
import com.zenmelin.boostuisdk.component.button.SecondaryButton
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import galvetro.PaymentStatus
import unnamed.ActionClickListener

open class PaymentSuccessDrawer constructor(
    context: Context,
    var listener: DrawerPanel.DrawerListener?,
    var drawerModel: PaymentStatus

) : DrawerDialog(context, R.style.BottomSheetDialogTheme){


    init {

        val panel = DrawerPanel(layoutInflater, listener, drawerModel)
        // Inflated with no parent. Every lookup below reads panel.view, so this assignment must
        // come first.
        panel.view = layoutInflater.inflate(R.layout.system_drawer_payment_success, null)
        panel.view.findViewById<TextViewPlain>(R.id.tvPaymentStatus).text = panel.model.header
        panel.view.findViewById<TextViewPlain>(R.id.tv_title_key).text = panel.model.titleKey
        panel.view.findViewById<TextViewPlain>(R.id.tvAmount).text = panel.model.titleValue
        panel.view.findViewById<PrimaryIconButton>(R.id.btn_primary).text = panel.model.primaryButtonTitle
        panel.view.findViewById<SecondaryButton>(R.id.btn_secondary).text = panel.model.secondaryButtonTitle
        panel.view.findViewById<TextViewPlain>(R.id.tvValueTransactionId).text = panel.model.transactionId
        panel.view.findViewById<TextViewPlain>(R.id.tvValuePaidBy).text = panel.model.paidBy
        panel.view.findViewById<TextViewPlain>(R.id.tvValuePaidByPhone).text = panel.model.phoneNum
        panel.view.findViewById<TextViewPlain>(R.id.tvValueOutlet).text = panel.model.outletName
        panel.view.findViewById<TextViewPlain>(R.id.tvValueDate).text = panel.model.date
        panel.view.findViewById<TextViewPlain>(R.id.tvValueNotes).text = panel.model.notes

        // Handler indexes are 0 for the secondary button, 1 for the primary button and 2 for the
        // close image; all three share the same panel.
        panel.view.findViewById<SecondaryButton>(R.id.btn_secondary).setOnClickListener(ActionClickListener(0, panel))
        panel.view.findViewById<PrimaryIconButton>(R.id.btn_primary).setOnClickListener(ActionClickListener(1, panel))
        panel.view.findViewById<ImageView>(R.id.img_close).setOnClickListener(ActionClickListener(2, panel))

        // Runs last so that the sheet shows the fully filled and wired view.
        setContentView(panel.view, null)

    }
}

/*
 * Declares the binding shape for the two-step reset-password screen, with next and reset buttons,
 * an instruction text and a toolbar. It nests two child bindings, one for the current-password
 * layout and one for the new-password layout. It also stores the ResetPasswordViewModel that the
 * subclass hands to both children.
 */
package app.profile.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel;

public abstract class AbstractResetPasswordBinding extends ViewDataBinding {
    public final PrimaryButton btnNext;
    public final PrimaryButton btnReset;
    public final AbstractViewNewPasswordBinding newPasswordLayout;
    public final ResetPasswordBindingBase currentPasswordLayout;
    public final Toolbar toolbar;
    /**
     * Set by the subclass's setVariable and null until then.
     */
    public ResetPasswordViewModel mViewModel;
    public final TextViewPlain tvInstruction;

    public AbstractResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, PrimaryButton btn_reset, PrimaryButton btn_next, Toolbar toolbar, TextViewPlain tv_instruction, ResetPasswordBindingBase currentPasswordLayout, AbstractViewNewPasswordBinding newPasswordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnReset = btn_reset;
        this.btnNext = btn_next;
        this.toolbar = toolbar;
        this.tvInstruction = tv_instruction;
        this.currentPasswordLayout = currentPasswordLayout;
        // Registers each included binding as a child of this one, so its rebinds are driven
        // through this binding. A null child is skipped rather than registered.
        if (this.currentPasswordLayout != null) {
            setContainedBinding(this.currentPasswordLayout);
        }
        this.newPasswordLayout = newPasswordLayout;
        if (this.newPasswordLayout != null) {
            setContainedBinding(this.newPasswordLayout);
        }
    }

}

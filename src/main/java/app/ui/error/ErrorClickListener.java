/*
 * Click listener that turns a numbered click into a state change on an error view model. Each
 * instance holds a ClickTarget and an id. onClick casts the target to ErrorBindingImpl and reads
 * its vm field. Id 1 posts AltState and id 2 posts DefaultState to that view model's mutable
 * state; any other id does nothing.
 */
package app.ui.error;

import android.view.View;

import com.zenmelin.core.ui.ErrorViewModel;

import app.support.dialog.AltState;
import app.support.dialog.DefaultState;
import databinding.app.impl.AbstractErrorBinding;
import databinding.app.impl.ErrorBindingImpl;

public final class ErrorClickListener implements android.view.View.OnClickListener{
    public final ClickTarget target;
    public final int id;

    public interface ClickTarget {
    }

    public ErrorClickListener(ClickTarget target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {

        ClickTarget clickTarget = target;
        int id = this.id;
        // The cast throws ClassCastException for any target that is not an ErrorBindingImpl.
        AbstractErrorBinding binding = (ErrorBindingImpl) clickTarget;
        if (binding == null) {
            // throw null raises a NullPointerException, so a listener built with a null target
            // fails on its first click.
            throw null;
        }
        boolean canExec = false;
        switch (id) {
            case 1: {
                ErrorViewModel viewModel = binding.vm;
                // A null vm skips the post, so clicks before the view model is set are ignored.
                canExec = (viewModel != null);
                if (canExec) {
                    viewModel.getMutableState().postValue(AltState.INSTANCE);
                }
                break;
            }
            case 2: {
                ErrorViewModel viewModel = binding.vm;
                canExec = (viewModel != null);
                if (canExec) {
                    viewModel.getMutableState().postValue(DefaultState.INSTANCE);
                }
                break;
            }
        }
    }
}

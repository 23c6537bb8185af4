/*
 * Abstract binding for the onboarding layout. It keeps the fab, primary and secondary buttons as
 * final fields and exposes a mutable viewModel field. ActivityOnboardingBinding passes in every
 * mapped view and later attaches click callbacks to the three stored buttons.
 */
package app.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmelin.boostuisdk.component.button.FloatingActionButton;
import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator;
import com.zenmelin.merchant.view.onboarding.OnboardingViewModel;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final FloatingActionButton fabButton;
    public final PrimaryButton primaryButton;
    public final SecondaryButton secondaryButton;

    public OnboardingBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, FloatingActionButton fabButton,
                             PrimaryButton primaryButton, SecondaryButton secondaryButton,
                             LinearLayout linearBtn, LinearLayout lineatBottom,
                             SpringPageIndicator spIndicator, ViewPager vpOnboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabButton = fabButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Assigned by ActivityOnboardingBinding.setVariable and read on each button click; while it is
     * null, clicks post nothing.
     */
    public OnboardingViewModel viewModel;

}

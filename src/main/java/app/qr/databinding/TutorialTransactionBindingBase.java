/*
 * Abstract base for the transaction tutorial binding. It stores the root layout, four buttons and
 * four text views as public final fields. It also holds the TutorialTransactionViewModel that
 * setVariable assigns and that executeBindings and the click handler read.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.tutorial.TutorialTransactionViewModel;

public abstract class TutorialTransactionBindingBase extends ViewDataBinding {
	
	public final LinearLayout rootLayout;
	public final Button finishButton;
	public final SecondaryButton skipButton;
	public final PrimaryButton previousButton;
	public final PrimaryButton nextButton;
	public final TextViewPlain descriptionText;
	public final TextViewPlain labelText;
	public final TextViewPlain subtitleText;
	public final TextViewPlain titleText;
	
	/**
	 * Null until setVariable is called with id 30; until then clicks do nothing and every text is
	 * bound as null.
	 */
	public TutorialTransactionViewModel viewModel;
	
	/**
	 * Arguments are matched by position only. previousButton and nextButton are both
	 * PrimaryButton, and the four texts are all TextViewPlain, so a swapped argument compiles and
	 * ends up bound to the wrong view.
	 */
	public TutorialTransactionBindingBase(
			Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout rootLayout,
			Button buttonFinish,
			SecondaryButton buttonSkip,
			PrimaryButton buttonPrevious,
			PrimaryButton buttonNext,
			TextViewPlain tvDescription,
			LinearLayout linearBtn,
			SpringPageIndicator spIndicator,
			TextViewPlain tvLabel,
			TextViewPlain tvSubTitle,
			TextViewPlain tvTitle,
			ViewPager vpOnboard
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.finishButton = buttonFinish;
		this.skipButton = buttonSkip;
		this.previousButton = buttonPrevious;
		this.nextButton = buttonNext;
		this.descriptionText = tvDescription;
		this.labelText = tvLabel;
		this.subtitleText = tvSubTitle;
		this.titleText = tvTitle;
	}
}

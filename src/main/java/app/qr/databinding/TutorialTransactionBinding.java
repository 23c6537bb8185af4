/*
 * Binds a TutorialTransactionViewModel to the transaction tutorial screen. Five LiveData values
 * from the view model fill the title, subtitle, label and description texts and set button
 * visibility by page position. Four click listeners turn button presses into UI states posted back
 * to the view model. Each observed source owns one dirtyFlags bit (title 1, view model 2, subtitle
 * 4, label 8, description 16, position 32), and invalidateAll owns 64. onFieldChange and
 * setVariable set bits and request a rebind; executeBindings snapshots and clears them, re-reads
 * only the sources whose masks match and updates just the affected views.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.R;
import com.zenmelin.walletmodule.tutorial.TutorialTransactionViewModel;

import app.tutorial.state.TutorialCompleted;
import app.tutorial.state.TutorialLoading;
import app.tutorial.state.TutorialReady;
import app.tutorial.state.TutorialSkipped;
import app.ui.click2.IndexedClickListener;

public class TutorialTransactionBinding extends TutorialTransactionBindingBase implements IndexedClickListener.ItemClickCallback {
	/**
	 * Slots 9 to 11 of the bindings array are the pager, the page indicator and the button row;
	 * slots 0 to 8 are found by tag.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * Each listener carries the index that onItemClick switches on: finish 1, previous 2, skip 3,
	 * next 4.
	 */
	public final View.OnClickListener onNextListener;
	public final View.OnClickListener onPreviousListener;
	public final View.OnClickListener onSkipListener;
	public final View.OnClickListener onFinishListener;

	public long dirtyFlags = -1;

	static {
		viewIdMap.put(R.id.vpOnboard, 9);
		viewIdMap.put(R.id.spIndicator, 10);
		viewIdMap.put(R.id.linearBtn, 11);
	}

	public TutorialTransactionBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
	}

	private TutorialTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] view) {
		// Argument order follows the base constructor, so view[7] is passed as buttonSkip and
		// view[6] as buttonPrevious. The local field count of 6 matches the six observed sources,
		// local ids 0 to 5.
		super(bindingComponent, root, 6, (LinearLayout) view[0], (Button) view[1], (SecondaryButton) view[7], (PrimaryButton) view[6],
			(PrimaryButton) view[8], (TextViewPlain) view[4], (LinearLayout) view[11], (SpringPageIndicator) view[10], (TextViewPlain) view[5],
			(TextViewPlain) view[3], (TextViewPlain) view[2], (ViewPager) view[9]);
		this.rootLayout.setTag((Object) null);
		this.finishButton.setTag((Object) null);
		this.skipButton.setTag((Object) null);
		this.previousButton.setTag((Object) null);
		this.nextButton.setTag((Object) null);
		this.descriptionText.setTag((Object) null);
		this.labelText.setTag((Object) null);
		this.subtitleText.setTag((Object) null);
		this.titleText.setTag((Object) null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// The listeners are created after super so each can reference this binding, and before
		// invalidateAll so they exist when the first pass attaches them.
		this.onNextListener = new IndexedClickListener(this, 4);
		this.onPreviousListener = new IndexedClickListener(this, 2);
		this.onSkipListener = new IndexedClickListener(this, 3);
		this.onFinishListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 64 is the full-refresh bit, and every mask in executeBindings includes it, so the
			// first pass reads all five values and attaches the listeners.
			this.dirtyFlags = 64;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		String title = null;
		String subtitle = null;
		String descBtn = null;
		String lbBtn = null;
		int previousVisibility = 0;
		int navigationVisibility = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		TutorialTransactionViewModel tutorialTransactionViewModel = this.viewModel;
		// 127 is the union of all seven bits; when none is set, no LiveData is read or
		// re-registered.
		if ((dirtyFlags & 127) != 0) {
			// Mask 67 is 64, 2 and 1, so the title is re-read after a full refresh, a new view
			// model or a title change. For example, a subtitle change alone sets only bit 4 and
			// skips this block.
			if ((67 & dirtyFlags) != 0) {
				LiveData titleData = null;
				if (tutorialTransactionViewModel != null) {
					titleData = tutorialTransactionViewModel.getTitle();
				}
				// Registering under local id 0 swaps observation to the current view model's title
				// LiveData; changes reach onFieldChange only while a lifecycle owner is set on
				// this binding.
				updateLiveDataRegistration(0, titleData);
				if (titleData != null) {
					title = (String) titleData.getValue();
				}
			}
			// Mask 70 is 64, 4 and 2; label uses 74 (64, 8, 2) and description 82 (64, 16, 2) in
			// the same way.
			if ((70 & dirtyFlags) != 0) {
				LiveData subtitleTxt = null;
				if (tutorialTransactionViewModel != null) {
					subtitleTxt = tutorialTransactionViewModel.getSubtitle();
				}
				updateLiveDataRegistration(2, subtitleTxt);
				if (subtitleTxt != null) {
					subtitle = (String) subtitleTxt.getValue();
				}
			}
			if ((74 & dirtyFlags) != 0) {
				LiveData label = null;
				if (tutorialTransactionViewModel != null) {
					label = tutorialTransactionViewModel.getLabel();
				}
				updateLiveDataRegistration(3, label);
				if (label != null) {
					lbBtn = (String) label.getValue();
				}
			}
			if ((82 & dirtyFlags) != 0) {
				LiveData description = null;
				if (tutorialTransactionViewModel != null) {
					description = tutorialTransactionViewModel.getDescription();
				}
				updateLiveDataRegistration(4, description);
				if (description != null) {
					descBtn = (String) description.getValue();
				}
			}
			// Mask 98 is 64, 32 and 2: a full refresh, a new view model or a position change.
			long positionFlags = dirtyFlags & 98;
			if (positionFlags != 0) {
				LiveData posData = null;
				if (tutorialTransactionViewModel != null) {
					posData = tutorialTransactionViewModel.getPosition();
				}
				updateLiveDataRegistration(5, posData);
				Integer containsPos = null;
				if (posData != null) {
					containsPos = (Integer) posData.getValue();
				}
				// On the first page only the previous button is shown
				int firstPage;
				// A null position counts as 0, so the first-page layout holds until the view model
				// supplies a position. For example, position 2 gives previousVisibility 8
				// (View.GONE) and navigationVisibility 0 (View.VISIBLE), hiding previous and
				// showing skip and next.
				if ((containsPos != null ? containsPos.intValue() : 0) == 0) {
					firstPage = 1;
				} else {
					firstPage = 0;
				}
				if (positionFlags != 0) {
					if (firstPage != 0) {
						dirtyFlags = dirtyFlags | 256 | 1024;
					} else {
						dirtyFlags = dirtyFlags | 128 | 512;
					}
				}
				previousVisibility = firstPage != 0 ? 0 : 8;
				navigationVisibility = firstPage != 0 ? 8 : 0;
			}
		}
		// Listeners are attached only on a full refresh, since the listener objects never change
		// after construction.
		if ((64 & dirtyFlags) != 0) {
			this.finishButton.setOnClickListener(this.onFinishListener);
			this.skipButton.setOnClickListener(this.onSkipListener);
			this.previousButton.setOnClickListener(this.onPreviousListener);
			this.nextButton.setOnClickListener(this.onNextListener);
		}
		// Skip and next share navigationVisibility, so they are always shown or hidden together.
		if ((98 & dirtyFlags) != 0) {
			this.skipButton.setVisibility(navigationVisibility);
			this.previousButton.setVisibility(previousVisibility);
			this.nextButton.setVisibility(navigationVisibility);
		}
		if ((82 & dirtyFlags) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descBtn);
		}
		if ((74 & dirtyFlags) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, lbBtn);
		}
		if ((70 & dirtyFlags) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}
		if ((67 & dirtyFlags) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Variable id 30 sets the view model. updateRegistration(1, viewModel) routes its
		// notifications to local field 1, and bit 2 makes the next pass re-read every LiveData
		// from it.
		if (30 == variableId) {
			TutorialTransactionViewModel viewModel = (TutorialTransactionViewModel) variable;
			updateRegistration(1, viewModel);
			this.viewModel = viewModel;
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
			notifyPropertyChanged(30);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean fieldChanged;
		// Local ids 0 to 5 set bits 1, 2, 4, 8, 16 and 32 in turn. Only fieldId 0 counts as a
		// change, and unknown local ids return false.
		switch (localFieldId) {
			case 0:
				androidx.lifecycle.MutableLiveData titleData = (androidx.lifecycle.MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
					}
					fieldChanged = true;
				} else {
					fieldChanged = false;
				}
				return fieldChanged;
			case 1:
				TutorialTransactionViewModel tutorialTransactionViewModel = (TutorialTransactionViewModel) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 2L;
					}
					fieldChanged = true;
				} else {
					fieldChanged = false;
				}
				return fieldChanged;
			case 2:
				androidx.lifecycle.MutableLiveData subtitleData = (androidx.lifecycle.MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 4L;
					}
					fieldChanged = true;
				} else {
					fieldChanged = false;
				}
				return fieldChanged;
			case 3:
				androidx.lifecycle.MutableLiveData labelData = (androidx.lifecycle.MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 8L;
					}
					fieldChanged = true;
				} else {
					fieldChanged = false;
				}
				return fieldChanged;
			case 4:
				androidx.lifecycle.MutableLiveData descriptionData = (androidx.lifecycle.MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 16L;
					}
					fieldChanged = true;
				} else {
					fieldChanged = false;
				}
				return fieldChanged;
			case 5:
				androidx.lifecycle.MutableLiveData positionData = (androidx.lifecycle.MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 32L;
					}
					fieldChanged = true;
				} else {
					fieldChanged = false;
				}
				return fieldChanged;
			default:
				fieldChanged = false;
				return fieldChanged;
		}
	}

	@Override
	public final void onItemClick(int position, View view) {
		// With a null view model every press does nothing. Otherwise finish (1) posts
		// TutorialLoading, previous (2) TutorialCompleted, skip (3) TutorialSkipped and next (4)
		// TutorialReady.
		switch (position) {
			case 1:
				TutorialTransactionViewModel tutorialTransactionViewModel = this.viewModel;
				if ((tutorialTransactionViewModel != null ? 1 : 0) != 0) {
					// postValue delivers the state on a later main-thread pass, so observers of
					// getUiState do not see it during this click.
					tutorialTransactionViewModel.getUiState().postValue(TutorialLoading.INSTANCE);
					return;
				}
				return;
			case 2:
				TutorialTransactionViewModel tutorialTransactionViewModel2 = this.viewModel;
				if ((tutorialTransactionViewModel2 != null ? 1 : 0) != 0) {
					tutorialTransactionViewModel2.getUiState().postValue(TutorialCompleted.INSTANCE);
					return;
				}
				return;
			case 3:
				TutorialTransactionViewModel tutorialTransactionViewModel3 = this.viewModel;
				if ((tutorialTransactionViewModel3 != null ? 1 : 0) != 0) {
					tutorialTransactionViewModel3.getUiState().postValue(TutorialSkipped.INSTANCE);
					return;
				}
				return;
			case 4:
				TutorialTransactionViewModel tutorialTransactionViewModel4 = this.viewModel;
				if ((tutorialTransactionViewModel4 != null ? 1 : 0) != 0) {
					tutorialTransactionViewModel4.getUiState().postValue(TutorialReady.INSTANCE);
					return;
				}
				return;
			default:
				return;
		}
	}
}

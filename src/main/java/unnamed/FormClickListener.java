/*
 * Drives the date-range drawer of a DateRangeDrawerPresenter, with each kind standing for one
 * control's action. Kinds 0 and 1 mark which end of the range is awaited and open a calendar
 * dialog titled From or To. Kinds 2 to 4 and 6 ask the presenter for a preset period. Kind 5 packs
 * the chosen range and the texts shown in the drawer into a CalendarSelectionModel for the
 * presenter's listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.calendar.drawer.DateRangeDrawerPresenter;
import galvetro.CalendarSelectionModel;
import com.zenmelin.boostuisdk.R;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import kotlin.jvm.internal.Intrinsics;

public final class FormClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                final DateRangeDrawerPresenter presenter = (DateRangeDrawerPresenter) this.owner;
                // The flag is set before the dialog opens, so the presenter treats the next picked
                // date as the start of the range; kind 1 clears it so the pick becomes the end.
                presenter.setAwaitingFrom(true);
                DateRangeDrawerPresenter.showCalendarDialog(presenter, "From", true);
                return;
            }
            case 1: {
                final DateRangeDrawerPresenter presenter = (DateRangeDrawerPresenter) this.owner;
                presenter.setAwaitingFrom(false);
                DateRangeDrawerPresenter.showCalendarDialog(presenter, "To", false);
                return;
            }
            case 2:
                ((DateRangeDrawerPresenter) this.owner).selectYesterday();
                return;
            case 3:
                ((DateRangeDrawerPresenter) this.owner).selectWeekly();
                return;
            case 4:
                ((DateRangeDrawerPresenter) this.owner).selectMonthly();
                return;
            case 5: {
                // Hands the selected range and period type to the listener
                final DateRangeDrawerPresenter presenter = (DateRangeDrawerPresenter) this.owner;
                final DateRangeDrawerPresenter.SelectionListener listener = presenter.getListener();
                if (listener != null) {
                    String startDate = presenter.getStartDate();
                    String endDate = presenter.getEndDate();
                    View view = presenter.getRootView();
                    // A null root view raises an UninitializedPropertyAccessException naming view;
                    // that call always throws, so the throw null after it is never reached.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }

                    // tvRight's text goes into the model as years exactly as displayed, with no
                    // parsing.
                    TextView yearsView = (TextViewPlain) view.findViewById(R.id.tvRight);
                    Intrinsics.checkNotNullExpressionValue(yearsView, "view.tvRight");
                    String years = yearsView.getText().toString();
                    View dateRoot = presenter.getRootView();
                    if (dateRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }

                    TextView dateView = (TextViewPlain) dateRoot.findViewById(R.id.tvCurrentDate);
                    Intrinsics.checkNotNullExpressionValue(dateView, "view.tvCurrentDate");
                    String currentDate;
                    // Visibility 0 is View.VISIBLE, so the current-date text is sent only while
                    // that label is shown; when it is hidden or gone, the model gets an empty
                    // string.
                    if (dateView.getVisibility() == 0) {
                        View visibleRoot = presenter.getRootView();
                        if (visibleRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }

                        TextView visibleDateView = (TextViewPlain) visibleRoot.findViewById(R.id.tvCurrentDate);
                        Intrinsics.checkNotNullExpressionValue(visibleDateView, "view.tvCurrentDate");
                        currentDate = visibleDateView.getText().toString();
                    } else {
                        currentDate = "";
                    }
                    // The period type is passed as the String from its name(), next to the start
                    // and end dates read from the presenter.
                    String type = ((DateRangeDrawerPresenter) this.owner).getPeriodType().name();
                    listener.onSelected(new CalendarSelectionModel(startDate, endDate, years, currentDate, type));
                }
                return;
            }
            // Kind 6 does the same as kind 2 and calls selectYesterday.
            case 6:
                ((DateRangeDrawerPresenter) this.owner).selectYesterday();
                return;
            default:
                throw null;
        }
    }

    public FormClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

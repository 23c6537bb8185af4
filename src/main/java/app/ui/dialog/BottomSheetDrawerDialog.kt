/*
 * Builds the content of a themed bottom-sheet dialog for one of several drawer kinds, chosen by a
 * type string. Each constructor stores one listener and one model in its own fields, records the
 * type and calls buildContent. buildContent inflates the matching layout and hands it to a
 * presenter. It then fills text and visibility from the model and wires clicks to presenter
 * actions by integer code. The type must fit the constructor used, because each branch reads only
 * the fields that constructor sets. Every single-argument setContentView form is routed into the
 * two-argument one with null layout params.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.button.CircleButton
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.button.PrimaryButton
import com.zenmelin.boostuisdk.component.button.SecondaryButton
import com.zenmelin.boostuisdk.component.button.StateButton
import com.zenmelin.boostuisdk.component.drawermenu.DrawerMenuView
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import app.calendar.drawer.ActionPanel
import app.calendar.drawer.ButtonListView
import app.calendar.drawer.CalendarView
import app.calendar.drawer.DateRangeDrawerPresenter
import app.calendar.drawer.DrawerItemPanel
import app.calendar.drawer.DrawerView
import app.calendar.drawer.NumberInputView
import app.calendar.drawer.PeriodDrawerPresenter
import app.calendar.drawer.SearchItemClickHandler
import app.calendar.drawer.SearchPanel
import app.calendar.drawer.SearchTextWatcher
import app.calendar.drawer.ItemClickHandler
import app.calendar.drawer.ActionClickHandler
import app.calendar.drawer.ResultsTextWatcher
import app.search.list.OutletAdapter
import app.search.list.SearchTopicsModel2
import app.search.list.StringListAdapter
import app.ui.sheet.DrawerDialog
import app.options.StatementPeriod
import app.options.SupportOption
import galvetro.CalendarPickerDrawerModel
import galvetro.ItemListModel
import galvetro.TransactionCalendarDrawerModel
import galvetro.TwoButtonDrawerModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Every constructor passes the same BottomSheetDialogTheme style up to DrawerDialog, so all drawer
 * kinds share one window theme and differ only in the view set as content.
 */
class BottomSheetDrawerDialog : DrawerDialog {

    /**
     * Holds the root view that buildContent installs. It is lateinit and assigned only when a
     * branch returns a non-null view, so the setContentView call at the end of buildContent throws
     * UninitializedPropertyAccessException for a type that produces no view.
     */
    private lateinit var contentView: View

    /**
     * Read only by the TYPE_TWO_BUTTON_WITH_DETAIL branch.
     */
    private lateinit var detailModel: DrawerWithDetailsPresenter2.TwoButtonWithDetailListener

    /**
     * Listener and model for TYPE_TWO_BUTTON_DRAWER. twoButtonModel is also the model for
     * TYPE_BUSINESS_LINK.
     */
    private var twoButtonListener: PeriodDrawerPresenter.PeriodOptionListener? = null
    private lateinit var twoButtonModel: TwoButtonDrawerModel
    /**
     * Selects the branch in buildContent by exact, case-sensitive string match. Any string not
     * listed there falls to the else branch, which yields null.
     */
    private lateinit var drawerType: String
    /**
     * The calendar listener and model are shared by the date-picker and time-picker types. Only
     * the mode string given to CalendarView tells the two apart.
     */
    private var calendarPickerModel: CalendarView.CalendarListener? = null
    private lateinit var calendarPickerDrawerModel: CalendarPickerDrawerModel
    /**
     * Listener and option list for TYPE_FOUR_BUTTON_DRAWER. buttonList decides which of the four
     * help entries become visible.
     */
    private var fourButtonModel: ButtonListView.ButtonListListener? = null
    private lateinit var buttonList: List<SupportOption>
    /**
     * Shared item model for the search, list, string-picker, rounded-button and four-button types.
     * It is public and lateinit, so reading it from a dialog built by a constructor that does not
     * set it throws.
     */
    lateinit var drawerModel: ItemListModel
    /**
     * The public listener slots below are each set by one constructor only and stay null
     * otherwise. They are handed to their presenters exactly as stored, null included.
     */
    var listModel: NumberInputView.NumberInputListener? = null
    var stringPickerModel: SearchPanel.SearchPanelListener? = null
    var roundedButtonModel: DrawerItemPanel.ItemSelectListener? = null

    /**
     * Listener for TYPE_BUSINESS_LINK. It is paired with twoButtonModel, not with its own model
     * type.
     */
    var businessLinkModel: DrawerView.DrawerListener? = null

    /**
     * Listener and model for TYPE_TRANSACTION_CALENDAR_DRAWER. The model's calendarSelectionModel
     * decides which range is preselected when the view is built.
     */
    private var transactionCalendarListener: DateRangeDrawerPresenter.SelectionListener? = null
    private lateinit var transactionCalendarDrawerModel: TransactionCalendarDrawerModel

    /**
     * Every constructor with a listener follows the same order: store the listener and model, then
     * the type, then build. buildContent must come last because its branches read the fields
     * assigned just before it.
     */
    constructor(
        context: Context,
        transactionCalendarListener: DateRangeDrawerPresenter.SelectionListener?,
        type: String,
        transactionCalendarDrawerModel: TransactionCalendarDrawerModel
    ) : super(context, R.style.BottomSheetDialogTheme) {

        this.transactionCalendarListener = transactionCalendarListener
        this.transactionCalendarDrawerModel = transactionCalendarDrawerModel
        this.drawerType = type
        buildContent()

    }

    /**
     * This constructor and the ItemSelectListener and SearchPanelListener ones all take (Context,
     * listener?, String, ItemListModel). A bare null listener argument therefore fits all three,
     * and the call site must give it a typed value or cast to pick one.
     */
    constructor(
        context: Context,
        listModel: NumberInputView.NumberInputListener?,
        type: String,
        drawerModel: ItemListModel
    ) : super(context, R.style.BottomSheetDialogTheme) {
        this.listModel = listModel
        this.drawerModel = drawerModel

        this.drawerType = type
        buildContent()

    }

    /**
     * The type passed here should be TYPE_PICKER_CALENDAR_DRAWER or TYPE_PICKER_TIME_DRAWER. Those
     * are the only branches that read the two calendar fields this constructor sets.
     */
    constructor(
        context: Context,
        calendarPickerModel: CalendarView.CalendarListener?,
        type: String,
        calendarPickerDrawerModel: CalendarPickerDrawerModel
    ) : super(context, R.style.BottomSheetDialogTheme) {
        this.calendarPickerModel = calendarPickerModel
        this.calendarPickerDrawerModel = calendarPickerDrawerModel

        this.drawerType = type
        buildContent()

    }

    /**
     * This constructor sets twoButtonModel, which both TYPE_TWO_BUTTON_DRAWER and
     * TYPE_BUSINESS_LINK read. But only twoButtonListener is filled, so a business-link dialog
     * built this way gives DrawerView a null listener.
     */
    constructor(
        context: Context,
        twoButtonListener: PeriodDrawerPresenter.PeriodOptionListener?,
        type: String,
        twoButtonModel: TwoButtonDrawerModel
    ) : super(context, R.style.BottomSheetDialogTheme) {
        this.twoButtonListener = twoButtonListener
        this.twoButtonModel = twoButtonModel
        this.drawerType = type
        buildContent()

    }

    /**
     * This constructor is for TYPE_ROUNDED_BUTTON_DRAWER. drawerModel is assigned after the type,
     * but still before buildContent reads it.
     */
    constructor(
        context: Context,
        roundButtonModel: DrawerItemPanel.ItemSelectListener?,
        type: String,
        drawerModel: ItemListModel
    ) : super(context, R.style.BottomSheetDialogTheme) {
        this.roundedButtonModel = roundButtonModel
        this.drawerType = type
        this.drawerModel = drawerModel
        buildContent()

    }

    /**
     * This is the only constructor with five parameters. It supplies both the option list and the
     * item model that ButtonListView receives together.
     */
    constructor(
        context: Context,
        fourButtonModel: ButtonListView.ButtonListListener?,
        type: String,
        buttonList: List<SupportOption>,
        drawerModel: ItemListModel
    ) : super(context, R.style.BottomSheetDialogTheme) {
        this.fourButtonModel = fourButtonModel
        this.drawerType = type
        this.buttonList = buttonList
        this.drawerModel = drawerModel
        buildContent()

    }


    /**
     * This constructor is for TYPE_BUSINESS_LINK. It shares TwoButtonDrawerModel with the
     * two-button constructor but sets the DrawerView listener instead.
     */
    constructor(
        context: Context,
        businessLinkModel: DrawerView.DrawerListener?,
        type: String,
        twoButtonModel: TwoButtonDrawerModel
    ) : super(context, R.style.BottomSheetDialogTheme) {
        this.businessLinkModel = businessLinkModel
        this.twoButtonModel = twoButtonModel
        this.drawerType = type
        buildContent()

    }

    /**
     * This constructor is for TYPE_WITH_PICKER_STRING_DRAWER. It fills stringPickerModel, which
     * SearchPanel receives together with the type string.
     */
    constructor(
        context: Context,
        stringPickerModel: SearchPanel.SearchPanelListener?,
        type: String,
        drawerModel: ItemListModel
    ) : super(context, R.style.BottomSheetDialogTheme) {
        this.stringPickerModel = stringPickerModel
        this.drawerType = type
        this.drawerModel = drawerModel
        buildContent()

    }

    /**
     * This constructor does not call buildContent, so contentView stays unset. Content has to be
     * supplied through one of the setContentView overrides.
     */
    constructor(context: Context) : super(context, R.style.BottomSheetDialogTheme)


    /**
     * Most branches inflate with a null parent. This means the layout_ attributes on each layout's
     * root are not applied, and the dialog window sizes the view when setContentView attaches it.
     */
    private fun buildContent() {
        // The when yields the root view for the chosen type, or null for types that build nothing
        // here.
        val builtView: View? = when (drawerType) {

            "TYPE_SEARCH_DRAWER" -> {
                // ActionPanel gets null in its second slot, so this drawer is built without a
                // listener.
                val customPresenter =
                    ActionPanel(layoutInflater, null, drawerModel, drawerType)
                val systemViews =
                    layoutInflater.inflate(R.layout.system_drawer_search, null)
                // The presenter receives its inflated tree before any handler that wraps it is
                // attached. The same order holds in every branch below.
                customPresenter.view = systemViews
                // The cancel icon and the text field each get a handler object that wraps this
                // presenter, so clicks and typing go back to it.
                systemViews.findViewById<ImageView>(R.id.img_cancel)
                    .setOnClickListener(ActionClickHandler(customPresenter))
                systemViews.findViewById<TextViewPlain>(R.id.tvTitle).setText(customPresenter.model.title)
                systemViews.findViewById<TextInputEdittext>(R.id.et_plain)
                    .addTextChangedListener(ResultsTextWatcher(customPresenter))
                systemViews
            }

            "TYPE_LIST_DRAWER" -> {
                // NumberInputView is the only presenter here that takes listModel. It also
                // receives context for use with its model.
                val customPresenter =
                    NumberInputView(layoutInflater, listModel, context, drawerModel)
                val systemViews =
                    layoutInflater.inflate(R.layout.system_drawer_list, null)
                customPresenter.view = systemViews
                systemViews.findViewById<TextViewPlain>(R.id.tv_title).setText(customPresenter.model.title)
                // This uses the SDK's own RecyclerView type rather than the androidx one used in
                // the string-picker branch. Rows come from model.items, with the presenter passed
                // to the adapter.
                systemViews.findViewById<com.zenmelin.boostuisdk.component.list.RecyclerView>(R.id.recyclerview).adapter =
                    StringListAdapter(
                        context,
                        customPresenter.model.items,
                        customPresenter
                    )
                systemViews
            }

            "TYPE_WITH_PICKER_STRING_DRAWER" -> {
                // SearchPanel is given the type string, along with the listener and the shared
                // item model.
                val customPresenter =
                    SearchPanel(context, layoutInflater, stringPickerModel, drawerModel, drawerType)
                val systemViews =
                    layoutInflater.inflate(R.layout.system_drawer_circle_button, null)
                customPresenter.view = systemViews
                val arrayList = customPresenter.model.items
                // This block runs only for a non-null, non-empty item list. With three items the
                // picker spans 0 to 2, starts at 0 and shows the three strings. The same items are
                // also wrapped as search topics for the filterable list.
                if (arrayList != null && arrayList.size > 0) {
                    // With items present, the header container and the left title icon are hidden.
                    systemViews.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.relative).setVisibility(
                        View.GONE
                    )
                    systemViews.findViewById<ImageView>(R.id.img_title_second_left)
                        .setVisibility(View.GONE)
                    systemViews.findViewById<CustomNumberPicker>(R.id.picker).minValue = 0
                    systemViews.findViewById<CustomNumberPicker>(R.id.picker).maxValue =
                        customPresenter.model.items!!.size - 1
                    systemViews.findViewById<CustomNumberPicker>(R.id.picker).value = 0
                    systemViews.findViewById<CustomNumberPicker>(R.id.picker)
                        .setDisplayedValues(customPresenter.model.items!!.toTypedArray())
                    // Each string is wrapped in a SearchTopicsModel2 and appended to the
                    // presenter's own list. The adapter below is then pointed at that list as its
                    // filtered set.
                    customPresenter.model.items!!.forEach {
                        val topic = SearchTopicsModel2(it)
                        customPresenter.items.add(topic)
                    }
                    customPresenter.adapter =
                        OutletAdapter(context, SearchItemClickHandler(customPresenter))
                    customPresenter.adapter.filteredItems = customPresenter.items
                }

                // The secondary title is shown only when the subtitle has text. Otherwise it keeps
                // its layout visibility.
                if (!customPresenter.model.subtitle.isNullOrEmpty()) {
                    systemViews.findViewById<TextViewPlain>(R.id.tv_title_second).setVisibility(
                        View.VISIBLE
                    )
                    systemViews.findViewById<TextViewPlain>(R.id.tv_title_second)
                        .setText(customPresenter.model.subtitle)
                }

                // The action codes in this branch are: 0 for the cancel icon, 1 for the right
                // title icon, 2 for the floating button.
                systemViews.findViewById<ImageView>(R.id.imgCancel).setOnClickListener {
                    customPresenter.confirmUserAction(0)
                }

                systemViews.findViewById<ImageView>(R.id.img_title_second_right).setOnClickListener {
                    customPresenter.confirmUserAction(1)
                }
                // The description, like the subtitle, is revealed only when the body has text.
                if (!customPresenter.model.body.isNullOrEmpty()) {
                    systemViews.findViewById<TextViewPlain>(R.id.tv_description).setVisibility(
                        View.VISIBLE
                    )
                    systemViews.findViewById<TextViewPlain>(R.id.tv_description)
                        .setText(customPresenter.model.body)
                }
                // The search list gets a vertical linear layout manager from the presenter's
                // context. It shows whatever adapter the presenter holds, which is only assigned
                // in this branch when items exist.
                val llm = LinearLayoutManager(customPresenter.context)
                systemViews.findViewById<RecyclerView>(R.id.recylcerviewSearch).layoutManager = llm
                systemViews.findViewById<RecyclerView>(R.id.recylcerviewSearch).adapter =
                    customPresenter.adapter
                // Typing in the search field goes to SearchTextWatcher, which wraps the same
                // presenter that owns the adapter.
                systemViews.findViewById<EditTextPlain>(R.id.etSearch)
                    .addTextChangedListener(SearchTextWatcher(customPresenter))

                systemViews.findViewById<FloatingActionButton>(R.id.btnFab).setOnClickListener {
                    customPresenter.confirmUserAction(2)
                }
                systemViews


            }

            "TYPE_PICKER_CALENDAR_DRAWER" -> {
                // CalendarView creates its own view through createView, with no inflation here.
                // The mode string is the only difference from the time-picker branch below.
                CalendarView(
                    layoutInflater,
                    calendarPickerModel, calendarPickerDrawerModel, "TYPE_PICKER_CALENDAR_DRAWER"
                )
                    .createView()

            }

            "TYPE_PICKER_TIME_DRAWER" -> {
                // This is the same CalendarView setup as above, with the time mode string.
                CalendarView(
                    layoutInflater,
                    calendarPickerModel, calendarPickerDrawerModel, "TYPE_PICKER_TIME_DRAWER"
                )
                    .createView()

            }

            "TYPE_TWO_BUTTON_DRAWER" -> {
                // PeriodDrawerPresenter reads titles and button labels from its drawerModel, which
                // is the twoButtonModel passed in.
                val customPresenter =
                    PeriodDrawerPresenter(layoutInflater, twoButtonListener, twoButtonModel, drawerType)
                val systemViews =
                    layoutInflater.inflate(R.layout.system_drawer_two_button, null)
                customPresenter.view = systemViews


                // A top title with text reveals its row. Without one, the left title icon is shown
                // instead.
                if (!customPresenter.drawerModel.titleTop.isNullOrEmpty() && customPresenter.drawerModel.titleTop != "") {
                    systemViews.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.relative_first).setVisibility(
                        View.VISIBLE
                    )
                    systemViews.findViewById<TextViewPlain>(R.id.tv_title_top).setText(
                        customPresenter.drawerModel.titleTop
                    )
                } else {
                    systemViews.findViewById<ImageView>(R.id.img_title_second_left)
                        .setVisibility(View.VISIBLE)

                }

                // The big-title row is revealed only when titleBig has text and titleTop is not
                // the exact empty string.
                if (!customPresenter.drawerModel.titleBig.isNullOrEmpty() && customPresenter.drawerModel.titleTop != "") {
                    systemViews.findViewById<LinearLayout>(R.id.relative_title_second)
                        .setVisibility(View.VISIBLE)
                    systemViews.findViewById<TextViewPlain>(R.id.tv_title_big)
                        .setText(customPresenter.drawerModel.titleBig)
                }
                // Button labels and the description are set unconditionally, straight from the
                // model.
                systemViews.findViewById<PrimaryButton>(R.id.btn_primary)
                    .setText(customPresenter.drawerModel.primaryButtonTitle)
                systemViews.findViewById<SecondaryButton>(R.id.btn_secondary)
                    .setText(customPresenter.drawerModel.secondaryButtonTitle)
                systemViews.findViewById<TextViewPlain>(R.id.tv_description)
                    .setText(customPresenter.drawerModel.description)

                // The action codes are: 0 for the secondary button, 1 for the top-right icon, 2
                // for the primary button. The business-link branch uses the same mapping.
                systemViews.findViewById<SecondaryButton>(R.id.btn_secondary)
                    .setOnClickListener {
                        customPresenter.confirmUserAction(0)
                    }
                systemViews.findViewById<ImageView>(R.id.img_title_top_right)
                    .setOnClickListener {
                        customPresenter.confirmUserAction(1)
                    }
                systemViews.findViewById<PrimaryButton>(R.id.btn_primary)
                    .setOnClickListener {
                        customPresenter.confirmUserAction(2)
                    }
                systemViews


            }

            "TYPE_TWO_BUTTON_WITH_DETAIL" -> {
                // This branch produces no view. It leads to the null content case described on
                // contentView.
                layoutInflater
                // no constructor sets detailModel, so this read always throws
                detailModel
                null


            }

            "TYPE_ROUNDED_BUTTON_DRAWER" -> {
                // The rounded-button drawer maps title, subtitle and body onto the top, big and
                // description labels. Its one action is the tick button.
                val customPresenter = DrawerItemPanel(
                    layoutInflater,
                    roundedButtonModel,
                    drawerModel,
                    drawerType
                )
                val systemViews =
                    layoutInflater.inflate(R.layout.system_drawer_round_button, null)
                customPresenter.view = systemViews
                systemViews.findViewById<TextViewPlain>(R.id.tv_title_top)
                    .setText(customPresenter.model.title)
                systemViews.findViewById<TextViewPlain>(R.id.tv_title_big)
                    .setText(customPresenter.model.subtitle)
                systemViews.findViewById<TextViewPlain>(R.id.tv_description)
                    .setText(customPresenter.model.body)
                // The tick button's clicks go through an ItemClickHandler built around this
                // presenter.
                systemViews.findViewById<CircleButton>(R.id.btnTick)
                    .setOnClickListener(ItemClickHandler(customPresenter))
                systemViews


            }

            "TYPE_BUSINESS_LINK" -> {
                // DrawerView reuses twoButtonModel, and its layout shares the two-button branch's
                // view ids.
                val customPresenter =
                    DrawerView(
                        layoutInflater,
                        businessLinkModel,
                        twoButtonModel,
                        drawerType
                    )
                val systemViews =
                    layoutInflater.inflate(R.layout.system_drawer_business_payment_link, null)
                customPresenter.view = systemViews


                // Unlike the two-button branch, an empty top title shows nothing in its place. The
                // row keeps its layout visibility.
                if (!customPresenter.model.titleTop.isNullOrEmpty()) {
                    systemViews.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.relative_first).setVisibility(
                        View.VISIBLE
                    )
                    systemViews.findViewById<TextViewPlain>(R.id.tv_title_top).setText(
                        customPresenter.model.titleTop
                    )
                }

                // The big-title row depends only on titleBig having text.
                if (!customPresenter.model.titleBig.isNullOrEmpty()) {
                    systemViews.findViewById<LinearLayout>(R.id.relative_title_second)
                        .setVisibility(View.VISIBLE)
                    systemViews.findViewById<TextViewPlain>(R.id.tv_title_big)
                        .setText(customPresenter.model.titleBig)
                }
                systemViews.findViewById<PrimaryButton>(R.id.btn_primary)
                    .setText(customPresenter.model.primaryButtonTitle)
                systemViews.findViewById<SecondaryButton>(R.id.btn_secondary)
                    .setText(customPresenter.model.secondaryButtonTitle)
                systemViews.findViewById<TextViewPlain>(R.id.tv_description)
                    .setText(customPresenter.model.description)

                // The codes here are: 0 for secondary, 1 for the top-right icon, 2 for primary.
                systemViews.findViewById<SecondaryButton>(R.id.btn_secondary)
                    .setOnClickListener {
                        customPresenter.confirmUserAction(0)
                    }
                systemViews.findViewById<ImageView>(R.id.img_title_top_right).setOnClickListener {
                    customPresenter.confirmUserAction(1)
                }
                systemViews.findViewById<PrimaryButton>(R.id.btn_primary).setOnClickListener {
                    customPresenter.confirmUserAction(2)
                }
                systemViews


            }

            "TYPE_TRANSACTION_CALENDAR_DRAWER" -> {
                // DateRangeDrawerPresenter receives context and the listener stored by the first
                // constructor. Its view is stored in rootView, not view.
                val customPresenter =
                    DateRangeDrawerPresenter(
                        layoutInflater,
                        this.transactionCalendarListener,
                        transactionCalendarDrawerModel,
                        context
                    )
                val systemView =
                    layoutInflater.inflate(R.layout.system_drawer_transaction_calendar, null)
                // rootView must be assigned before the preselection below, because the CUSTOM case
                // looks up labels and fields through it.
                customPresenter.rootView = systemView
                // The presenter's current time is captured once, when the view is built, and
                // before any select call runs.
                customPresenter.currentTimeMillis = Calendar.getInstance().timeInMillis
                Calendar.getInstance().timeInMillis
                // The action codes are: 0 for the from field, 1 for the to field, 2 to 4 for the
                // three state buttons, 5 for confirm, 6 for reset.
                systemView.findViewById<TextInputEdittext>(R.id.etFrom).setOnClickListener {
                    customPresenter.confirmUserAction(0)
                }
                systemView.findViewById<TextInputEdittext>(R.id.etTo).setOnClickListener {
                    customPresenter.confirmUserAction(1)
                }

                systemView.findViewById<StateButton>(R.id.btnOne).setOnClickListener {
                    customPresenter.confirmUserAction(2)
                }
                systemView.findViewById<StateButton>(R.id.btnSec).setOnClickListener {
                    customPresenter.confirmUserAction(3)
                }

                systemView.findViewById<StateButton>(R.id.btnThird).setOnClickListener {
                    customPresenter.confirmUserAction(4)
                }

                systemView.findViewById<PrimaryButton>(R.id.btnConfirm).setOnClickListener {
                    customPresenter.confirmUserAction(5)
                }

                systemView.findViewById<TextViewPlain>(R.id.tvReset).setOnClickListener {
                    customPresenter.confirmUserAction(6)
                }
                // Preselects a range from the model's string value. INITIAL selects the same range
                // as YESTERDAY, and any other value leaves the view as inflated.
                when (customPresenter.drawerModel.calendarSelectionModel.enumTransactionCalendar) {
                    "YESTERDAY" -> {
                        customPresenter.selectYesterday()
                    }
                    "WEEKLY" -> {
                        customPresenter.selectWeekly()
                    }
                    "MONTHLY" -> {
                        customPresenter.selectMonthly()
                    }
                    "CUSTOM" -> {
                        val customDate = customPresenter.drawerModel.calendarSelectionModel
                        val startDate = customDate.dateFrom
                        val endDate = customDate.dateTo
                        // In the custom range, the period type is set to CUSTOM, and button
                        // selection and inputs are cleared before the stored dates are written
                        // back.
                        customPresenter.periodType = StatementPeriod.CUSTOM
                        customPresenter.clearButtonSelection()
                        customPresenter.clearInputs()
                        // This label stays empty unless the range is the single day of yesterday.
                        customPresenter.rootView.findViewById<TextViewPlain>(R.id.tvCurrentDate).text = ""


                        val startDateReal: Date =
                            customPresenter.parseDate(startDate)
                        val endDateReal: Date? = customPresenter.parseDate(endDate)
                        customPresenter.startDate = startDate
                        customPresenter.endDate = endDate
                        // Both input fields show their dates in the presenter's full date format.
                        customPresenter.rootView.findViewById<TextInputEdittext>(R.id.etFrom)
                            .setText(customPresenter.fullDateFormat().format(startDateReal))
                        customPresenter.rootView.findViewById<TextInputEdittext>(R.id.etTo)
                            .setText(customPresenter.fullDateFormat().format(endDateReal))

                        // Despite its name, this holds the end date in full format. It is the
                        // right-hand half of every two-date label below.
                        val formattedFirstDate: String? =
                            customPresenter.fullDateFormat().format(endDateReal)

                        // The label form depends on two tests: whether the presenter finds the
                        // start in the same month, and whether start and end format to the same
                        // full date.
                        val fullFormat: String? = if (customPresenter.isSameMonth(startDateReal)) {
                            // When start and end format to the same full date, the range counts as
                            // one day. The label reads "Yesterday" only if that day is yesterday, and the right
                            // text shows only the start in "dd MMM" form, for example "05 Mar".
                            if (customPresenter.fullDateFormat()
                                    .format(startDateReal) == customPresenter.fullDateFormat()
                                    .format(endDateReal)
                            ) {
                                if (customPresenter.isYesterday(startDateReal)) {
                                    customPresenter.rootView.findViewById<TextViewPlain>(R.id.tvCurrentDate).text =
                                        "Yesterday"
                                }
                                SimpleDateFormat("dd MMM").format(startDateReal)
                            } else {
                                // For a same-month range of several days, the label joins the
                                // start in day format and the full end date with " - ".
                                customPresenter.dayFormat().format(startDateReal) + " - " + formattedFirstDate

                            }
                        } else {
                            if (customPresenter.fullDateFormat()
                                    .format(startDateReal) == customPresenter.fullDateFormat()
                                    .format(endDateReal)
                            ) {
                                if (customPresenter.isYesterday(startDateReal)) {
                                    customPresenter.rootView.findViewById<TextViewPlain>(R.id.tvCurrentDate).text =
                                        "Yesterday"
                                }
                                SimpleDateFormat("dd MMM").format(startDateReal)
                            } else {
                                // For a range that spans months, the label joins the start in
                                // display format and the full end date with "- ".
                                customPresenter.displayDateFormat().format(startDateReal) + "- " + formattedFirstDate

                            }

                        }
                        // tvRight receives whichever label the branches above chose.
                        customPresenter.rootView.findViewById<TextViewPlain>(R.id.tvRight).text = fullFormat


                    }
                    "INITIAL" -> {
                        // INITIAL gets the same preselection as YESTERDAY.
                        customPresenter.selectYesterday()
                    }
                    else -> {
                    }
                }
                systemView


            }

            "TYPE_FOUR_BUTTON_DRAWER" -> {
                // ButtonListView receives both the option list and the item model. The help
                // entries it controls are wired below.
                val customPresenter =
                    ButtonListView(
                        layoutInflater,
                        fourButtonModel,
                        context, drawerModel, buttonList
                    )
                val systemView =
                    layoutInflater.inflate(R.layout.system_drawer_help_button, null)
                customPresenter.view = systemView


                // This local shadows the field of the same name. It is read from the presenter, so
                // it is the list the presenter holds.
                val buttonList = customPresenter.buttonList
                // All four entries are hidden first, so only the listed options show. An empty
                // list leaves all four hidden, and a duplicate option just sets the same
                // visibility again.
                systemView.findViewById<DrawerMenuView>(R.id.dmvCall).visibility = View.GONE
                systemView.findViewById<DrawerMenuView>(R.id.dmvEmail).visibility = View.GONE
                systemView.findViewById<DrawerMenuView>(R.id.dmvFaq).visibility = View.GONE
                systemView.findViewById<DrawerMenuView>(R.id.dmvTutorial).visibility = View.GONE
                // Example: the list [CALL, FAQ] shows call and FAQ and leaves email and tutorial
                // hidden. Options not matched below change nothing.
                buttonList.forEach { button ->
                    when (button) {
                        // ENABLE_ALL reveals every entry, whatever else is in the list.
                        SupportOption.ENABLE_ALL -> {
                            systemView.findViewById<DrawerMenuView>(R.id.dmvCall).visibility =
                                View.VISIBLE
                            systemView.findViewById<DrawerMenuView>(R.id.dmvEmail).visibility =
                                View.VISIBLE
                            systemView.findViewById<DrawerMenuView>(R.id.dmvFaq).visibility =
                                View.VISIBLE
                            systemView.findViewById<DrawerMenuView>(R.id.dmvTutorial).visibility =
                                View.VISIBLE
                        }
                        SupportOption.CALL -> {
                            systemView.findViewById<DrawerMenuView>(R.id.dmvCall).visibility =
                                View.VISIBLE
                        }
                        SupportOption.EMAIL -> {
                            systemView.findViewById<DrawerMenuView>(R.id.dmvEmail).visibility =
                                View.VISIBLE
                        }
                        SupportOption.TUTORIAL -> {
                            systemView.findViewById<DrawerMenuView>(R.id.dmvTutorial).visibility =
                                View.VISIBLE
                        }
                        SupportOption.FAQ -> {
                            systemView.findViewById<DrawerMenuView>(R.id.dmvFaq).visibility =
                                View.VISIBLE
                        }
                        else -> {
                        }
                    }
                }
                // The title comes from the shared item model that the presenter holds.
                systemView.findViewById<TextViewPlain>(R.id.tv_title)
                    .setText(customPresenter.model.title)

                // Listeners are attached to all four entries whether shown or not. The codes are:
                // 0 call, 1 email, 2 FAQ, 3 tutorial. This order differs from the order in which
                // the entries are hidden.
                systemView.findViewById<DrawerMenuView>(R.id.dmvCall).setOnClickListener {
                    customPresenter.confirmUserAction(0)
                }
                systemView.findViewById<DrawerMenuView>(R.id.dmvEmail).setOnClickListener {
                    customPresenter.confirmUserAction(1)
                }
                systemView.findViewById<DrawerMenuView>(R.id.dmvFaq).setOnClickListener {
                    customPresenter.confirmUserAction(2)
                }
                systemView.findViewById<DrawerMenuView>(R.id.dmvTutorial).setOnClickListener {

                    customPresenter.confirmUserAction(3)
                }
                systemView


            }

            else -> {
                null
            }

        }
        // A null result leaves contentView as it was. Because buildContent runs once per
        // constructor, a null here means the read on the next line throws.
        if (builtView != null) {
            contentView = builtView
        }
        // The two-argument form with null params is the one path every content change takes
        // through this class.
        setContentView(contentView, null)


    }

    /**
     * The layout is inflated with a null parent, like the branches in buildContent, and then sent
     * through the two-argument form.
     */
    override fun setContentView(layoutResID: Int) {
        val view: View = layoutInflater.inflate(layoutResID, null)
        this.setContentView(view, null)


    }

    /**
     * A plain view is forwarded with null layout params, so callers of any single-argument form
     * get the same two-argument handling.
     */
    override fun setContentView(view: View) {
        this.setContentView(view, null)

    }


}

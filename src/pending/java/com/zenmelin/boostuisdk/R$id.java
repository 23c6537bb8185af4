/*
 * Declares named int constants in one final class so other code can refer to each number by name.
 * The class holds no state that changes and needs no order of calls, since callers just read the
 * static fields. Each field is a static final int set from a literal, so javac copies its value
 * into every class that uses it. A changed number therefore reaches those classes only when they
 * are recompiled. The names are in character-code order, and the values rise strictly in that same
 * order, so no two constants share a value.
 */
package com.zenmelin.boostuisdk;

/**
 * Every field is public, static and final and there are no methods, so nothing in this class
 * changes at run time.
 */
public final class R$id {
  /**
   * Names starting with capitals come first because the names are ordered by character code:
   * 'A'–'Z' (65–90) sort below '_' (95), and '_' sorts below 'a'–'z' (97–122), so BOTTOM_END
   * through TOP_START sit ahead of accelerate.
   */
  public static final int BOTTOM_END = 2131361793;
  
  /**
   * BOTTOM_START is BOTTOM_END + 1 (2131361793 + 1), but neighbours in the file need not hold
   * neighbouring values: NO_DEBUG, next, is 2131361798, and no constant in this class holds
   * 2131361795 to 2131361797.
   */
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * Every value is distinct and a compile-time constant, so any mix of these fields can serve
   * together as case labels in one switch without a duplicate-label compile error.
   */
  public static final int NO_DEBUG = 2131361798;
  
  public static final int SHOW_ALL = 2131361800;
  
  public static final int SHOW_PATH = 2131361801;
  
  public static final int SHOW_PROGRESS = 2131361802;
  
  public static final int TOP_END = 2131361804;
  
  public static final int TOP_START = 2131361805;
  
  /**
   * accelerate (2131361809) is the first lowercase name and is larger than TOP_START (2131361805),
   * so the value order carries on across the change of case instead of starting again.
   */
  public static final int accelerate = 2131361809;
  
  public static final int accessibility_action_clickable_span = 2131361810;
  
  /**
   * The numbered accessibility_custom_action names are ordered as strings, not as numbers, so _10
   * to _19 fall between _1 and _2, and the values follow that string order. _0 is 2131361811, and
   * _0 + 2 gives 2131361813, which is _10, not _2 (2131361823). Code that needs the n-th of these
   * must name each constant and must not add n to _0.
   */
  public static final int accessibility_custom_action_0 = 2131361811;
  
  public static final int accessibility_custom_action_1 = 2131361812;
  
  public static final int accessibility_custom_action_10 = 2131361813;
  
  public static final int accessibility_custom_action_11 = 2131361814;
  
  public static final int accessibility_custom_action_12 = 2131361815;
  
  public static final int accessibility_custom_action_13 = 2131361816;
  
  public static final int accessibility_custom_action_14 = 2131361817;
  
  public static final int accessibility_custom_action_15 = 2131361818;
  
  public static final int accessibility_custom_action_16 = 2131361819;
  
  public static final int accessibility_custom_action_17 = 2131361820;
  
  public static final int accessibility_custom_action_18 = 2131361821;
  
  public static final int accessibility_custom_action_19 = 2131361822;
  
  /**
   * _2 (2131361823) is _19 (2131361822) plus one, which confirms that the values run in the string
   * order of the suffixes: 0, 1, 10–19, 2, 20–29, 3, 30, 31, then 4 to 9.
   */
  public static final int accessibility_custom_action_2 = 2131361823;
  
  public static final int accessibility_custom_action_20 = 2131361824;
  
  public static final int accessibility_custom_action_21 = 2131361825;
  
  public static final int accessibility_custom_action_22 = 2131361826;
  
  public static final int accessibility_custom_action_23 = 2131361827;
  
  public static final int accessibility_custom_action_24 = 2131361828;
  
  public static final int accessibility_custom_action_25 = 2131361829;
  
  public static final int accessibility_custom_action_26 = 2131361830;
  
  public static final int accessibility_custom_action_27 = 2131361831;
  
  public static final int accessibility_custom_action_28 = 2131361832;
  
  public static final int accessibility_custom_action_29 = 2131361833;
  
  public static final int accessibility_custom_action_3 = 2131361834;
  
  public static final int accessibility_custom_action_30 = 2131361835;
  
  public static final int accessibility_custom_action_31 = 2131361836;
  
  public static final int accessibility_custom_action_4 = 2131361837;
  
  public static final int accessibility_custom_action_5 = 2131361838;
  
  public static final int accessibility_custom_action_6 = 2131361839;
  
  public static final int accessibility_custom_action_7 = 2131361840;
  
  public static final int accessibility_custom_action_8 = 2131361841;
  
  public static final int accessibility_custom_action_9 = 2131361842;
  
  /**
   * A name sorts before every longer name it is a prefix of, so action_bar (2131361845) comes just
   * before action_bar_activity_content (2131361846).
   */
  public static final int action_bar = 2131361845;
  
  public static final int action_bar_activity_content = 2131361846;
  
  public static final int action_bar_container = 2131361847;
  
  public static final int action_bar_root = 2131361848;
  
  public static final int action_bar_spinner = 2131361849;
  
  public static final int action_bar_subtitle = 2131361850;
  
  public static final int action_bar_title = 2131361851;
  
  public static final int action_container = 2131361853;
  
  public static final int action_context_bar = 2131361854;
  
  public static final int action_divider = 2131361855;
  
  public static final int action_image = 2131361859;
  
  public static final int action_menu_divider = 2131361861;
  
  public static final int action_menu_presenter = 2131361862;
  
  public static final int action_mode_bar = 2131361863;
  
  public static final int action_mode_bar_stub = 2131361864;
  
  public static final int action_mode_close_button = 2131361865;
  
  /**
   * action_text comes before actions because '_' (95) sorts below 's' (115), and the values agree:
   * 2131361873, then 2131361876.
   */
  public static final int action_text = 2131361873;
  
  public static final int actions = 2131361876;
  
  public static final int activity_chooser_view_content = 2131361877;
  
  public static final int add = 2131361894;
  
  public static final int alertTitle = 2131361897;
  
  public static final int aligned = 2131361898;
  
  public static final int animateToEnd = 2131361902;
  
  public static final int animateToStart = 2131361903;
  
  public static final int asConfigured = 2131361910;
  
  public static final int async = 2131361911;
  
  public static final int auto = 2131361915;
  
  public static final int autoComplete = 2131361916;
  
  public static final int autoCompleteToEnd = 2131361917;
  
  public static final int autoCompleteToStart = 2131361918;
  
  public static final int baseline = 2131361923;
  
  public static final int blocking = 2131361932;
  
  public static final int bottom = 2131361934;
  
  public static final int bounce = 2131361938;
  
  /**
   * The btn names with a capital right after btn all sort before btn_dialog because capitals sort
   * below '_'. btnUpdateNow (2131361962) and btn_dialog (2131361964) are separate entries two
   * apart.
   */
  public static final int btnAdd = 2131361939;
  
  public static final int btnConfirm = 2131361940;
  
  public static final int btnCross = 2131361941;
  
  public static final int btnFab = 2131361943;
  
  public static final int btnNext = 2131361948;
  
  public static final int btnOne = 2131361950;
  
  public static final int btnRetry = 2131361955;
  
  public static final int btnSec = 2131361956;
  
  public static final int btnThird = 2131361959;
  
  public static final int btnTick = 2131361960;
  
  public static final int btnUpdateNow = 2131361962;
  
  public static final int btn_dialog = 2131361964;
  
  public static final int btn_primary = 2131361965;
  
  public static final int btn_secondary = 2131361966;
  
  public static final int buttonPanel = 2131361969;
  
  public static final int calTitle = 2131361970;
  
  public static final int cancel_button = 2131361973;
  
  public static final int cardView = 2131361975;
  
  public static final int center = 2131361983;
  
  public static final int chain = 2131361986;
  
  public static final int checkbox = 2131361988;
  
  public static final int checked = 2131361989;
  
  public static final int chip = 2131361991;
  
  public static final int chip_group = 2131361992;
  
  public static final int chronometer = 2131361993;
  
  public static final int clear_text = 2131361997;
  
  public static final int confirm_button = 2131362002;
  
  public static final int constraintRoot = 2131362006;
  
  public static final int constraint_button = 2131362007;
  
  public static final int constraint_header = 2131362010;
  
  /**
   * constraint_main (2131362011) and contraint_main (2131362022) are separate constants with
   * different values, so a reference must use the exact name, because one letter selects a
   * different number.
   */
  public static final int constraint_main = 2131362011;
  
  public static final int container = 2131362015;
  
  public static final int container_window = 2131362016;
  
  public static final int content = 2131362017;
  
  public static final int contentPanel = 2131362018;
  
  public static final int contraint_main = 2131362022;
  
  public static final int coordinator = 2131362023;
  
  public static final int cos = 2131362024;
  
  public static final int custom = 2131362038;
  
  public static final int customPanel = 2131362039;
  
  public static final int cut = 2131362041;
  
  public static final int dateNumberPicker = 2131362053;
  
  public static final int datePicker = 2131362054;
  
  public static final int date_picker_actions = 2131362055;
  
  public static final int decelerate = 2131362056;
  
  public static final int decelerateAndComplete = 2131362057;
  
  public static final int decor_content_parent = 2131362058;
  
  public static final int default_activity_button = 2131362059;
  
  public static final int deltaRelative = 2131362060;
  
  public static final int design_bottom_sheet = 2131362062;
  
  public static final int design_menu_item_action_area = 2131362063;
  
  public static final int design_menu_item_action_area_stub = 2131362064;
  
  public static final int design_menu_item_text = 2131362065;
  
  public static final int design_navigation_view = 2131362066;
  
  public static final int dialog_button = 2131362068;
  
  public static final int dialog_container = 2131362069;
  
  public static final int dialog_window = 2131362072;
  
  public static final int dmvCall = 2131362081;
  
  public static final int dmvEmail = 2131362082;
  
  public static final int dmvFaq = 2131362083;
  
  public static final int dmvTutorial = 2131362084;
  
  public static final int dot = 2131362085;
  
  public static final int dragDown = 2131362089;
  
  public static final int dragEnd = 2131362090;
  
  public static final int dragLeft = 2131362091;
  
  public static final int dragRight = 2131362092;
  
  public static final int dragStart = 2131362093;
  
  public static final int dragUp = 2131362094;
  
  public static final int dropdown_menu = 2131362095;
  
  public static final int easeIn = 2131362099;
  
  public static final int easeInOut = 2131362100;
  
  public static final int easeOut = 2131362101;
  
  public static final int edit_query = 2131362104;
  
  public static final int end = 2131362110;
  
  public static final int etFrom = 2131362121;
  
  public static final int etSearch = 2131362129;
  
  public static final int etTo = 2131362132;
  
  public static final int et_plain = 2131362134;
  
  public static final int expand_activities_button = 2131362136;
  
  public static final int expanded_menu = 2131362137;
  
  public static final int fade = 2131362138;
  
  public static final int fill = 2131362140;
  
  public static final int filled = 2131362143;
  
  public static final int filter_chip = 2131362144;
  
  public static final int fixed = 2131362146;
  
  public static final int flip = 2131362149;
  
  public static final int forever = 2131362162;
  
  public static final int ghost_view = 2131362173;
  
  public static final int ghost_view_holder = 2131362174;
  
  public static final int glide_custom_view_target_tag = 2131362176;
  
  public static final int gone = 2131362177;
  
  public static final int group_divider = 2131362181;
  
  public static final int guideline = 2131362183;
  
  /**
   * guideline1 to guideline4 take the four values right after guideline (2131362183), 2131362184
   * through 2131362187. Here neighbouring names happen to hold neighbouring values, but the class
   * keeps no such rule elsewhere.
   */
  public static final int guideline1 = 2131362184;
  
  public static final int guideline2 = 2131362185;
  
  public static final int guideline3 = 2131362186;
  
  public static final int guideline4 = 2131362187;
  
  public static final int header_title = 2131362206;
  
  public static final int home = 2131362215;
  
  public static final int honorRequest = 2131362217;
  
  public static final int icon = 2131362220;
  
  public static final int icon_group = 2131362222;
  
  public static final int ignore = 2131362228;
  
  public static final int ignoreRequest = 2131362229;
  
  public static final int image = 2131362230;
  
  /**
   * img, imgBrand and img_cancel show the order after a shared prefix: the bare prefix first, then
   * a following capital, then a following '_'. imgCancel (2131362241) and img_cancel (2131362246)
   * differ only in case and underscore, yet they hold different values.
   */
  public static final int img = 2131362238;
  
  public static final int imgBrand = 2131362240;
  
  public static final int imgCancel = 2131362241;
  
  public static final int imgDown = 2131362242;
  
  public static final int imgThumbnail = 2131362244;
  
  public static final int img_cancel = 2131362246;
  
  public static final int img_close = 2131362247;
  
  public static final int img_left = 2131362249;
  
  public static final int img_right = 2131362250;
  
  public static final int img_title_left = 2131362251;
  
  public static final int img_title_second_left = 2131362252;
  
  public static final int img_title_second_right = 2131362253;
  
  public static final int img_title_top_left = 2131362254;
  
  public static final int img_title_top_right = 2131362255;
  
  public static final int info = 2131362268;
  
  public static final int invisible = 2131362282;
  
  public static final int italic = 2131362283;
  
  public static final int item_touch_helper_previous_elevation = 2131362284;
  
  /**
   * ivDivider and its five suffixed forms take the consecutive values 2131362291 to 2131362296
   * only because no other name sorts between them. This adjacency comes from the name order and
   * should not be used to compute one value from another.
   */
  public static final int ivDivider = 2131362291;
  
  public static final int ivDividerDate = 2131362292;
  
  public static final int ivDividerNotes = 2131362293;
  
  public static final int ivDividerOutlet = 2131362294;
  
  public static final int ivDividerPaidBy = 2131362295;
  
  public static final int ivDividerTransactionId = 2131362296;
  
  public static final int iv_icon = 2131362307;
  
  /**
   * End sorts before Start, so in each ...ToEnd/...ToStart pair the End value is lower, e.g.
   * jumpToEnd 2131362309 and jumpToStart 2131362310. The order of these values follows spelling,
   * not meaning.
   */
  public static final int jumpToEnd = 2131362309;
  
  public static final int jumpToStart = 2131362310;
  
  public static final int labeled = 2131362311;
  
  public static final int largeLabel = 2131362312;
  
  public static final int layout = 2131362314;
  
  public static final int left = 2131362315;
  
  /**
   * line1 and line3 come before linear because '1' and '3' (49, 51) sort below 'a' (97). There is
   * no line2 in this class, yet line1 and line3 hold the consecutive values 2131362319 and
   * 2131362320, so a gap in the names does not imply a gap in the numbers.
   */
  public static final int line1 = 2131362319;
  
  public static final int line3 = 2131362320;
  
  public static final int linear = 2131362321;
  
  /**
   * linearButton (2131362323), linear_button (2131362337) and linearbutton (2131362352) are three
   * distinct constants. They sit far apart because a capital, a '_' and a lowercase letter after
   * the shared prefix linear each sort into a different place.
   */
  public static final int linearButton = 2131362323;
  
  public static final int linearButtonUpdate = 2131362324;
  
  public static final int linearMultipleOutlet = 2131362325;
  
  public static final int linearNotFound = 2131362326;
  
  public static final int linearParent = 2131362327;
  
  public static final int linearParentDate = 2131362328;
  
  public static final int linearParentNotes = 2131362329;
  
  public static final int linearParentOutlet = 2131362330;
  
  public static final int linearParentPaidBy = 2131362331;
  
  public static final int linearParentTransactionId = 2131362332;
  
  public static final int linearSpinner = 2131362333;
  
  public static final int linear_From = 2131362334;
  
  public static final int linear_addmoney = 2131362335;
  
  public static final int linear_button = 2131362337;
  
  public static final int linear_button_container = 2131362338;
  
  public static final int linear_down = 2131362341;
  
  public static final int linear_img = 2131362342;
  
  public static final int linear_location = 2131362344;
  
  public static final int linear_to = 2131362349;
  
  public static final int linear_transfer = 2131362350;
  
  /**
   * Lowercase letters after linear sort last, so linearbutton and lineartop come after every
   * linear_ name, e.g. linear_transfer (2131362350) and then linearbutton (2131362352).
   */
  public static final int linearbutton = 2131362352;
  
  public static final int lineartop = 2131362353;
  
  public static final int listMode = 2131362355;
  
  public static final int list_item = 2131362357;
  
  public static final int llDetail = 2131362374;
  
  public static final int masked = 2131362394;
  
  public static final int message = 2131362399;
  
  public static final int middle = 2131362405;
  
  public static final int mini = 2131362406;
  
  public static final int monthNumberPicker = 2131362413;
  
  public static final int month_grid = 2131362414;
  
  public static final int month_navigation_bar = 2131362415;
  
  public static final int month_navigation_fragment_toggle = 2131362416;
  
  public static final int month_navigation_next = 2131362417;
  
  public static final int month_navigation_previous = 2131362418;
  
  public static final int month_title = 2131362419;
  
  public static final int motion_base = 2131362420;
  
  /**
   * The mtrl_calendar names hold the run 2131362421 to 2131362428, and the mtrl_picker names
   * continue after mtrl_card and mtrl_child. A name added between them would break such runs, so
   * code must not rely on the runs.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362421;
  
  public static final int mtrl_calendar_days_of_week = 2131362422;
  
  public static final int mtrl_calendar_frame = 2131362423;
  
  public static final int mtrl_calendar_main_pane = 2131362424;
  
  public static final int mtrl_calendar_months = 2131362425;
  
  public static final int mtrl_calendar_selection_frame = 2131362426;
  
  public static final int mtrl_calendar_text_input_frame = 2131362427;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362428;
  
  public static final int mtrl_card_checked_layer_id = 2131362429;
  
  public static final int mtrl_child_content_container = 2131362430;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362431;
  
  public static final int mtrl_picker_fullscreen = 2131362432;
  
  public static final int mtrl_picker_header = 2131362433;
  
  public static final int mtrl_picker_header_selection_text = 2131362434;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362435;
  
  public static final int mtrl_picker_header_toggle = 2131362436;
  
  public static final int mtrl_picker_text_input_date = 2131362437;
  
  public static final int mtrl_picker_text_input_range_end = 2131362438;
  
  public static final int mtrl_picker_text_input_range_start = 2131362439;
  
  public static final int mtrl_picker_title_text = 2131362440;
  
  public static final int multiply = 2131362441;
  
  public static final int navigation_header_container = 2131362451;
  
  public static final int none = 2131362461;
  
  public static final int normal = 2131362462;
  
  public static final int notification_background = 2131362463;
  
  public static final int notification_main_column = 2131362464;
  
  public static final int notification_main_column_container = 2131362465;
  
  public static final int off = 2131362466;
  
  public static final int on = 2131362467;
  
  public static final int outline = 2131362470;
  
  public static final int packed = 2131362471;
  
  public static final int parallax = 2131362473;
  
  public static final int parent = 2131362474;
  
  public static final int parentPanel = 2131362477;
  
  public static final int parentRelative = 2131362478;
  
  public static final int parent_matrix = 2131362479;
  
  public static final int password_toggle = 2131362480;
  
  public static final int path = 2131362481;
  
  public static final int pathRelative = 2131362482;
  
  public static final int percent = 2131362485;
  
  public static final int picker = 2131362486;
  
  public static final int pin = 2131362487;
  
  public static final int position = 2131362488;
  
  public static final int postLayout = 2131362489;
  
  public static final int progress_circular = 2131362492;
  
  public static final int progress_horizontal = 2131362493;
  
  public static final int progress_image = 2131362495;
  
  public static final int progress_message = 2131362496;
  
  public static final int radio = 2131362501;
  
  public static final int rectangles = 2131362505;
  
  public static final int recyclerview = 2131362507;
  
  public static final int recylcerviewSearch = 2131362510;
  
  public static final int relative = 2131362511;
  
  public static final int relative_first = 2131362520;
  
  public static final int relative_main = 2131362521;
  
  public static final int relative_title = 2131362522;
  
  public static final int relative_title_second = 2131362523;
  
  /**
   * From relative_title_second (2131362523) to reverseSawtooth (2131362600) is a step of 77, and
   * no constant here holds the values between them. Code that loops over a value range, or sizes
   * an array by value, would meet many numbers that match no field.
   */
  public static final int reverseSawtooth = 2131362600;
  
  public static final int right = 2131362601;
  
  public static final int right_icon = 2131362602;
  
  public static final int right_side = 2131362603;
  
  public static final int rounded = 2131362611;
  
  public static final int save_non_transition_alpha = 2131362616;
  
  public static final int save_overlay_view = 2131362617;
  
  public static final int sawtooth = 2131362618;
  
  public static final int scale = 2131362619;
  
  public static final int screen = 2131362628;
  
  public static final int scrollIndicatorDown = 2131362630;
  
  public static final int scrollIndicatorUp = 2131362631;
  
  public static final int scrollView = 2131362632;
  
  public static final int scrollable = 2131362634;
  
  public static final int search_badge = 2131362635;
  
  public static final int search_bar = 2131362636;
  
  /**
   * The search_ names hold the consecutive values 2131362635 to 2131362644 in name order, so
   * search_button (2131362637) comes before search_close_btn (2131362638) because 'b' sorts below
   * 'c'.
   */
  public static final int search_button = 2131362637;
  
  public static final int search_close_btn = 2131362638;
  
  public static final int search_edit_frame = 2131362639;
  
  public static final int search_go_btn = 2131362640;
  
  public static final int search_mag_icon = 2131362641;
  
  public static final int search_plate = 2131362642;
  
  public static final int search_src_text = 2131362643;
  
  public static final int search_voice_btn = 2131362644;
  
  public static final int select_dialog_listview = 2131362648;
  
  public static final int selected = 2131362649;
  
  public static final int shortcut = 2131362652;
  
  public static final int sin = 2131362659;
  
  public static final int slide = 2131362662;
  
  public static final int smallLabel = 2131362664;
  
  public static final int snackbar_action = 2131362665;
  
  public static final int snackbar_text = 2131362666;
  
  public static final int spacer = 2131362670;
  
  public static final int spline = 2131362671;
  
  public static final int split_action_bar = 2131362672;
  
  public static final int spread = 2131362673;
  
  public static final int spread_inside = 2131362674;
  
  public static final int square = 2131362675;
  
  public static final int src_atop = 2131362678;
  
  public static final int src_in = 2131362679;
  
  public static final int src_over = 2131362680;
  
  public static final int standard = 2131362681;
  
  public static final int start = 2131362682;
  
  public static final int startHorizontal = 2131362683;
  
  public static final int startVertical = 2131362684;
  
  public static final int staticLayout = 2131362685;
  
  public static final int staticPostLayout = 2131362686;
  
  public static final int stop = 2131362688;
  
  public static final int stretch = 2131362689;
  
  public static final int submenuarrow = 2131362691;
  
  public static final int submit_area = 2131362693;
  
  public static final int tabMode = 2131362700;
  
  /**
   * The tag_ names run from 2131362702 to 2131362709 with no gaps, and tag_screen_reader_focusable
   * falls between tag_accessibility_pane_title and tag_transition_group because 's' sorts between
   * 'a' and 't'.
   */
  public static final int tag_accessibility_actions = 2131362702;
  
  public static final int tag_accessibility_clickable_spans = 2131362703;
  
  public static final int tag_accessibility_heading = 2131362704;
  
  public static final int tag_accessibility_pane_title = 2131362705;
  
  public static final int tag_screen_reader_focusable = 2131362706;
  
  public static final int tag_transition_group = 2131362707;
  
  public static final int tag_unhandled_key_event_manager = 2131362708;
  
  public static final int tag_unhandled_key_listeners = 2131362709;
  
  public static final int test_checkbox_android_button_tint = 2131362711;
  
  public static final int test_checkbox_app_button_tint = 2131362712;
  
  /**
   * After the shared prefix text the order is digit, then capital, then '_', then lowercase: text,
   * text2, textSpacerNoButtons, textSpacerNoTitle, text_input_end_icon, textinput_counter. The
   * values rise in that order, 2131362713, 2131362714, 2131362716, 2131362717, 2131362721,
   * 2131362723.
   */
  public static final int text = 2131362713;
  
  public static final int text2 = 2131362714;
  
  public static final int textSpacerNoButtons = 2131362716;
  
  public static final int textSpacerNoTitle = 2131362717;
  
  public static final int text_input_end_icon = 2131362721;
  
  public static final int text_input_start_icon = 2131362722;
  
  public static final int textinput_counter = 2131362723;
  
  public static final int textinput_error = 2131362724;
  
  public static final int textinput_helper_text = 2131362725;
  
  public static final int time = 2131362740;
  
  public static final int timePicker = 2131362741;
  
  public static final int title = 2131362746;
  
  public static final int titleDividerNoCustom = 2131362747;
  
  public static final int titleLeft = 2131362748;
  
  public static final int titleRight = 2131362749;
  
  public static final int title_template = 2131362751;
  
  public static final int top = 2131362756;
  
  public static final int topPanel = 2131362757;
  
  public static final int touch_outside = 2131362759;
  
  public static final int transition_current_scene = 2131362762;
  
  public static final int transition_layout_save = 2131362763;
  
  public static final int transition_position = 2131362764;
  
  public static final int transition_scene_layoutid_cache = 2131362765;
  
  public static final int transition_transform = 2131362766;
  
  public static final int triangle = 2131362767;
  
  /**
   * The tv names with a capital after tv (tvAmount to tvValueTransactionId) all come before the
   * tv_ names. So tvTitle (2131362865) and tv_title (2131362903) sit far apart and hold different
   * numbers even though they are spelled alike.
   */
  public static final int tvAmount = 2131362773;
  
  public static final int tvBody = 2131362776;
  
  public static final int tvCurrentDate = 2131362789;
  
  public static final int tvDesc = 2131362794;
  
  public static final int tvDescription = 2131362795;
  
  public static final int tvHeadline = 2131362807;
  
  public static final int tvKey = 2131362812;
  
  public static final int tvKeyDate = 2131362813;
  
  public static final int tvKeyNotes = 2131362814;
  
  public static final int tvKeyOutlet = 2131362815;
  
  public static final int tvKeyPaidby = 2131362816;
  
  public static final int tvLimit = 2131362818;
  
  public static final int tvLocationName = 2131362819;
  
  public static final int tvPaymentStatus = 2131362835;
  
  public static final int tvReset = 2131362847;
  
  public static final int tvRight = 2131362849;
  
  public static final int tvSecondaryTtile = 2131362852;
  
  public static final int tvShopName = 2131362856;
  
  public static final int tvText = 2131362863;
  
  public static final int tvTitle = 2131362865;
  
  public static final int tvTitleAmount = 2131362866;
  
  public static final int tvTotal = 2131362877;
  
  public static final int tvTotalIncome = 2131362878;
  
  /**
   * tvValue through tvValueTransactionId run from 2131362884 to 2131362890 with no gaps.
   * tvValuePaidByPhone (2131362889) falls between tvValuePaidBy and tvValueTransactionId because
   * it extends the shorter name.
   */
  public static final int tvValue = 2131362884;
  
  public static final int tvValueDate = 2131362885;
  
  public static final int tvValueNotes = 2131362886;
  
  public static final int tvValueOutlet = 2131362887;
  
  public static final int tvValuePaidBy = 2131362888;
  
  public static final int tvValuePaidByPhone = 2131362889;
  
  public static final int tvValueTransactionId = 2131362890;
  
  /**
   * tv_description (2131362897) and tvDescription (2131362795) are separate constants 102 apart,
   * so swapping one for the other compiles but yields a different number.
   */
  public static final int tv_description = 2131362897;
  
  public static final int tv_dialog = 2131362898;
  
  public static final int tv_require_hint = 2131362901;
  
  public static final int tv_title = 2131362903;
  
  public static final int tv_title_big = 2131362904;
  
  public static final int tv_title_key = 2131362905;
  
  public static final int tv_title_key_secondary = 2131362906;
  
  public static final int tv_title_second = 2131362907;
  
  public static final int tv_title_top = 2131362908;
  
  public static final int tv_title_value = 2131362909;
  
  public static final int unchecked = 2131362919;
  
  public static final int uniform = 2131362920;
  
  public static final int unlabeled = 2131362921;
  
  public static final int up = 2131362922;
  
  public static final int view = 2131362931;
  
  public static final int view_offset_helper = 2131362954;
  
  public static final int visible = 2131362957;
  
  public static final int wrap = 2131362965;
  
  public static final int wrap_content = 2131362966;
  
  /**
   * yearNumberPicker holds the last and largest value, 2131362968. Every constant here lies
   * between 2131361793 and that value, all positive and below Integer.MAX_VALUE (2147483647), so a
   * test against 0 or a negative number can never match one of them.
   */
  public static final int yearNumberPicker = 2131362968;
}

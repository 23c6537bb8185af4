package app.ui.dialog

/**
 * Holder of the listener type BottomSheetDrawerDialog keeps for TYPE_TWO_BUTTON_WITH_DETAIL; no
 * constructor of the dialog sets one.
 */
class DrawerWithDetailsPresenter2 {

    interface TwoButtonWithDetailListener
}

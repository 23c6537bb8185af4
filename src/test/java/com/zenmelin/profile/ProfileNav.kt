package com.zenmelin.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.myboost.merchantapp.R
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/** Logs in from the app's start and opens the Profile tab of the home screen. */
fun AppRunner.openProfile(): AppRunner {
    launch()
    login().findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_profile).performClick()
    settle(3_000)
    return this
}

/** The screen on top: the latest dialog while one shows, else the top activity's window. */
fun AppRunner.screen(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: current.window.decorView

/** The texts shown on [root], in layout order. */
fun AppRunner.texts(root: View = screen()): List<String> = views(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

/** Clicks the row/button showing [text] (the nearest clickable view holding it) and lets the app answer. */
fun AppRunner.tap(text: String, root: View = screen(), wait: Long = 3_000) {
    var v: View? = views(root, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }
        ?: throw AssertionError("'$text' not shown on ${shown()}: ${texts(root)}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    settle(wait)
}

/** The shown editable fields, in layout order. */
fun AppRunner.fields(root: View = screen()): List<EditText> = views(root, EditText::class.java).filter { it.isShown }

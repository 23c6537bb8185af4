package com.zenmelin.boostuisdk.component.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The number picker of the picker drawers (R.id.picker); its users set visibility, minValue,
 * maxValue, value and displayedValues.
 */
class CustomNumberPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs)

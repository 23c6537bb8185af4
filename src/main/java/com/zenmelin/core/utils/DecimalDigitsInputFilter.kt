package com.zenmelin.core.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Accepts an edit only when the resulting text has at most digitsBeforeDot digits before the
 * decimal point and at most digitsAfterDot after it.
 */
class DecimalDigitsInputFilter(digitsBeforeDot: Int, digitsAfterDot: Int) : InputFilter {

    private val pattern = Pattern.compile("\\d{0,$digitsBeforeDot}(\\.\\d{0,$digitsAfterDot})?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
        // null keeps the edit as typed; "" drops it.
        return if (pattern.matcher(result).matches()) null else ""
    }
}

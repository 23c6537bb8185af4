/*
 * Converts server timestamps in the form yyyy-MM-dd'T'HH:mm:ss into display text or a plain date,
 * parsing and formatting with the device's default locale and time zone. The three string helpers
 * share parseIsoDateTime and return an empty string after reporting a parse failure to
 * Crashlytics, so callers must treat "" as unreadable input.
 */
package app.glide

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    fun formatDisplayString(dateString: String): String {
        return try {
            formatDisplayDateTime(parseIsoDateTime(dateString))
        } catch (ex: ParseException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
            ""
        }
    }

    fun formatIsoDate(s: String): String {
        return try {
            val date = parseIsoDateTime(s)
            // Keeps only the calendar date and drops the time of day.
            val date2 = SimpleDateFormat("yyyy-MM-dd").format(date)
            date2

        } catch (ex: ParseException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
            ""
        }
    }


    fun formatDisplayDateTimeOrEmpty(dateString: String?): String {
        return try {
            var date: Date? = null
            // A null input skips parsing and yields "" without reporting anything.
            if (dateString != null) {
                date = parseIsoDateTime(dateString)
            }
            if (date != null) formatDisplayDateTime(date) else ""
        } catch (e: ParseException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    fun parseIsoDateTime(isoDateTimeString: String): Date {
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // DateFormat.parse ignores text after the matched pattern, so fractional seconds or a zone
        // suffix are dropped rather than rejected, while missing fields throw ParseException.
        return inputFormatter.parse(isoDateTimeString)
    }

    // Upper-cases the am/pm marker, whether the locale writes it as "am"/"pm" or "a.m."/"p.m."
    fun formatDisplayDateTime(date: Date): String {
        val dateString = SimpleDateFormat("dd MMM yyyy, hh:mma").format(date)
        return if (dateString.contains("am") || dateString.contains("pm")) {
            dateString
                .replace("am", "AM")
                .replace("pm", "PM")
        } else {
            dateString
                .replace("p.m.", "PM")
                .replace("a.m.", "AM")
        }
    }
}

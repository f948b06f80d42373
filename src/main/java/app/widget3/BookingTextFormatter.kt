/*
 * Takes lesson titles and subtitles from a LessonLabels delegate, and builds the widget's error
 * message and time-range text from string resources. The time range is styled in two parts: the
 * text before the start time gets the brand color, and everything from the start time to the end
 * is italic.
 */
package app.widget3

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.lesson2.Lesson
import app.schedule3.LessonLabels
import app.widget.LessonTextFormatter
import nl.syrirel.app.R

/**
 * A [LessonTextFormatter] which delegates the labels of a lesson and uses the string resources to format the error
 * message and the time range of a reservation.
 */
class BookingTextFormatter(
    private val context: Context,
    private val delegate: LessonLabels
) : LessonTextFormatter {
    override fun formatTitle(lesson: Lesson): String {
        return delegate.formatTitle(lesson)
    }

    override fun formatSubtitle(lesson: Lesson): String {
        return delegate.formatSubtitle(lesson)
    }

    override fun getErrorMessage(): String = context.getString(R.string.booking_widget_error)

    override fun formatTimeRange(from: String, till: String): SpannedString {
        val originalText = context.getString(R.string.booking_status_sub_headline_template, from, till)
        // As an example, if the template renders as "Booked 09:00 - 10:00" with from "09:00",
        // fromStart is 7, so characters 0 to 7 get the color and 7 to the end get italics.
        val fromStart = originalText.indexOf(from)

        val spannableText = SpannableStringBuilder()
        spannableText.append(originalText)
        spannableText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.brand_100)),
            0,
            fromStart,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableText.setSpan(StyleSpan(Typeface.ITALIC), fromStart, originalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Copying into SpannedString returns an immutable text that keeps both spans.
        return SpannedString(spannableText)
    }
}

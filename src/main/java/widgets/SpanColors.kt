package widgets

import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

object SpanColors {
    /** Colours the characters of [range] (end exclusive) of [text] with [color]. */
    fun colorRange(text: Spannable, @ColorInt color: Int, range: IntRange) {
        text.setSpan(ForegroundColorSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

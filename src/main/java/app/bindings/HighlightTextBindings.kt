/*
 * Binds text to a TextView and, when isRed is true, colors the whole string. All three attributes
 * are optional, so any missing one arrives as null and the text is shown plain.
 */
@file:JvmName("HighlightTextBindings")

package app.bindings

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.R

@JvmOverloads
@BindingAdapter(value = ["android:text", "isRed", "redColor"], requireAll = false)
fun TextView.setHighlightedText(text: String?, isRed: Boolean? = null, redColor: Int? = null) {
    val currentContext = context ?: return
    val defaultRedColor = ContextCompat.getColor(currentContext, R.color.error)

    var displayedText: CharSequence? = text
    // The whole text is colored only when it is flagged as red
    if (isRed == true && text != null) {
        val builder = SpannableStringBuilder(text)
        // The span runs from 0 to text.length, so "Hello" gets 0 to 5; a given redColor overrides
        // the error color resource.
        builder.setSpan(ForegroundColorSpan(redColor ?: defaultRedColor), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        displayedText = builder
    }
    setText(displayedText)
}

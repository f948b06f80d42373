package styling

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Sets a title made of a plain part followed by a bold part, such as "Train together
 * **with friends**".
 */
fun TextView.applyTitleStyle(@StringRes text: Int, @StringRes boldText: Int) {
    val title = SpannableStringBuilder(context.getString(text)).append(' ')
    title.append(context.getString(boldText), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(title)
}

package app.ui5

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.annotation.StringRes
import java.util.regex.Pattern
import nl.syrirel.app.R

/**
 * Sets formatted text with %s placeholders replaced by styled arguments.
 *
 * @param templateResId Resource ID for the template string containing %s placeholders
 * @param argsResId Resource ID for the argument string
 */
fun TextView.setFormattedText(@StringRes templateResId: Int, @StringRes argsResId: Int) = this.run {
	val template = context.getString(templateResId)
	val args = listOf(context.getString(argsResId))

	text = context.let { ctx ->
		val ssb = SpannableStringBuilder()
		// Split template by %s to get fixed parts
		val fixedParts = template.split(Pattern.compile("%s")).map(::SpannableString)

		// Convert args to SpannableString
		val getValueParts = args.map(::SpannableString)

		// Kotlin's split keeps trailing empty parts, so "Name: %s" gives ["Name: ", ""] and "%s"
		// gives ["", ""].
		getValueParts
			.let { values ->
				for (index in fixedParts.indices) {
					// With a single argument this holds only for an empty template: "" splits to
					// [""], so the output is just the body-styled argument.
					if ((values.size >= fixedParts.size) && (fixedParts[index].length == 0)) {
						ssb.append(values[index], TextAppearanceSpan(ctx, R.style.TextAppearance_App_Body), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					} else {
						ssb.append(fixedParts[index], TextAppearanceSpan(ctx, R.style.TextAppearance_App_Label), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

						// Only part 0 is followed by the argument: "Name: %s" yields label "Name:
						// " then the argument. A template with no %s still has the argument
						// appended.
						if (index < values.size) {
							ssb.append(values[index], TextAppearanceSpan(ctx, R.style.TextAppearance_App_Body), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						}
					}
				}

				ssb
			}
	}
}

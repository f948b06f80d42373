/*
 * Makes a span of text run the given action when it is clicked.
 */
package app.ui5

import android.text.style.ClickableSpan
import android.view.View

internal class DayPassClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }
}

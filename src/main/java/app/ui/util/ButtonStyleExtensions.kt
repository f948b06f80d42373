package app.ui.util

import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes

/**
 * Gives a dialog button the app's look: its text as written rather than in capitals, and no
 * elevation change on press.
 */
fun TextView.setUpButton() {
    isAllCaps = false
    stateListAnimator = null
}

/**
 * Applies the background that [style] sets, which setTextAppearance leaves out; a style without
 * a background keeps the view's own.
 */
fun setCustomAttribute(view: View, @StyleRes style: Int) {
    val attributes = view.context.obtainStyledAttributes(style, intArrayOf(android.R.attr.background))
    try {
        attributes.getDrawable(0)?.let { view.background = it }
    } finally {
        attributes.recycle()
    }
}

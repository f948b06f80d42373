/*
 * Rebuilds a wrapping row of toggle buttons from label resources and raw values, and reports each
 * click with that button's value and checked state.
 */
package nl.syrirel.app.feedback

import android.content.Context
import android.util.AttributeSet
import app.bindings.setOnDebouncedClick
import com.google.android.flexbox.FlexboxLayout
import nl.syrirel.app.generic.view.AppToggleButton

class ClassFeedbackLayout(context: Context, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {

    fun bindItems(items: List<Pair<Int, String>>, checkedItems: LinkedHashSet<String>, onToggle: (String, Boolean) -> Unit) {
        // Clearing first keeps repeated calls from stacking buttons.
        removeAllViews()
        items.forEach { (longTextResId, rawValue) ->
            val button = AppToggleButton(context, null, 2132083092)

            button.setSubtitle(longTextResId)
            button.checked = checkedItems.contains(rawValue)

            button.setOnDebouncedClick {
                // checkedItems is only read here, so the caller must keep it in sync.
                onToggle(rawValue, button.checked)
            }
            addView(button)
        }
    }
}

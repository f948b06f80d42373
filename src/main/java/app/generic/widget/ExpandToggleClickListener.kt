/*
 * Click listener that flips the given text view's expanded state on each click.
 */
package app.generic.widget

import android.view.View
import nl.syrirel.app.generic.view.ExpandableTextView

class ExpandToggleClickListener(private val textView: ExpandableTextView) : View.OnClickListener {

    override fun onClick(view: View) {
        textView.expanded = !textView.expanded
    }
}

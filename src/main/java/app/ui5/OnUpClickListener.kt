/*
 * Wraps a no-argument action as a click listener, ignoring the clicked view.
 */
package app.ui5

import android.view.View

internal class OnUpClickListener(private val onUpButton: () -> Unit) :
    View.OnClickListener {
    override fun onClick(view: View) {
        onUpButton.invoke()
    }
}

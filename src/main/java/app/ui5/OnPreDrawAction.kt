/*
 * One-shot pre-draw listener: it unregisters itself first, then returns the action's result to
 * allow or cancel this draw.
 */
package app.ui5

import android.view.View
import android.view.ViewTreeObserver

class OnPreDrawAction(private val view: View, private val action: () -> Boolean)
:ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return action.invoke()
    }
}

/*
 * One-shot attach listener: when the view attaches to a window, it unregisters itself and then
 * asks for window insets to be dispatched again.
 */
package app.ui.util

import android.view.View

class AttachInsetsRequester : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {
        // nothing to do here
    }
}

package widgets

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Runs [action] when a touch on the view begins, and leaves the touch to the view's own handling.
 */
class ActionOnTouchListener(private val action: () -> Unit) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) action()
        return false
    }
}

package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the layout of the activity's content view and reports to [onVisibilityChanged] when
 * the soft keyboard shows or hides: it counts as shown while it covers more than a quarter of
 * the content view's height.
 */
class KeyboardVisibilityListener(
    private val activity: Activity,
    private val onVisibilityChanged: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var isVisible = false

    override fun onGlobalLayout() {
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        val frame = Rect()
        content.getWindowVisibleDisplayFrame(frame)
        val height = content.rootView.height
        val visible = height > 0 && height - frame.bottom > height / 4
        // Only a change is reported, not every layout pass.
        if (visible != isVisible) {
            isVisible = visible
            onVisibilityChanged(visible)
        }
    }
}

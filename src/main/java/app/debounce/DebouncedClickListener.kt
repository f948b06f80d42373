/*
 * Wraps an action as both a click listener and a callable, running it only when more than 500 ms
 * passed since the last accepted call.
 */
package app.debounce

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val action: () -> Any?) : View.OnClickListener, () -> Unit {

    private var lastClickTime: Long = 0

    override fun invoke() {
        // A call at 1200 after one accepted at 800 is dropped, since 400 is not over 500.
        SystemClock.elapsedRealtime()
            .takeIf { it - lastClickTime > 500L }
            ?.also {
                lastClickTime = it
                action()
            }
    }

    override fun onClick(v: View?) {
        SystemClock.elapsedRealtime()
            .takeIf { it - lastClickTime > 500L }
            ?.also {
                lastClickTime = it
                action()
            }
    }
}

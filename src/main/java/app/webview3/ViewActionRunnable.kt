/*
 * Runs one of two actions by kind. Kind 0 passes the URL in second to the presenter's
 * onUrlFinishedLoading callback if it is set. Any other kind removes the view in second from the
 * FrameLayout in first.
 */
package app.webview3

import android.view.View
import android.widget.FrameLayout
import nl.syrirel.app.webview.view.WebViewPresenter
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity

internal class ViewActionRunnable(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Runnable {

    override fun run() {
        if (kind == 0) {
            (first as WebViewPresenter).onUrlFinishedLoading?.invoke(second as String)
        } else {
            val companion = WorkoutExerciseActivity.Companion
            (first as FrameLayout).removeView(second as View)
        }
    }
}

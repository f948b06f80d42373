/*
 * For index 0, returns a new back-pressed callback bound to the web view fragment. For any other
 * index, loads an exercise image and returns Unit.
 */
package app.intent.extras

import nl.syrirel.app.webview.WebViewFragment
import workout.exercise.ExerciseView

class WebViewCallbacks(private val receiver: Any, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val fragment = receiver as WebViewFragment
                return WebViewFragment.BackPressedCallback(fragment)
            }

            else -> (receiver as ExerciseView).loadExerciseImage()
        }
        return Unit
    }
}

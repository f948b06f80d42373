/*
 * Attaches a listener that reacts only to the transition's end.
 */
package app.ui5

import androidx.transition.Transition

fun addOnEndListener(transition: Transition, listener: (Transition) -> Unit) {
    transition.addListener(TransitionCallbacks(null, listener, null, null, null))
}

/*
 * Adapts transition lifecycle events to five optional lambdas, each receiving the transition that
 * fired; a null lambda makes its event a no-op. Positional callers such as addOnEndListener must
 * follow the constructor order (start, end, cancel, pause, resume).
 */
package app.ui5

import androidx.transition.Transition

class TransitionCallbacks(
        private val startAction: ((Transition) -> Unit)?,
        private val endAction: ((Transition) -> Unit)?,
        private val cancelAction: ((Transition) -> Unit)?,
        private val pauseAction: ((Transition) -> Unit)?,
        private val resumeAction: ((Transition) -> Unit)?
): Transition.TransitionListener{

    override fun onTransitionCancel(transition: Transition) {
        cancelAction?.invoke(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        endAction?.invoke(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        pauseAction?.invoke(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        resumeAction?.invoke(transition)
    }

    override fun onTransitionStart(transition: Transition) {
        startAction?.invoke(transition)
    }
}

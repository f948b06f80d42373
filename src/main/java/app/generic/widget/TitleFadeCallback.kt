package app.generic.widget

import android.animation.Animator
import android.view.View
import app.bindings.VisibilityBindings

/**
 * Runs when the title fade ends, so visibility changes after alpha settles.
 */
class TitleFadeCallback(val show: Boolean) : (View, Animator) -> Unit {
    override fun invoke(view: View, animator: Animator) {
        VisibilityBindings.setHide(view, show, View.INVISIBLE)
    }
}

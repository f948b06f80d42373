/*
 * Animation-end callback that passes its show flag and View.INVISIBLE to setHide on the finished
 * view.
 */
package app.generic.widget

import android.animation.Animator
import android.view.View
import app.bindings.setHide

class LightBackButtonFadeCallback(val show: Boolean) : (View, Animator) -> Unit {
    override fun invoke(view: View, animator: Animator) {
        view.setHide(show, View.INVISIBLE)
    }
}

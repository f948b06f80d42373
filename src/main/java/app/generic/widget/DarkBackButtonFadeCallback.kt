/*
 * Animation-end callback that passes its show flag and View.INVISIBLE to setShow on the finished
 * view.
 */
package app.generic.widget

import android.animation.Animator
import android.view.View
import app.bindings.setShow

class DarkBackButtonFadeCallback(val show: Boolean) : (View, Animator) -> Unit {
    override fun invoke(view: View, animator: Animator) {
        view.setShow(show, View.INVISIBLE)
    }
}

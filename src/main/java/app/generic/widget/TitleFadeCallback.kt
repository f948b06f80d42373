/*
 * Animation-end callback passing its show flag and View.INVISIBLE to setHide on the finished view.
 */
package app.generic.widget

import android.animation.Animator
import android.view.View
import app.bindings.setHide

class TitleFadeCallback(val show: Boolean) : (View, Animator) -> Unit {
    override fun invoke(view: View, animator: Animator) {
        view.setHide(show, View.INVISIBLE)
    }
}

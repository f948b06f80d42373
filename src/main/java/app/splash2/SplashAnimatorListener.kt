/*
 * Removes the splash screen view when its exit animation ends, while the start, cancel and repeat
 * callbacks do nothing at all.
 */
package app.splash2

import android.animation.Animator
import androidx.core.splashscreen.SplashScreenViewProvider

class SplashAnimatorListener(val navigator: SplashScreenViewProvider) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        navigator.remove()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

/*
 * Sets both the enter and the exit animation of a navigation action to R.anim.slide_in.
 */
package navigation

import androidx.navigation.AnimBuilder
import nl.syrirel.R

class NavAnimationLambda: (AnimBuilder) -> Unit {
    override fun invoke(builder: AnimBuilder) {
        with(builder) {
            enter = R.anim.slide_in
            exit = R.anim.slide_in
        }
    }
}

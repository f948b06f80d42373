/*
 * Supplies the AnimatedContent transition for series details: every content change gets the shared
 * fade-and-size transform from fadeSizeTransform.
 */
package explore.series.details

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import app.ui.modifier.fadeSizeTransform

object ContentTransitionSelector : (AnimatedContentTransitionScope<*>) -> ContentTransform {

    override fun invoke(transition: AnimatedContentTransitionScope<*>): ContentTransform {
        return transition.fadeSizeTransform()
    }
}

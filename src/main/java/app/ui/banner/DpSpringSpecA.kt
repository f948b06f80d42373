/*
 * Supplies a Dp spring as a callable object that takes a Boolean transition segment.
 */
package app.ui.banner

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Default spring used for Dp transitions.
object DpSpringSpecA {
    /**
     * The segment is ignored. The Dp visibility threshold lets the spring settle once it is within
     * that distance of its target.
     */
    @Composable
    operator fun invoke(segment: Transition.Segment<Boolean>): SpringSpec<Dp> =
        spring(visibilityThreshold = Dp.VisibilityThreshold)
    }

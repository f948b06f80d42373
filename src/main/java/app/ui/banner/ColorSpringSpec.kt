/*
 * Supplies a colour spring as a callable object.
 */
package app.ui.banner

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

    // Default spring used for colour transitions.
    object ColorSpringSpec {
        /**
         * The segment is ignored, so every Boolean transition gets the default spring.
         */
        @Composable
        operator fun invoke(segment: Transition.Segment<Boolean>): SpringSpec<Color> =
            spring()
    }

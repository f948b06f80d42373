package app.ui.transition

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** The animated content a screen is shown in, for shared element transitions; null outside one. */
val LocalAnimatedContentScope: ProvidableCompositionLocal<AnimatedContentScope?> =
    compositionLocalOf { null }

/** The shared transition layout around the screens; null when there is none. */
@OptIn(ExperimentalSharedTransitionApi::class)
val LocalSharedTransitionScope: ProvidableCompositionLocal<SharedTransitionScope?> =
    compositionLocalOf { null }

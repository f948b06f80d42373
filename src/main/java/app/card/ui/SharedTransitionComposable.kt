/*
 * Adapts OverviewScreen to a four-argument function with the AnimatedContentScope as its receiver,
 * the shape of a navigation destination's content. The back stack entry and the incoming changed
 * value are never read, and OverviewScreen always gets the fixed flags 520.
 */
package app.card.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import Fj.MembershipViewModel

@OptIn(ExperimentalSharedTransitionApi::class)
class SharedTransitionComposable(
    val viewModel: MembershipViewModel,
    val sharedTransitionScope: SharedTransitionScope
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(receiver: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        OverviewScreen(viewModel, sharedTransitionScope, receiver, composer, 520)
    }
}

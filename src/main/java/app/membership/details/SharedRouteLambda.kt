/*
 * Acts as a navigation destination body that receives an AnimatedContentScope and a
 * NavBackStackEntry. It renders MembershipDetailsScreen with the view model and shared transition
 * scope captured at construction.
 */
package app.membership.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import Fj.MembershipViewModel

class SharedRouteLambda(
    val viewModel: MembershipViewModel,
    val sharedTransitionScope: SharedTransitionScope
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Neither the back stack entry nor changed is read, and the screen always receives the
        // fixed flag value 520.
        MembershipDetailsScreen(
            viewModel = viewModel,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedContentScope,
            composer = composer,
            520
        )
    }

}

/*
 * Binds the membership view model and both animation scopes, so MembershipDetailsScreen can be
 * rendered later from a call that takes only a Composer, inside the captured shared transition
 * scope.
 */
package app.membership.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import Fj.MembershipViewModel

class SharedContentLambda(
    val viewModel: MembershipViewModel,
    val sharedTransitionScope: SharedTransitionScope,
    val animatedContentScope: AnimatedContentScope,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The animated content scope becomes the screen's animatedVisibilityScope. changed is ignored
     * in favour of the stored flags with bit 1 set.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        MembershipDetailsScreen(
            viewModel = viewModel,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedContentScope,
            composer = composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}

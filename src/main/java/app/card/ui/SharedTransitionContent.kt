/*
 * Holds every OverviewScreen argument, including an AnimatedContentScope that is already chosen,
 * so a call with just a Composer renders the screen again. The Int argument to invoke is ignored.
 */
package app.card.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import Fj.MembershipViewModel

// Recomposes the overview screen with the captured arguments.
@OptIn(ExperimentalSharedTransitionApi::class)
class SharedTransitionContent(
    val viewModel: MembershipViewModel,
    val sharedTransitionScope: SharedTransitionScope,
    val sharedAnimationScope: AnimatedContentScope,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        // Unlike SharedTransitionComposable, which passes a fixed 520, this passes the stored
        // flags with bit 0 set, run through updateChangedFlags.
        OverviewScreen(viewModel, sharedTransitionScope, sharedAnimationScope, composer, updateChangedFlags(changed or 1))
    }
}

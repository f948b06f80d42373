/*
 * Wraps the membership content in ComposeTheme. Unless composition can skip, it hands ComposeTheme
 * a remembered composable lambda around MembershipContent, built from the view model, nav
 * controller and fragment it holds.
 */
package app.membership

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.NavHostController
import app.theme2.ComposeTheme
import Fj.MembershipViewModel
import nl.syrirel.app.user.profile.membership.MembershipNavigationFragment

class MembershipScaffold(
    val sharedViewModel: MembershipViewModel,
    val navController: NavHostController,
    val fragment: MembershipNavigationFragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // rememberComposableLambda keeps one lambda instance for this key across
            // recompositions and updates its block, so ComposeTheme receives a stable content
            // argument.
            ComposeTheme(
                rememberComposableLambda(
                    -1005252644,
                    true,
                    MembershipContent(
                        sharedViewModel,
                        navController,
                        fragment
                    ),
                    composer,
                    54
                ),
                composer,
                6
            )
        }
    }

}

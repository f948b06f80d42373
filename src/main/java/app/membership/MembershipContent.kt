/*
 * Composable content of the membership screen. It remembers a close callback that pops the
 * fragment's back stack and a URL callback that opens the web view. It then draws
 * MembershipNavHost with both callbacks, followed by MembershipTopAppBar, and both get the same
 * view model and nav controller.
 */
package app.membership

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import Fj.MembershipViewModel
import nl.syrirel.app.user.profile.membership.MembershipNavigationFragment

class MembershipContent(
    val sharedViewModel: MembershipViewModel,
    val navController: NavHostController,
    val fragment: MembershipNavigationFragment
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags match the skip pattern and the composer is skipping, nothing is
        // redrawn and the earlier output stays.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1847294240)
            val closeKeyChanged = composer.changed(fragment)
            var onClose = composer.rememberedValue()
            // A callback is rebuilt only when the fragment differs from the last one seen or
            // nothing is remembered yet, so recompositions with the same fragment pass the same
            // instances on.
            if (closeKeyChanged || onClose === Composer.Empty) {
                onClose = MembershipNavAction(fragment, 0)
                composer.updateRememberedValue(onClose)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1847296772)
            val openUrlKeyChanged = composer.changed(fragment)
            var onOpenUrl = composer.rememberedValue()
            if (openUrlKeyChanged || onOpenUrl === Composer.Empty) {
                onOpenUrl = WebViewOpener(fragment)
                composer.updateRememberedValue(onOpenUrl)
            }
            composer.endReplaceGroup()
            MembershipNavHost(
                sharedViewModel,
                navController,
                onClose as () -> Unit,
                onOpenUrl as (String, Boolean) -> Unit,
                composer,
                72
            )
            MembershipTopAppBar(navController, sharedViewModel, composer, 72, 0)
        }
    }

}

/*
 * Composes MembershipNavHost again with the view model, nav controller and callbacks it captured.
 * The changed flags come from the stored changed value through updateChangedFlags.
 */
package app.membership

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import Fj.MembershipViewModel

class MembershipContentRecompose(
    val sharedViewModel: MembershipViewModel,
    val navController: NavHostController,
    val onClose: () -> Unit,
    val onOpenUrl: (String, Boolean) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        MembershipNavHost(
            sharedViewModel, navController,
            onClose, onOpenUrl, composer,
            updateChangedFlags(changed or 1)
        )
    }
}

/*
 * Root composable of the membership fragment. It creates a nav controller and obtains
 * MembershipViewModel from the current ViewModelStoreOwner. It applies edge-to-edge setup and
 * provides the fragment and its activity through composition locals before drawing
 * MembershipScaffold. The view model and controller made here are the single instances passed down
 * to the nav host and the top app bar.
 */
package app.membership

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.theme2.setupEdgeToEdge
import app.ui2.AppCompositionLocals
import Fj.MembershipViewModel
import nl.syrirel.app.user.profile.membership.MembershipNavigationFragment

class MembershipScreen(val fragment: MembershipNavigationFragment) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The controller is remembered, so the same back stack survives recompositions, and
            // the empty array adds no extra navigators.
            val controller = rememberNavController(
                arrayOfNulls<Navigator<*>?>(
                    0
                ), composer, 8
            )
            composer.startReplaceableGroup(-1614864554)
            val current =
                LocalViewModelStoreOwner.getCurrent(composer, LocalViewModelStoreOwner.`$stable`)
            // Without a ViewModelStoreOwner in the composition, composing fails here with
            // IllegalStateException, since the model is looked up in that owner's viewModelStore.
            if (current == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString()
                )
            }
            val extras = Em.b_2.a(current, composer)
            val scope = Km.a_2.b(composer)
            val model = Gm.a_2.a(
                MembershipViewModel::class, current.viewModelStore, null, extras,
                null, scope, null
            )
            composer.endReplaceableGroup()
            val sharedViewModel = model as MembershipViewModel
            setupEdgeToEdge(false, false, composer, 0, 3)
            // localActivity and localFragment let code inside the scaffold reach the hosting
            // activity and fragment without receiving them as parameters.
            val values = arrayOf<ProvidedValue<*>>(
                AppCompositionLocals.localActivity.provides(fragment.activity),
                AppCompositionLocals.localFragment.provides(fragment)
            )

            CompositionLocalProvider(
                values,
                rememberComposableLambda(
                    1764188647,
                    true,
                    MembershipScaffold(
                        sharedViewModel,
                        controller,
                        fragment
                    ),
                    composer,
                    54
                ),
                composer,
                ProvidedValue.`$stable` or 0x30
            )
        }
    }

}

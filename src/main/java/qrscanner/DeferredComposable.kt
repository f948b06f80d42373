/*
 * Stores two untyped arguments and picks which composable to render from an integer variant,
 * casting the arguments to the parameter types of the chosen composable.
 */
package qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import qrcode.ScanStatus
import app.profile.ui.UserProfileItem
import ui.profile.model.UserProfileUIModel

// variant 0 shows the permission message, any other variant the user profile item
class DeferredComposable(
    private val variant: Int,
    private val first: Any,
    private val second: Any,
    private val modifier: Modifier,

) {
    @Composable
    fun Content( ) {
        when(variant){
            // Precondition: for variant 0, first must be a no-argument function and second a
            // ScanStatus, which is the reverse of the other branch, where the model comes first.
            0 -> StateMessage(first as () -> Unit, second as ScanStatus, modifier)
            else -> UserProfileItem( first as UserProfileUIModel, second as (String) -> Unit, modifier)

        }
    }

}

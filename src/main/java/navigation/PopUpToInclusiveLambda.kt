/*
 * Marks a popUpTo target as inclusive, so that destination is popped as well.
 */
package navigation

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveLambda: (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        with(builder) {
            inclusive = true
        }
    }
}

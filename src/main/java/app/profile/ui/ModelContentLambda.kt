/*
 * Holds a profile model and a modifier as a composable function value; invoking it renders
 * ProfileTitleRow with both stored values.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.profile.model.UserProfileUIModel

class ModelContentLambda(
    private val model: UserProfileUIModel,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = modifier
        val model = model
        ProfileTitleRow(model = model, modifier = modifier)
    }
}

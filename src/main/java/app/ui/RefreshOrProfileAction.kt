/*
 * The refresh action sets the refreshing flag to true before calling the refresh callback. The
 * profile click passes the model's url on only when it is not null.
 */
package app.ui

import androidx.compose.runtime.MutableState
import ui.profile.model.UserProfileUIModel

class RefreshAction(val isRefreshing: MutableState<Boolean>, val onRefresh: () -> Unit) : () -> Unit {
    override fun invoke() {
        isRefreshing.value = true
        onRefresh()
    }
}

class UserProfileClickAction(val onClickUserProfile: (String) -> Unit, val model: UserProfileUIModel) : () -> Unit {
    override fun invoke() {
        model.url?.let(onClickUserProfile)
    }
}

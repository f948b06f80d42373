/*
 * Picks the top app bar scroll behavior: the overview behavior while isOverviewScreen holds true,
 * else the details behavior. The state is read on each call, so a change of screen takes effect at
 * once.
 */
package app.membership

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterial3Api::class)
class ScrollBehaviorSelector(
    val overviewScrollBehaviour: TopAppBarScrollBehavior,
    val detailsScrollBehavior: TopAppBarScrollBehavior,
    val isOverviewScreen: State<Boolean>
) : () -> TopAppBarScrollBehavior {
    override fun invoke(): TopAppBarScrollBehavior {
        return if (!isOverviewScreen.value) {
            detailsScrollBehavior
        } else {
            overviewScrollBehaviour
        }
    }
}

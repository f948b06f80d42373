/*
 * Logs an analytics action naming the welcome page's label each time the pager's current page
 * changes, but only while the owner is resumed.
 */
package app.loginwelcome

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsPage
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker
import kotlin.enums.EnumEntries
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

internal suspend fun LoginWelcomeScreenEffect(
    owner: LifecycleOwner,
    pagerState: PagerState,
    pageItems: EnumEntries<LoginWelcomeDefaults>,
    tracker: AnalyticsTracker,
) {
    // Collection is cancelled below RESUMED and restarted on each resume, and snapshotFlow emits
    // the current page at once, so that page is logged again after every resume.
    owner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
        // mapLatest and collectLatest drop in-flight work for an older page when the page changes
        // again.
        snapshotFlow(block = pagerState::currentPage)
            .mapLatest(pageItems::get)
            .collectLatest { item ->
                val trainerType = when (item) {
                    // The when is exhaustive over three entries, so a new LoginWelcomeDefaults
                    // entry won't compile until it gets a label here.
                    LoginWelcomeDefaults.Train -> "Personal_Trainer"
                    LoginWelcomeDefaults.Track -> "Fitness_Habits"
                    LoginWelcomeDefaults.Guide -> "Fitness_Guide"
                }
                tracker.logActionWithParams(
                    screen = AnalyticsScreen.Welcome,
                    params = arrayOf(AnalyticsPage.WelcomePage to trainerType),
                )
            }
    }
}

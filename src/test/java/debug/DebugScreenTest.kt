package debug

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.flag2.PersistentCounterFlagRepository
import app.flag3.PrefsCounterFlagDataStore
import app.flag3.PrefsFlagDataStore
import app.flow.FlowHolder
import app.newfeatures.LocalNewFeaturesRepository
import app.newfeatures2.VersionStorageHolder
import app.resources.RawResourceLoader
import app.store.StateStore
import app.version.AppVersion
import app.widget3.WidgetUpdater
import feedback.source.FeedbackSourceHolderD
import feedback.source.FeedbackSourceHolderE
import feedback.source.FlagReader
import feedback.source.FlagWriter
import fitness.performance.access.PerformanceRefresher
import flags.CounterFlag
import flags.Flag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug screen's actions: a lock flag toggled, a counter set, the last seen version overridden. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("state not reached")
    }

    @Test
    fun flagCounterAndVersionActionsReachTheStores() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val flags = PrefsFlagDataStore(context, FlowHolder(StateStore()))
        val counters = PersistentCounterFlagRepository(PrefsCounterFlagDataStore(context, FlowHolder(StateStore())))
        val versions = LocalNewFeaturesRepository(context, RawResourceLoader(context, Json))
        val viewModel = DebugViewModel(
            PerformanceRefresher(WidgetUpdater(context)), DebugStrings(context), FlagReader(flags), FlagWriter(flags),
            VersionStorageHolder(versions), FeedbackSourceHolderD(counters), FeedbackSourceHolderE(counters),
        )

        waitFor { viewModel.flagsSummary.value.size == Flag.entries.size }
        assertEquals(false, viewModel.flagsSummary.value[Flag.SeenOnboarding])
        viewModel.onFlag(Flag.SeenOnboarding)
        waitFor { viewModel.flagsSummary.value[Flag.SeenOnboarding] == true }
        assertEquals(true, flags.observeFlag(Flag.SeenOnboarding).first())

        waitFor { viewModel.countersSummary.value.size == CounterFlag.entries.size }
        viewModel.onCounterFlag(CounterFlag.SeenMyClubTooltip, 1)
        waitFor { viewModel.countersSummary.value[CounterFlag.SeenMyClubTooltip] == 1 }

        viewModel.onLatestVersionSeenChanged("7.1.0")
        viewModel.onOverrideLastSeenVersion()
        assertEquals(AppVersion(7, 1, 0), versions.getLastSeenVersion())
        waitFor { viewModel.latestVersionSeen.value == "7.1.0" }
    }
}

/*
 * Runs the club selection screen against the test backend and an in-memory database. The test
 * signs in, builds RemoteVenueRepository and registers it, with the screen's collaborators, in
 * Koin. It then opens the activity, waits for the list, selects and submits one club, and reads
 * the saved flags back. The modules must be loaded before buildActivity, because the activity
 * takes its view model from Koin. The repository registered as FlagSource is the same instance the
 * test reads at the end, so what the screen saves is visible through it.
 */
package app.venue.selection

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import alternatives.waitForMainLooper
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.cache2.CacheControllerRegistry
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.config.AppEnvironment
import app.config.LogSettings
import app.database.AppDatabaseImpl
import app.di3.ActivityDefinitions
import app.domain.observe.UserVenueIdSource
import app.domain.profile.FlowProvider
import app.ui.util.launchWithJob
import app.venue.MediaLoader
import app.venue.VenueServiceImpl
import app.venue.remote.RemoteVenueRepository
import app.venue.specialist.PersistentVenueDataStore
import app.venue.specialist.VenueEntityMapper
import app.theme.ActivityHolder
import app.theme.AppThemeProvider
import app.venue2.HeightCallback
import app.venue2.SessionHolder
import app.venue2.VenueRepositoryHolder
import app.venue2.VenuesObserver
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nl.syrirel.app.venue.VenueSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.module.dsl.new
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.FlagSource
import uistate.UiState

/** Choosing favourite clubs: the screen lists the backend stand-in's clubs and saves the one chosen. */
@RunWith(RobolectricTestRunner::class)
class VenueSelectionActivityTest : BackendStandInTest() {

    @Test
    fun chosenClubIsSavedAsFavourite() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // signIn suspends and the test is not a coroutine, so runBlocking waits for the session
        // here.
        val session = runBlocking {
            AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper()).signIn("1000001", "1234AB", true)
        }
        // A null name keeps the database in memory for this test only.
        val driver = AndroidSqliteDriver(AppDatabaseImpl.Schema.synchronous(), context, null)
        val db = AppDatabaseImpl(driver)
        val store = PersistentVenueDataStore(
            db.lessonRepository, db.settingsRepository, db.membershipRepository, db.contractRepository,
            db.venueRepository, VenueEntityMapper, db.userRepository,
        )
        val venues = RemoteVenueRepository(VenueServiceImpl(client(session.sessionId), MediaLoader()), store, CacheControllerRegistry())
        loadKoinModules(module {
            // The screen and this test share this one repository instance as FlagSource.
            single<FlagSource> { venues }
            // The provider's flow emits a single null.
            single { UserVenueIdSource(object : FlowProvider { override fun invoke() = flowOf(null) }) }
            // The app theme reads these two from Koin.
            single { FirebaseAnalytics.getInstance(context) }
            single { LogSettings(AppEnvironment.Production) }
            // As the app module registers the screen's view model and holder.
            factory { new(::VenuesObserver) }
            factory { new(::VenueRepositoryHolder) }
            factory { SessionHolder(get()) }
            factory<VenueLabels> { AppThemeProvider() }
            factory { StabilityMarker() }
            factory { HeightCallback() }
            // ActivityDefinitions(0) is invoked with the scope and the parameters, and its result
            // is cast to ActivityHolder. The cast throws ClassCastException if it returns any
            // other type.
            factory { params -> ActivityDefinitions(0)(this, params) as ActivityHolder }
            // Registered last among the definitions. getViewModel on the built activity resolves
            // it with the factories above.
            viewModel { new(::VenueSelectionViewModel) }
        })

        // The list's loading shimmer animates without end: frames run only when the test moves the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Built only after loadKoinModules, since the activity resolves its view model and holders
        // through Koin.
        val activity = Robolectric.buildActivity(VenueSelectionActivity::class.java).setup().get()
        val viewModel = activity.getViewModel<VenueSelectionViewModel>()
        // Waits until the state is a ListStateImpl, because the dataOrNull()!! on the next line
        // needs the loaded list.
        waitForMainLooper("clubs", { viewModel.venues.value }) { viewModel.venues.value is UiState.ListStateImpl }
        val clubs = viewModel.venues.value.dataOrNull()!!
        assertEquals(listOf("Centre", "North", "South", "West"), clubs.map { it.name })

        // As the screen's row click and its submit button do.
        viewModel.selectVenue(clubs.first { it.name == "North" })
        // The second argument rethrows any error passed to it, so a failed submission fails the
        // test rather than being swallowed.
        viewModel.launchWithJob(viewModel.submitJob, { throw it }) { viewModel.submitSelection() }
        // The activity finishing marks the end of the submission. The saved flags are read only
        // after that.
        waitForMainLooper("close", { viewModel.isLoading.value }) { activity.isFinishing }

        // Without a profile the app's default club (West) stands marked as the user's own.
        assertEquals(listOf("club-north", "8f8c2f20-ad68-4a48-ba81-2391bb6d213f"), runBlocking { venues.observeCounterFlags().first() }.map { it.id })
        // Closes the in-memory database, which discards everything written in this test.
        driver.close()
    }
}

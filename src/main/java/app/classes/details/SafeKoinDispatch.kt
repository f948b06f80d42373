package app.classes.details

import Sm.a_2
import Vm.c_2
import app.club.model.ClubServices
import app.domain.observe.UserVenueIdSource
import app.invoice.ui3.InvoiceHolder
import app.lesson.mapping.GoalStore
import app.navigation.NavControllerPair
import app.newfeatures2.GetNewFeatures
import app.newfeatures2.NewFeatureStorage
import app.profile.ProfileSource
import remote.RemoteSource
import remote.RemoteSourceAdapter
import app.venue2.UserVenueDeps
import app.venue2.VenueDetailsRepositoryHolder
import bridaren.video.SaveVideoWorkoutSession
import org.koin.core.error.DefinitionParameterException
import zenvelor.BraviVelUseCase
import zenvelor.ZenveLorSourceHolder
import app.di.modules.PlaybackClock
import app.di.modules.PlaybackTracker
import app.di.modules.VideoPlayerViewModel
import videoplayer.VideoPlayerArgs
import java.time.Clock

/**
 * Kinds 2 to 4 and the fallback read only p0, kind 1 reads only p1, and kind 5 reads both. Any
 * kind outside 0..6 yields the venue service.
 */
internal class SafeKoinDispatch(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> {
                val params = p1 as a_2
                val value: Any? = params.b(NavControllerPair::class)
                // A missing argument surfaces as a DefinitionParameterException naming
                // NavControllerPair rather than as a cast failure.
                if (value == null) {
                    throw DefinitionParameterException("No value found for type '" + NavControllerPair::class.java.name + '\'')
                }
                InvoiceHolder(value as NavControllerPair)
            }
            2 -> {
                val scope = p0 as c_2
                val remoteSource = scope.a(null, RemoteSource::class, null) as RemoteSource
                RemoteSourceAdapter(remoteSource)
            }
            3 -> {
                val scope = p0 as c_2
                val storage = scope.a(null, NewFeatureStorage::class, null) as NewFeatureStorage
                val venueIdSource = scope.a(null, UserVenueIdSource::class, null) as UserVenueIdSource
                GetNewFeatures(storage, venueIdSource)
            }
            4 -> {
                val scope = p0 as c_2
                val venueDeps = scope.a(null, UserVenueDeps::class, null) as UserVenueDeps
                val profileSource = scope.a(null, ProfileSource::class, null) as ProfileSource
                VenueDetailsRepositoryHolder(venueDeps, profileSource)
            }
            5 -> {
                val scope = p0 as c_2
                val params = p1 as a_2
                val lessonUseCase = scope.a(null, BraviVelUseCase::class, null) as BraviVelUseCase
                val sourceHolder = scope.a(null, ZenveLorSourceHolder::class, null) as ZenveLorSourceHolder
                val saveSession = scope.a(null, SaveVideoWorkoutSession::class, null) as SaveVideoWorkoutSession
                val playbackTracker = scope.a(null, PlaybackTracker::class, null) as PlaybackTracker
                val playbackClock = scope.a(null, PlaybackClock::class, null) as PlaybackClock
                // The VideoPlayerArgs check runs only after five lookups from p0. A failing lookup
                // is therefore reported before a missing argument.
                val value: Any? = params.b(VideoPlayerArgs::class)
                if (value == null) {
                    throw DefinitionParameterException("No value found for type '" + VideoPlayerArgs::class.java.name + '\'')
                }
                val args = value as VideoPlayerArgs
                // Clock is fetched after the args check, so it is never requested when args are
                // missing.
                val clock = scope.a(null, Clock::class, null) as Clock
                VideoPlayerViewModel(
                    lessonUseCase,
                    sourceHolder,
                    saveSession,
                    playbackTracker,
                    playbackClock,
                    args,
                    clock
                )
            }
            // GoalStore takes nothing, so neither p0 nor p1 needs to be non-null for kinds 0 and
            // 6.
            6 -> GoalStore()
            else -> {
                val scope = p0 as c_2
                (scope.a(null, ClubServices::class, null) as ClubServices).venueService()
            }
        }
    }
}

/*
 * Matches Koin's definition shape, a function from Scope and ParametersHolder to a value, and
 * picks one of eight results by kind. Dependencies are resolved with scope.get. The
 * caller-supplied NavControllerPair and VideoPlayerArgs are read from the parameters with
 * getOrNull, and a null becomes a DefinitionParameterException naming the missing type. Kinds 0
 * and 6 read neither argument.
 */
package app.classes.details

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.club.model.ClubServices
import app.domain.profile.BoolSource
import app.invoice.ui3.InvoiceHolder
import app.lesson.mapping.GoalStore
import app.navigation.NavControllerPair
import app.newfeatures2.GetNewFeatures
import app.newfeatures2.NewFeatureStorage
import remote.RemoteSource
import remote.RemoteSourceAdapter
import repository.FlagSource
import app.venue2.VenueDetailsRepositoryHolder
import bridaren.video.SaveVideoWorkoutSession
import org.koin.core.error.DefinitionParameterException
import zenvelor.ZenveLorRepositoryHolder
import zenvelor.ZenveLorSourceHolder
import app.di.modules.PlaybackClock
import app.di.modules.PlaybackTracker
import app.di.modules.VideoPlayerViewModel
import videoplayer.VideoPlayerArgs
import java.time.Clock

/**
 * Both arguments are typed Scope and ParametersHolder, so no casts are needed on them, unlike the
 * untyped dispatchers.
 */
internal class SafeKoinDispatch(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(p0: Scope, p1: ParametersHolder): Any {
        return when (kind) {
            0 -> Unit
            1 -> {
                val params = p1
                val value: Any? = params.getOrNull(NavControllerPair::class)
                if (value == null) {
                    throw DefinitionParameterException("No value found for type '" + NavControllerPair::class.java.name + '\'')
                }
                InvoiceHolder(value as NavControllerPair)
            }
            2 -> {
                val scope = p0
                // scope.get throws if no RemoteSource definition can be resolved from this scope.
                val remoteSource = scope.get<RemoteSource>()
                RemoteSourceAdapter(remoteSource)
            }
            3 -> {
                val scope = p0
                val storage = scope.get<NewFeatureStorage>()
                val featureFlag = scope.get<BoolSource>()
                GetNewFeatures(storage, featureFlag)
            }
            4 -> {
                val scope = p0
                VenueDetailsRepositoryHolder(scope.get<FlagSource>())
            }
            5 -> {
                val scope = p0
                val params = p1
                val lessonUseCase = scope.get<ZenveLorRepositoryHolder>()
                val sourceHolder = scope.get<ZenveLorSourceHolder>()
                val saveSession = scope.get<SaveVideoWorkoutSession>()
                val playbackTracker = scope.get<PlaybackTracker>()
                val playbackClock = scope.get<PlaybackClock>()
                // The parameter lookup runs after five scope resolutions, so a resolution failure
                // surfaces before a missing VideoPlayerArgs does.
                val value: Any? = params.getOrNull(VideoPlayerArgs::class)
                if (value == null) {
                    throw DefinitionParameterException("No value found for type '" + VideoPlayerArgs::class.java.name + '\'')
                }
                val args = value as VideoPlayerArgs
                val clock = scope.get<Clock>()
                // Named arguments map the locals onto differently named parameters: sourceHolder
                // goes to lessonRepository, lessonUseCase to braviVelUseCase, and args to
                // statisticsProvider.
                VideoPlayerViewModel(
                    lessonRepository = sourceHolder,
                    braviVelUseCase = lessonUseCase,
                    sendStatisticsUseCase = saveSession,
                    playbackTimer = playbackClock,
                    tracker = playbackTracker,
                    statisticsProvider = args,
                    clock = clock
                )
            }
            6 -> GoalStore()
            else -> {
                val scope = p0
                // Any other kind, for example 7 or 12, returns the userRepository property of the
                // resolved ClubServices.
                scope.get<ClubServices>().userRepository
            }
        }
    }
}

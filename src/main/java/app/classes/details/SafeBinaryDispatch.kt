/*
 * Selects one of nine construction branches by the integer kind and returns what it builds. Kinds
 * 1 and 2 cast the second argument to a_2, read a Fragment through its b method and wrap it. Kinds
 * 3, 4, 5 and 7 and the fallback cast the first argument to c_2 and request each dependency class
 * through its a method. Kinds 0 and 6 use neither argument. A missing Fragment raises Koin's
 * DefinitionParameterException naming the expected type instead of letting null reach a
 * constructor.
 */
package app.classes.details

import Sm.a_2
import Vm.c_2
import androidx.fragment.app.Fragment
import app.auth3.FragmentHolder
import app.club.model.ClubServices
import app.config.ConfigRepository
import app.client.ApiConfig
import app.client.ClientInfo
import app.client.KtorCreator
import app.client.RemoteErrorHandler
import app.client.ServiceLocator
import app.explore.video.ListStateBuilder
import app.explore.video.BraviVelListViewModel
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import app.logging.LogSettings
import app.recommendation.GetRecommendedSeries
import app.settings.AsyncStringSource
import app.storage.KeyValueStorage
import app.venue2.VenueRepositoryHolder
import app.bridaren.FragmentNavigator
import feedback2.FeedbackHolder
import org.koin.core.error.DefinitionParameterException
import repository.FlagSource
import training.source.TrainingRepository
import bravivel.filter.LessonRepositoryHolder
import bravivel.filter.LessonRepositoryWrapper
import zenvelor.ZenveLorUseCases

/**
 * kind is a private val, so an instance keeps the same branch for every call.
 */
internal class SafeBinaryDispatch(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> {
                // Only the second argument is used here; the first is never cast, so any value is
                // accepted for it.
                val params = p1 as a_2
                val value: Any? = params.b(Fragment::class)
                // Checking for null before the cast turns an absent Fragment into a
                // DefinitionParameterException whose message names androidx.fragment.app.Fragment,
                // rather than a failure from the non-null cast below.
                if (value == null) {
                    throw DefinitionParameterException("No value found for type '" + Fragment::class.java.name + '\'')
                }
                FragmentHolder(value as Fragment)
            }
            2 -> {
                val params = p1 as a_2
                // Same lookup and null check as kind 1, but the Fragment is handed to
                // FragmentNavigator instead.
                val value: Any? = params.b(Fragment::class)
                if (value == null) {
                    throw DefinitionParameterException("No value found for type '" + Fragment::class.java.name + '\'')
                }
                FragmentNavigator(value as Fragment)
            }
            3 -> {
                val scope = p0 as c_2
                val trainingRepository = scope.a(null, TrainingRepository::class, null) as TrainingRepository
                GetRecommendedSeries(trainingRepository)
            }
            4 -> {
                val scope = p0 as c_2
                val flagSource = scope.a(null, FlagSource::class, null) as FlagSource
                VenueRepositoryHolder(flagSource)
            }
            5 -> {
                val scope = p0 as c_2
                // Six dependencies are fetched in this order and passed to BraviVelListViewModel
                // by position, so the argument list must keep matching that constructor's
                // parameter order.
                val useCases = scope.a(null, ZenveLorUseCases::class, null) as ZenveLorUseCases
                val repositoryHolder = scope.a(null, LessonRepositoryHolder::class, null) as LessonRepositoryHolder
                val repositoryWrapper = scope.a(null, LessonRepositoryWrapper::class, null) as LessonRepositoryWrapper
                val addFavorite = scope.a(null, AddFavoriteUseCase::class, null) as AddFavoriteUseCase
                val removeFavorite = scope.a(null, RemoveFavoriteUseCase::class, null) as RemoveFavoriteUseCase
                val listStateBuilder = scope.a(null, ListStateBuilder::class, null) as ListStateBuilder
                BraviVelListViewModel(
                    useCases,
                    repositoryHolder,
                    repositoryWrapper,
                    addFavorite,
                    removeFavorite,
                    listStateBuilder
                )
            }
            // FeedbackHolder is built with no dependencies and neither argument is read.
            6 -> FeedbackHolder()
            7 -> {
                val scope = p0 as c_2
                // The eight requests run in sequence; if one throws, the later ones never run and
                // no KtorCreator is built.
                val configRepository = scope.a(null, ConfigRepository::class, null) as ConfigRepository
                val logSettings = scope.a(null, LogSettings::class, null) as LogSettings
                val apiConfig = scope.a(null, ApiConfig::class, null) as ApiConfig
                val stringSource = scope.a(null, AsyncStringSource::class, null) as AsyncStringSource
                val errorHandler = scope.a(null, RemoteErrorHandler::class, null) as RemoteErrorHandler
                val serviceLocator = scope.a(null, ServiceLocator::class, null) as ServiceLocator
                val storage = scope.a(null, KeyValueStorage::class, null) as KeyValueStorage
                val clientInfo = scope.a(null, ClientInfo::class, null) as ClientInfo
                // Arguments are positional, so reordering the locals above changes nothing, but
                // reordering this list changes which value each parameter receives.
                KtorCreator(
                    configRepository,
                    logSettings,
                    apiConfig,
                    stringSource,
                    errorHandler,
                    serviceLocator,
                    storage,
                    clientInfo
                )
            }
            else -> {
                // Any kind not listed, such as 9 or 42, ends here and returns lessonService() from
                // ClubServices.
                val scope = p0 as c_2
                (scope.a(null, ClubServices::class, null) as ClubServices).lessonService()
            }
        }
    }
}

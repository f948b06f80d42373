package app.ui.compose

import android.content.Context
import app.callbacks.Function2
import org.koin.core.scope.Scope as Scope2
import app.performance.resources.ContextStringProvider
import app.ui.adapter.EmptyAdapter
import app.favorite.FavoritesDataSourceHolder
import app.venue2.VenueRefreshHolder
import app.model.AwardProfile
import app.model.AwardHolder
import app.domain.observe.CurrentContractObserver
import booking.LessonBookingHandler
import app.home.popular.HomePopularLessonsViewModel
import app.home.popular.LessonUiMapper
import auth.token.StringTokenValue
import user.OptionMapper
import user.UserServiceImpl
import app.auth.remote.LoginResponseMapper
import presentation.home.specialists.SpecialistsLambda
import flow.util.ensureSafe
import training2.TrainingRepository
import repository.FlagSource
import app.serialization.SerializerLookup
import app.serialization.modules.ModuleDefaults

/**
 * One factory class serves several registrations, with id choosing which object to build. For ids
 * 1 and 3 to 7, p1 must be the resolving Scope2 and p2 is unused.
 */
class KoinFactoryLambda(
    val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // Ids 0 and 2 ignore both parameters.
            0 -> MotionTokens.createTween(0L, 0L, null, 7)
            1 -> {
                val scope = p1 as Scope2
                ContextStringProvider(scope.get<Any?>(null, Context::class, null) as Context, scope.get<Any?>(null, DurationFormatter::class, null) as DurationFormatter, scope.get<Any?>(null, LessonLabelProvider::class, null) as LessonLabelProvider)
            }

            2 -> EmptyAdapter()
            3 -> {
                val scope = p1 as Scope2
                FavoritesDataSourceHolder(scope.get<Any?>(null, TrainingRepository::class, null) as TrainingRepository)
            }

            4 -> {
                val scope = p1 as Scope2
                VenueRefreshHolder(scope.get<Any?>(null, FlagSource::class, null) as FlagSource)
            }

            5 -> {
                val scope = p1 as Scope2
                HomePopularLessonsViewModel(scope.get<Any?>(null, AwardProfile::class, null) as AwardProfile, scope.get<Any?>(null, AwardHolder::class, null) as AwardHolder, scope.get<Any?>(null, CurrentContractObserver::class, null) as CurrentContractObserver, scope.get<Any?>(null, LessonBookingHandler::class, null) as LessonBookingHandler, scope.get<Any?>(null, LessonUiMapper::class, null) as LessonUiMapper)
            }

            6 -> {
                val scope = p1 as Scope2
                // The client is resolved under this qualifier, so a RetrofitClient must be
                // registered with the same name. An unqualified client is not picked up here.
                val qualifier = StringTokenValue("OAuthRetrofit")
                OAuthRepository(scope.get<Any?>(null, RetrofitClient::class, qualifier) as RetrofitClient, scope.get<Any?>(null, OAuthConfig::class, null) as OAuthConfig)
            }

            7 -> {
                val scope = p1 as Scope2
                // This uses the same qualified client as id 6, so both share one OAuth-specific
                // RetrofitClient.
                val qualifier = StringTokenValue("OAuthRetrofit")
                UserServiceImpl(scope.get<Any?>(null, RetrofitClient::class, qualifier) as RetrofitClient, scope.get<Any?>(null, OptionMapper::class, null) as OptionMapper, scope.get<Any?>(null, LoginResponseMapper::class, null) as LoginResponseMapper)
            }

            else -> {
                // For any other id, p1 is a KClassRef and p2 is its list of type arguments.
                val clazz = p1 as KClassRef<*>
                val types = p2 as List<*>
                // The !! throws if the argument serializers cannot be resolved. A null from the
                // parametrized lookup instead makes this branch return null.
                val serializers = SerializerLookup.lookupArgumentSerializers(ModuleDefaults.empty, types, true)!!
                val serializer = SerializerLookup.lookupParametrizedSerializer(clazz, serializers, SpecialistsLambda(types, 1))
                serializer?.ensureSafe()
            }
        }
    }
}

/*
 * Builds objects for several dependency-injection registrations from one class, choosing by id.
 * Ids 0 and 2 ignore both parameters. The other branches resolve constructor arguments from the
 * scope passed as p1.
 */
package app.ui.compose

import app.theme2.MotionTokens
import io.ktor.client.HttpClient as RetrofitClient
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope as Scope2
import app.ui.adapter.EmptyAdapter
import authorization.OAuthConfig
import authorization.OAuthRepository
import app.favorite.FavoritesDataSourceHolder
import app.venue2.VenueRefreshHolder
import user.OptionMapper
import user.UserServiceImpl
import app.auth.remote.LoginResponseMapper
import training2.TrainingRepository
import repository.FlagSource

/**
 * One factory class serves several registrations, with id choosing which object to build. For ids
 * 3 and above, p1 must be the resolving Scope2 and p2 is unused.
 */
class KoinFactoryLambda(
    val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> MotionTokens.createTween<Any?>()
            2 -> EmptyAdapter()
            3 -> {
                // A p1 that is not a Scope2 throws ClassCastException here, and in every branch
                // below.
                val scope = p1 as Scope2
                FavoritesDataSourceHolder(scope.get<TrainingRepository>())
            }

            4 -> {
                val scope = p1 as Scope2
                VenueRefreshHolder(scope.get<FlagSource>())
            }

            6 -> {
                val scope = p1 as Scope2
                // This branch and the fallback both resolve the HTTP client bound under this exact
                // qualifier name.
                val qualifier = StringQualifier("OAuthRetrofit")
                OAuthRepository(scope.get<RetrofitClient>(qualifier), scope.get<OAuthConfig>())
            }

            else -> {
                val scope = p1 as Scope2
                val qualifier = StringQualifier("OAuthRetrofit")
                UserServiceImpl(scope.get<RetrofitClient>(qualifier), scope.get<OptionMapper>(), scope.get<LoginResponseMapper>())
            }
        }
    }
}

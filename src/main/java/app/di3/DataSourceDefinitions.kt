package app.di3

import android.content.Context
import app.cache2.CacheControllerRegistry
import feedback2.FeedbackState
import io.ktor.client.HttpClient as RetrofitClient
import app.data.jaldania.JaldaNiaProgramMapper
import app.data.jaldania.JaldaNiaServiceImpl
import org.koin.core.parameter.ParametersHolder
import push.api.PushTokenApi
import auth.token.StringTokenValue
import org.koin.core.scope.Scope as Scope2
import popular.TrainingsSorter
import app.venue.remote.LocalVenueStore
import app.venue.remote.RemoteVenueRepository

/**
 * Ids 1 to 3 are explicit, and any other id builds JaldaNiaServiceImpl. That builder asks for the
 * RetrofitClient registered under the OAuthRetrofit name, so the string must match the qualifier
 * used where that client is defined.
 */
class DataSourceDefinitions(@JvmField val id: Int) : (Scope2, ParametersHolder) -> Any {

    override fun invoke(scope2: Scope2, parametersHolder: ParametersHolder): Any {
        return when (id) {
            1 -> RemoteVenueRepository(scope2.get(PushTokenApi::class) as PushTokenApi, scope2.get(LocalVenueStore::class) as LocalVenueStore, scope2.get(CacheControllerRegistry::class) as CacheControllerRegistry)
            2 -> TrainingsSorter()
            3 -> FeedbackState()
            else -> JaldaNiaServiceImpl(scope2.get(RetrofitClient::class, StringTokenValue("OAuthRetrofit")) as RetrofitClient, scope2.get(JaldaNiaProgramMapper::class) as JaldaNiaProgramMapper)
        }
    }
}

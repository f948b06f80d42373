/*
 * Provides Koin definition lambdas that construct each object from get() lookups typed by its
 * constructor parameters. None read their ParametersHolder.
 */
package app.di3

import app.remote.categories.CategoriesServiceImpl
import io.ktor.client.HttpClient as RetrofitClient
import org.koin.core.scope.Scope as Scope2
import app.webview2.WebViewModel
import auth.token.StringTokenValue
import data.friendship.RemoteFriendshipRepository
import lesson.holder.LessonInfoHolder
import org.koin.core.parameter.ParametersHolder

object FragmentDefinitions {
    val friendshipRepositoryDefinition: Scope2.(ParametersHolder) -> RemoteFriendshipRepository =
        { RemoteFriendshipRepository(get(), get()) }

    val lessonInfoHolderDefinition: Scope2.(ParametersHolder) -> LessonInfoHolder = { LessonInfoHolder(get()) }
    val webViewModelDefinition: Scope2.(ParametersHolder) -> WebViewModel =
        { WebViewModel(get(), get(), get(), get(), get()) }
    /**
     * Like the workout and venue service definitions, this asks for the HttpClient qualified by
     * "OAuthRetrofit". A plain unqualified client definition does not satisfy this lookup.
     */
    val categoriesServiceDefinition: Scope2.(ParametersHolder) -> CategoriesServiceImpl =
        {
            CategoriesServiceImpl(
                get<RetrofitClient>(qualifier = StringTokenValue("OAuthRetrofit")), get()
            )
        }
}

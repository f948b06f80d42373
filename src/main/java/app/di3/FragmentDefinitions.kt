package app.di3

import app.remote.categories.CategoriesServiceImpl
import io.ktor.client.HttpClient as RetrofitClient
import org.koin.core.scope.Scope as Scope2
import app.webview2.WebViewModel
import auth.token.StringTokenValue
import data.friendship.RemoteFriendshipRepository
import lesson.holder.LessonInfoHolder
import nl.syrirel.app.explore.recents.ExploreRecentsFragment
import nl.syrirel.app.explore.recents.ExploreRecentsPresenter
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder

/**
 * The recents presenter throws DefinitionParameterException when no ExploreRecentsFragment is
 * passed, rather than building without one.
 */
object FragmentDefinitions {
    val friendshipRepositoryDefinition: Scope2.(ParametersHolder) -> RemoteFriendshipRepository =
        { RemoteFriendshipRepository(get(), get()) }

    val lessonInfoHolderDefinition: Scope2.(ParametersHolder) -> LessonInfoHolder = { LessonInfoHolder(get()) }
    // The fragment must be handed in as a definition parameter.
    val exploreRecentsPresenterDefinition: Scope2.(ParametersHolder) -> ExploreRecentsPresenter =
        { parameters ->
            ExploreRecentsPresenter(
                fragment = parameters.getOrNull<ExploreRecentsFragment>(ExploreRecentsFragment::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '${ExploreRecentsFragment::class.java.name}'"
                    )
            )
        }
    /**
     * Five lookups matched by WebViewModel's constructor parameter types, in order.
     */
    val webViewModelDefinition: Scope2.(ParametersHolder) -> WebViewModel =
        { WebViewModel(get(), get(), get(), get(), get()) }
    /**
     * Uses the "OAuthRetrofit" qualified client. Removing the qualifier would resolve the
     * unqualified RetrofitClient binding instead.
     */
    val categoriesServiceDefinition: Scope2.(ParametersHolder) -> CategoriesServiceImpl =
        {
            CategoriesServiceImpl(
                get<RetrofitClient>(qualifier = StringTokenValue("OAuthRetrofit")), get()
            )
        }
}

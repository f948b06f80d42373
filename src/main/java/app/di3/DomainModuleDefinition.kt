package app.di3

import action.ActionDelegate
import auth.AuthTokenProvider
import auth.MultiAuthRepository
import auth.SessionBinding
import app.cache2.CacheControllerRegistry
import factories.CalendarLambda
import factories.ChallengeLambda
import factories.WearableLambda
import friend.source.FriendApiAdapter
import auth.guest.GuestTokenManager
import app.logout.LogoutExecutor
import app.logout.LogoutHook
import app.player.PlayerSessionState
import app.wiring.ConverterBinding
import kotlinx.datetime.Clock
import app.invoice.ui3.InvoiceHolder
import app.invoice.viewmodel.NavState
import app.data.source.AccountSourceHolder
import app.data.source.ProfileSourceHolder
import app.evribex.add.AddFriendViewModel
import app.loginwelcome2.LoginWelcomeViewModel
import app.evribex.add.TextProvider
import app.ui.form.AddFriendStrings
import org.koin.androidx.viewmodel.dsl.viewModel
import local.user.CleanerProvider
import local.user.MainUserDataManager
import oauth.OAuthTokenManager
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import providers.SyncLambda
import review.ReviewSource
import app.store3.Store
import app.client.TimetableRepository
import app.transport.Transport
import app.ui.schedule.ModuleFactory
import app.login.navigation.LoginSuccessHandler

/**
 * These casts are unchecked. If a factory variant returns the wrong type, the error appears only
 * where the resolved instance is used as the registered type.
 */
@Suppress("UNCHECKED_CAST")
class DomainModuleDefinition(val variant: Int) : (Any?) -> Unit {
    /**
     * Variant 0 fills the given Module with definitions.
     */
    override fun invoke(o: Any?) {
        when (variant) {
            0 -> {
                val module = o as Module
                // Two singletons share the AuthTokenProvider binding, so
                // getAll<AuthTokenProvider>() yields each of them.
                module.single<GuestTokenManager>(
                    definition = FragmentFactoryDefinition(5) as Definition<GuestTokenManager>
                ).bind(AuthTokenProvider::class)
                module.single<OAuthTokenManager>(
                    definition = SyncLambda(6) as Definition<OAuthTokenManager>
                ).bind(AuthTokenProvider::class)
                // CacheControllerRegistry is a single, so PersistentLessonRepository and every
                // other consumer share one registry.
                module.single<CacheControllerRegistry>(
                    definition = SingletonDefinitions(5) as Definition<CacheControllerRegistry>
                )
                // The definitions from here on are factories and build a new instance on each
                // resolution, unlike the singles above.
                module.factory<MultiAuthRepository>(
                    definition = ModuleFactory(6) as Definition<MultiAuthRepository>
                ).bind(Transport::class)
                module.factory<LoginSuccessHandler>(definition = ModuleFactory(5) as Definition<LoginSuccessHandler>)
                module.factory<SessionBinding>(
                    definition = CalendarLambda(5) as Definition<SessionBinding>
                )
                module.factory<LogoutExecutor>(
                    definition = WearableLambda(5) as Definition<LogoutExecutor>
                )
                // A logout hook of its own: wipes the user store and the cache registry, then the
                // provider's cleaners.
                module.single { MainUserDataManager(get(), get(), get<CleanerProvider>().cleaners) }
                    .bind(LogoutHook::class)
                // The add-friend form: its texts, the friendship source for adding and renewing,
                // and its view model (built with the AddFriendArgs the activity passes).
                module.factory<TextProvider> { AddFriendStrings() }
                module.factory { ProfileSourceHolder(get()) }
                module.factory { AccountSourceHolder(get()) }
                module.viewModel<AddFriendViewModel>(definition = OverviewDefinitions(4) as Definition<AddFriendViewModel>)
                module.viewModel<LoginWelcomeViewModel>(definition = FragmentFactoryDefinition(4) as Definition<LoginWelcomeViewModel>)
                // The workout repository, timeline listener and clock the feedback view model sends with.
                module.factory { PlayerSessionState(get(), get(), get()) }
                // The feedback view model's converter binding and the clock that screens read
                // the time from.
                module.factory<ConverterBinding>(definition = BasicDefinitions(0) as Definition<ConverterBinding>)
                module.single<Clock> { Clock.System }
                // The invoice overview and the holder that carries out its navigation.
                module.viewModel { NavState(get(), get(), get(), get()) }
                module.factory { params -> InvoiceHolder(params.get()) }
                module.factory<FriendApiAdapter>(
                    definition = ChallengeLambda(6) as Definition<FriendApiAdapter>
                ).bind(Store::class)
                module.factory<ActionDelegate>(
                    definition = ServiceDefinitions4(5) as Definition<ActionDelegate>
                ).bind(ReviewSource::class)
                module.factory<TimetableRepository>(
                    definition = ServiceDefinitionFactory(5) as Definition<TimetableRepository>
                )
            }
        }
    }
}

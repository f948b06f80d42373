/*
 * Koin definition factory that builds one of six objects by caseIndex. The BackNavigator branch
 * takes its only argument from call-time parameters. The AddFriendViewModel branch resolves five
 * dependencies from the scope before it requires AddFriendArgs from the parameters. The remaining
 * branches build from scope lookups alone, and the default resolves the OAuthRetrofit-qualified
 * client before returning a tracker.
 */
package app.di3

import android.content.Context
import app.domain.observe.FlagUpdater
import app.flow.FlowHolder
import app.push.FcmPushRepository
import app.push.PushTokenStore
import org.koin.core.scope.Scope
import app.schedule.local.MemoryScheduleDataStore
import app.data.source.AccountSourceHolder
import app.data.source.ProfileSourceHolder
import org.koin.core.parameter.ParametersHolder
import Y8.BackNavigator
import auth.token.StringTokenValue
import domain.qrcode.QrCodeRepository
import domain.qrcode.SubmitQRCode
import io.ktor.client.HttpClient as RetrofitClient
import event.EventHandler
import friend.AddFriendArgs
import app.evribex.add.AddFriendViewModel
import app.evribex.add.TextProvider
import app.analytics2.NoOpAnalyticsTracker
import splash.SplashViewModel
import nl.syrirel.app.explore.jaldania.JaldaNiaOverviewFragment
import org.koin.core.error.DefinitionParameterException
import session.SessionDataSource
import validation.EmailValidator
import validation.NamePattern

class OverviewDefinitions(private val caseIndex: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(caseIndex) {
            0 -> {
                // The fragment is a call-time parameter and is never looked up in the scope. If
                // the caller passes no JaldaNiaOverviewFragment, resolution fails with a
                // DefinitionParameterException whose message names that type.
                val fragment = p2.getOrNull<JaldaNiaOverviewFragment>(JaldaNiaOverviewFragment::class)
                        ?: throw DefinitionParameterException(appendClassName(JaldaNiaOverviewFragment::class.java,
                                StringBuilder("No value found for type '"), '\''))
                return BackNavigator(fragment)
            }
            1 -> {
                // Arguments are looked up in constructor order: SessionDataSource, then the
                // Context bound in this scope, then PushTokenStore.
                return FcmPushRepository(p1.get(SessionDataSource::class) as SessionDataSource,
                        p1.get(Context::class) as Context, p1.get(PushTokenStore::class) as PushTokenStore)
            }
            2 -> {
                return SubmitQRCode(p1.get(QrCodeRepository::class) as QrCodeRepository,
                        p1.get(FlagUpdater::class) as FlagUpdater, p1.get(EventHandler::class) as EventHandler)
            }
            3 -> {
                // MemoryScheduleDataStore is built from FlowHolder, the same dependency that
                // ClassScheduleStore and FavoritesStore receive in the other definition classes.
                return MemoryScheduleDataStore(p1.get(FlowHolder::class) as FlowHolder)
            }
            4 -> {
                // The five scope lookups run before the args check. When both a scope binding and
                // AddFriendArgs are absent, the scope error surfaces first rather than the
                // parameter error.
                val emailValidator = p1.get(EmailValidator::class) as EmailValidator
                val namePattern = p1.get(NamePattern::class) as NamePattern
                val textProvider = p1.get(TextProvider::class) as TextProvider
                val profileSourceHolder = p1.get(ProfileSourceHolder::class) as ProfileSourceHolder
                val accountSourceHolder = p1.get(AccountSourceHolder::class) as AccountSourceHolder
                // AddFriendArgs must be passed at resolution time, for example through
                // parametersOf(args). It is never looked up in the scope.
                val args = p2.getOrNull<AddFriendArgs>(AddFriendArgs::class)
                        ?: throw DefinitionParameterException(appendClassName(AddFriendArgs::class.java,
                                StringBuilder("No value found for type '"), '\''))
                return AddFriendViewModel(emailValidator, namePattern,
                        textProvider, profileSourceHolder,
                        accountSourceHolder, args
                )
            }
            else -> {
                // The OAuth client is resolved, but the tracker is created without it
                p1.get(RetrofitClient::class, StringTokenValue("OAuthRetrofit")) as RetrofitClient
                // Every caseIndex above 4 or below 0 reaches this branch and returns a new
                // NoOpAnalyticsTracker after the client lookup.
                return NoOpAnalyticsTracker()
            }
        }
    }
}

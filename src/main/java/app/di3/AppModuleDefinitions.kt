/*
 * Dispatches one untyped argument by id: id 0 treats it as a Koin Module and registers the app's
 * remote definitions, id 1 logs it as a Throwable, and every other id closes it. Each registration
 * pairs a type with a definitions object whose constructor number picks that object's branch. The
 * casts to Definition<T> are unchecked, so a definitions object that builds the wrong type fails
 * only when Koin resolves it. The call returns Unit whatever the id.
 */
package app.di3

import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ClientInfo
import app.client.EmptyHolder
import app.client.KtorCreator
import app.client.RemoteErrorHandler
import app.client.ServiceLocator
import app.client.TokenAuthController
import app.definitions.OptionMapperDefinitions
import app.definitions.ServiceLocatorDefinitions
import app.dispatch.DispatchTarget
import app.log.AppLog
import app.membership.definitions.AppVersionDefinitions
import app.membership.definitions.MembershipParserDefinitions
import app.membership.definitions.MembershipServiceDefinitions
import app.membership.remote.MembershipResponseParser
import app.membership.remote.MembershipServiceImpl
import app.membership.service.MembershipService
import app.user.definitions.UserServiceDefinitions
import domain.AppVersionChecker
import friend.source.FriendApi
import app.version.AppVersionApi
import feature.repository.AuthRemoteSource
import invoice.InvoiceServiceImpl
import invoice.InvoiceStatusParser
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import user.OptionMapper
import user.UserServiceImpl
import service.UserService

/**
 * Single-argument callbacks; [id] 0 fills a Koin module with the remote client,
 * auth, invoice, membership, version and user definitions.
 */
class AppModuleDefinitions(@JvmField val id: Int) : (Any?) -> Any {
    /**
     * The suppression covers the Definition<T> casts below, which the compiler cannot verify at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        // The when is a statement, so branch results are discarded and the single return below
        // supplies the value.
        when (id) {
            // A value that is not a Module throws ClassCastException; with makes the module the
            // receiver, so single and factory register into it.
            0 -> with(value as Module) {
                // single builds one KtorCreator on first request and reuses it, while every
                // factory entry here builds a new instance on each resolution.
                single<KtorCreator>(definition = KtorDefinitions(6) as Definition<KtorCreator>)
                factory<LoginResponseMapper>(
                    definition = LoginMapperDefinitions(6) as Definition<LoginResponseMapper>,
                )
                // bind adds AuthRemoteSource as a secondary type, so a request for
                // AuthRemoteSource resolves to this AuthServiceImpl factory.
                factory<AuthServiceImpl>(
                    definition = AuthServiceDefinitions(5) as Definition<AuthServiceImpl>,
                ) bind AuthRemoteSource::class
                factory<ClientInfo>(definition = ClientInfoDefinitions(6) as Definition<ClientInfo>)
                factory<ServiceLocator>(definition = ServiceLocatorDefinitions(7) as Definition<ServiceLocator>)
                factory<EmptyHolder>(definition = HolderDefinitions(6) as Definition<EmptyHolder>)
                factory<RemoteErrorHandler>(
                    definition = ErrorHandlerDefinitions(6) as Definition<RemoteErrorHandler>,
                )
                factory<TokenAuthController>(
                    definition = TokenAuthDefinitions(5) as Definition<TokenAuthController>,
                )
                factory<InvoiceStatusParser>(
                    definition = InvoiceParserDefinitions(4) as Definition<InvoiceStatusParser>,
                )
                // With this bind, a lookup for FriendApi yields an InvoiceServiceImpl from this
                // definition.
                factory<InvoiceServiceImpl>(
                    definition = InvoiceServiceDefinitions(6) as Definition<InvoiceServiceImpl>,
                ) bind FriendApi::class
                factory<MembershipResponseParser>(
                    definition = MembershipParserDefinitions(6) as Definition<MembershipResponseParser>,
                )
                // With this bind, a request for MembershipService is served by this
                // MembershipServiceImpl factory.
                factory<MembershipServiceImpl>(
                    definition = MembershipServiceDefinitions(6) as Definition<MembershipServiceImpl>,
                ) bind MembershipService::class
                // With this bind, a lookup for AppVersionChecker yields an AppVersionApi from this
                // definition.
                factory<AppVersionApi>(
                    definition = AppVersionDefinitions(7) as Definition<AppVersionApi>,
                ) bind AppVersionChecker::class
                factory<OptionMapper>(definition = OptionMapperDefinitions(7) as Definition<OptionMapper>)
                // With this bind, a request for UserService resolves to this UserServiceImpl
                // factory.
                factory<UserServiceImpl>(
                    definition = UserServiceDefinitions(7) as Definition<UserServiceImpl>,
                ) bind UserService::class
            }
            // A value that is not a Throwable throws ClassCastException; the error is only logged
            // with a fixed message, not rethrown.
            1 -> AppLog.error(value as Throwable, "Failed to update the exercise status")
            // Every other id closes a DispatchTarget. A value of another type throws
            // ClassCastException.
            else -> (value as DispatchTarget).close()
        }
        // Returning Unit for every id keeps the non-null Any result that (Any?) -> Any requires.
        return Unit
    }
}

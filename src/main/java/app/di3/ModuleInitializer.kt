/*
 * Fills a Koin module with factory definitions when run with id 0; any other id treats its
 * argument as a DispatchEventScope and calls dispatch on it. AppModuleHolder runs the id-0 branch
 * on a fresh Module. Ten of the eleven definitions go through
 * NativeLibraryInfoAdapter.wrapAndSubscribe and are then indexed under an interface, while
 * LoginEventParser is indexed only under its own class. The file-level Suppress and OptIn
 * annotations let this code call Koin members marked internal or internal-API, such as saveMapping
 * and indexPrimaryType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di3

import accounts.AccountSwitcherFactory
import app.classes.details.DefinitionFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import events.DispatchEventScope
import org.koin.core.instance.FactoryInstanceFactory
import listing.ListerFactory
import profileflow.ProfilesProviderFactory
import app.loginevent.LoginEventParser
import org.koin.core.module.Module
import app.domain.profile.BoolSource
import app.domain.profile.FlowProvider
import app.domain.profile.ProfileFlagSource
import app.domain.profile.ProfilesProvider
import app.domain.profile.ProfilesProviderImpl
import app.domain.profile.SuspendAction
import app.domain.profile.SuspendActionImpl
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.indexKey
import app.session.AccountLookup
import app.session.AccountLookupImpl
import app.session.AccountSwitcher
import app.session.AccountSwitcherImpl
import app.session.LoggedInCheck
import app.session.LoggedInCheckImpl
import app.session.Logout
import app.session.LogoutImpl
import app.store3.Finder
import app.store3.FinderDelegate
import app.store3.Lister
import app.store3.ListerDelegate
import app.tracking.RemoteSender
import app.tracking.RemoteSenderImpl

/**
 * Unlike the definition classes, this lambda returns nothing and takes an untyped argument. The id
 * decides what that argument must be, and a wrong pairing fails at the cast.
 */
class ModuleInitializer(@JvmField val id: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (id) {
            0 -> {
                // The cast only succeeds when id 0 is given a Module, as AppModuleHolder does.
                val module2 = o as Module
                // The root scope qualifier is passed as each BeanDefinition's scope qualifier, so
                // every definition below belongs to the root scope rather than a named scope.
                val qualifier = ScopeRegistry.rootScopeQualifier
                // Each implementation is registered as a factory and also bound to its interface type.
                val factoryDefinitionsWithParams = RemoteSenderFactory(5)
                // Each bound type goes through the same steps in this order: build the definition,
                // wrap it with wrapAndSubscribe against this module, add the interface to
                // secondaryTypes, then register the wrapper under a key made from the interface,
                // qualifier and scope qualifier. The saveMapping call is what ties the interface key
                // to this wrapper, and RepositoryDefinitions asks for RemoteSender by that
                // interface.
                val singleAdapter = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, RemoteSenderImpl::class, null, factoryDefinitionsWithParams, Kind.Factory), module2)
                val rFirst = RemoteSender::class
                val beanDefinition = singleAdapter.beanDefinition
                // secondaryTypes is a read-only list, so the plus builds a new list that is
                // assigned back to the definition.
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + rFirst
                // The key is built from the definition's own fields, so here it combines
                // RemoteSender, the null qualifier passed to the BeanDefinition constructor, and
                // the root scope qualifier.
                module2.saveMapping(indexKey(rFirst, beanDefinition.qualifier, beanDefinition.scopeQualifier), singleAdapter)
                val factoryDefinitionsWithParams6 = LoginEventParserFactory(5)
                // LoginEventParser skips both wrapAndSubscribe and the interface binding.
                // FactoryInstanceFactory yields a new instance per request, and indexPrimaryType
                // files it under LoginEventParser alone, which is the type ServiceDefinitions3
                // asks for when building ErrorInterceptor.
                val beanDefinition6 = BeanDefinition(qualifier, LoginEventParser::class, null, factoryDefinitionsWithParams6, Kind.Factory)
                module2.indexPrimaryType(FactoryInstanceFactory(beanDefinition6))
                val factoryDefinitionsWithParams7 = FinderFactory(5)
                val singleAdapter6 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, FinderDelegate::class, null, factoryDefinitionsWithParams7, Kind.Factory), module2)
                val fFirst = Finder::class
                val beanDefinition7 = singleAdapter6.beanDefinition
                beanDefinition7.secondaryTypes = beanDefinition7.secondaryTypes + fFirst
                module2.saveMapping(indexKey(fFirst, beanDefinition7.qualifier, beanDefinition7.scopeQualifier), singleAdapter6)
                val factoryDefinitionsWithParams8 = ListerFactory(7)
                val singleAdapter7 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, ListerDelegate::class, null, factoryDefinitionsWithParams8, Kind.Factory), module2)
                val gFirst = Lister::class
                val beanDefinition8 = singleAdapter7.beanDefinition
                beanDefinition8.secondaryTypes = beanDefinition8.secondaryTypes + gFirst
                module2.saveMapping(indexKey(gFirst, beanDefinition8.qualifier, beanDefinition8.scopeQualifier), singleAdapter7)
                val factoryDefinitionsWithParams15 = ProfileFlagSourceFactory(5)
                val singleAdapter14 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, ProfileFlagSource::class, null, factoryDefinitionsWithParams15, Kind.Factory), module2)
                // The concrete class here is ProfileFlagSource, and the interface bound to it is
                // BoolSource, which FeatureDefinitions2 requests for FavoritesMutationsViewModel.
                val oFirst = BoolSource::class
                val beanDefinition15 = singleAdapter14.beanDefinition
                beanDefinition15.secondaryTypes = beanDefinition15.secondaryTypes + oFirst
                module2.saveMapping(indexKey(oFirst, beanDefinition15.qualifier, beanDefinition15.scopeQualifier), singleAdapter14)
                val factoryDefinitionsWithParams17 = ProfilesProviderFactory(6)
                val singleAdapter16 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, ProfilesProviderImpl::class, null, factoryDefinitionsWithParams17, Kind.Factory), module2)
                val hFirst = ProfilesProvider::class
                val beanDefinition17 = singleAdapter16.beanDefinition
                beanDefinition17.secondaryTypes = beanDefinition17.secondaryTypes + hFirst
                module2.saveMapping(indexKey(hFirst, beanDefinition17.qualifier, beanDefinition17.scopeQualifier), singleAdapter16)
                val factoryDefinitionsWithParams18 = DefinitionFactory(6)
                val singleAdapter17 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, SuspendActionImpl::class, null, factoryDefinitionsWithParams18, Kind.Factory), module2)
                val jFirst2 = SuspendAction::class
                val beanDefinition18 = singleAdapter17.beanDefinition
                beanDefinition18.secondaryTypes = beanDefinition18.secondaryTypes + jFirst2
                module2.saveMapping(indexKey(jFirst2, beanDefinition18.qualifier, beanDefinition18.scopeQualifier), singleAdapter17)
                val factoryDefinitionsWithParams19 = AccountLookupFactory(5)
                val singleAdapter18 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, AccountLookupImpl::class, null, factoryDefinitionsWithParams19, Kind.Factory), module2)
                val rFirst2 = AccountLookup::class
                val beanDefinition19 = singleAdapter18.beanDefinition
                beanDefinition19.secondaryTypes = beanDefinition19.secondaryTypes + rFirst2
                module2.saveMapping(indexKey(rFirst2, beanDefinition19.qualifier, beanDefinition19.scopeQualifier), singleAdapter18)
                val factoryDefinitionsWithParams20 = LoggedInCheckFactory(5)
                val singleAdapter19 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, LoggedInCheckImpl::class, null, factoryDefinitionsWithParams20, Kind.Factory), module2)
                // RepositoryDefinitions requests LoggedInCheck by this interface when building
                // PersistentUserRepository.
                val lFirst2 = LoggedInCheck::class
                val beanDefinition20 = singleAdapter19.beanDefinition
                beanDefinition20.secondaryTypes = beanDefinition20.secondaryTypes + lFirst2
                module2.saveMapping(indexKey(lFirst2, beanDefinition20.qualifier, beanDefinition20.scopeQualifier), singleAdapter19)
                val accountSwitcherFactory = AccountSwitcherFactory(5)
                val singleAdapter20 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, AccountSwitcherImpl::class, null, accountSwitcherFactory, Kind.Factory), module2)
                val sFirst = AccountSwitcher::class
                val beanDefinition21 = singleAdapter20.beanDefinition
                beanDefinition21.secondaryTypes = beanDefinition21.secondaryTypes + sFirst
                module2.saveMapping(indexKey(sFirst, beanDefinition21.qualifier, beanDefinition21.scopeQualifier), singleAdapter20)
                val factoryDefinitionsWithParams21 = LogoutFactory(5)
                val singleAdapter21 = NativeLibraryInfoAdapter.wrapAndSubscribe(BeanDefinition(qualifier, LogoutImpl::class, null, factoryDefinitionsWithParams21, Kind.Factory), module2)
                val tFirst = Logout::class
                val beanDefinition22 = singleAdapter21.beanDefinition
                beanDefinition22.secondaryTypes = beanDefinition22.secondaryTypes + tFirst
                // Each interface appears once in this branch: RemoteSender, Finder, Lister,
                // BoolSource, ProfilesProvider, SuspendAction, AccountLookup, LoggedInCheck,
                // AccountSwitcher and Logout. Because the qualifier and scope are the same for all
                // of them, no two saveMapping calls share a key.
                module2.saveMapping(indexKey(tFirst, beanDefinition22.qualifier, beanDefinition22.scopeQualifier), singleAdapter21)
            }
            else -> {
                // Every non-zero id lands here, so such an instance expects a DispatchEventScope
                // and only triggers its dispatch.
                val dispatchEventScope = o as DispatchEventScope
                dispatchEventScope.dispatch()
            }
        }
    }
}

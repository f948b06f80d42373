/*
 * Packs several unrelated one-argument callbacks into one class, and each instance runs the body
 * chosen by the kind number it was built with. Kind 1 tests whether a contract is current or not
 * yet started. Kinds 3 and 4 trigger a flush or a success notice. Kind 2 fills a Koin Module
 * through Koin's internal registration calls: it builds a BeanDefinition, wraps it in an instance
 * factory, indexes it by its declared class and, for many entries, records the same factory under
 * a second class. The file-level suppression and opt-in let the code reach internal members such
 * as indexPrimaryType, saveMapping and eagerInstances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.classes.details

import androidx.compose.animation.ExitTransition
import io.ktor.client.HttpClient as RetrofitClient
import app.di3.NativeLibraryInfoAdapter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import app.di3.ServiceFactoryDefinition
import app.di3.SingleDefinitionWithContext
import app.di3.FactoryDefinition
import app.di3.EmptyFactoryDefinition
import app.di3.FragmentDefinitions
import app.di3.ExploreDefinitions
import app.di3.ContextDefinitions
import app.di3.JaldaNiaDefinitions
import app.di3.ActivityFactories2
import app.di3.ViewModelDefinitions
import app.di3.DataDefinitions
import app.di3.ServiceDefinitions3
import app.di3.RepositoryDefinitions
import app.di3.DataSourceDefinitions
import app.di3.MuscleImagesDefinitions
import app.di3.PerformanceDefinitions
import app.di3.ActivityDependencyFactory
import app.di3.WidgetWorkerDependencyFactory
import app.di3.ViewModelDefinition
import app.di3.ServiceFactories
import app.di3.ServiceFactories2
import app.di3.ScreenFactories
import app.di3.OverviewDefinitions
import app.di3.ServiceDefinitions
import app.di3.ServiceDefinitions2
import app.di3.ServiceDefinitions5
import app.di3.FactoryDefinitions
import app.di3.FactoryDefinitions4
import app.di3.DomainFactories
import app.di3.AnalyticsFactories
import app.di3.FeatureFactories
import app.di3.FeatureDefinition
import app.di3.IndexedDefinition
import app.di3.FragmentViewModelFactories
import app.di3.ViewModelFactories
import app.di3.ContextServiceFactories
import app.di3.DetailsDefinitions
import app.di3.ActivityDefinitions
import app.di3.ActivityDefinitions2
import app.di3.ContextAndRepositoryDefinitions
import app.ui.drag.ModuleDefinitions
import app.ui.drag.ModuleFactoryLambda
import app.ui.drag.SaverDefinitions
import app.auth.config.AuthConfigImpl
import app.auth.api.AuthConfig
import app.client.ApiConfig
import remote.awards.AwardMapper
import remote.awards.AwardsServiceImpl
import remote.RemoteSource
import app.remote.categories.CategoriesServiceImpl
import app.remote.categories.CategoryMapper
import app.recents.api.RecentsSource
import feature.remote.FeatureTypeMapping
import feature.remote.FeatureServiceImpl
import billing.ProductRepository
import app.analytics2.NoOpAnalyticsTracker
import app.tracking.AnalyticsTracker
import friendship.InvitationResponseMapper
import friendship.DeviceInfo
import friendship.FriendshipServiceImpl
import app.remote.WorkoutRemoteSource
import app.network2.ErrorInterceptor
import app.data.jaldania.JaldaNiaProgramMapper
import app.data.jaldania.JaldaNiaServiceImpl
import app.source.SeriesSource
import app.lesson.mapping.GoalStore
import app.lesson.mapping.LessonMapper
import app.venue2.VenuesObserver
import app.lesson.mapping.LessonServiceImpl
import search.SearchApi
import app.workout.UserStore
import app.workout.WorkoutMapper
import app.workout.WorkoutServiceImpl
import app.api.HttpClientFactory
import app.api.BookingApi
import app.api.WorkoutApi
import app.venue.MediaLoader
import app.venue.VenueServiceImpl
import push.api.PushTokenApi
import app.widget2.WidgetMapping
import app.widget2.WidgetStateFetcher
import app.data.widget.WidgetStateMapper
import app.qrcode.RemoteQrCodeApi
import app.series2.SeriesItemMapper
import app.series2.SeriesMappers
import app.series2.SeriesServiceImpl
import app.repository.RemoteDataSource
import app.performance3.MuscleImagesFactory
import app.performance3.PerformanceServiceImpl
import app.suspend.SuspendAction
import app.qrcode3.QrCodeDependencies
import app.qrcode3.QRCodeServiceImpl
import session.SessionDataSource
import app.support.NoOpImpl
import video.AuthInterceptor
import video.BraviVelMapper
import video.VideoServiceImpl
import video.VideoConstants
import history3.HistoryServiceImpl
import app.mapping.Converter
import membership.user.Contract
import membership.user.ContractStatus
import app.ui.compose.KoinFactoryLambda
import evribex.FriendActionListener
import java.io.Flushable as ActionSink
import oauth.OAuthService
import authorization.OAuthConfig
import authorization.OAuthRepository
import app.filter.category.ReactiveFilterCategoryRepository
import app.workout.session.WorkoutViewModel2
import feedback2.FeedbackViewModel
import app.training.completed.WorkoutCompletedViewModel
import splash.SplashViewModel
import app.api.ApiCallback
import performancestatistics.options.PerformanceStatisticsOptionsProvider
import okhttp3.Interceptor
import org.koin.core.qualifier.named

/**
 * Several one-argument callbacks sharing one class; [kind] selects which body runs.
 */
class ModuleDispatcher(private val kind: Int) : Function1<Any?, Any> {
    /**
     * The result comes from a single when on kind, so its runtime type depends on the constructor
     * argument. Kinds 0, 2, 3 and 4 give Unit, kind 1 gives a Boolean, and any other number falls
     * to the else branch, which gives ExitTransition.None. For example, ModuleDispatcher(7)
     * ignores its argument and returns that transition object. A caller must know which kind it
     * built before it casts the result.
     */
    override fun invoke(arg: Any?): Any = when (kind) {
        // Only this branch and the else branch never cast arg, so a null or any other value is
        // accepted here.
        0 -> Unit
        1 -> {
            // The non-null cast throws when arg is null or is not a Contract. Every other casting
            // branch below behaves the same way for its own type.
            val contract = arg as Contract
            val status = contract.status
            // status is read once into the local, and the test passes for exactly two values. A
            // contract whose status is ContractStatus.Current gives true, one with NotStarted
            // gives true, and any other status gives false.
            status == ContractStatus.Current || status == ContractStatus.NotStarted
        }
        4 -> {
            val browser = arg as FriendActionListener
            // Whatever showAddedSuccessfully returns is dropped, and this branch always answers Unit.
            browser.showAddedSuccessfully()
            Unit
        }
        3 -> {
            // ActionSink is the import alias for java.io.Flushable, so this branch works with any
            // Flushable, not one particular sink.
            val invalidation = arg as ActionSink
            // Flushable.flush declares IOException. Kotlin does not force a handler, so a failing
            // flush propagates straight out of invoke to the caller.
            invalidation.flush()
            Unit
        }
        2 -> {
            // Declares the module's clients, mappers and services, binding each implementation to its interface
            val declare = arg as Module
            // This definition and the next one both declare RetrofitClient and differ only in the
            // qualifier string passed to StringQualifier. They are the only Singleton definitions in this
            // block; every later one uses Kind.Factory.
            val activityDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RetrofitClient::class,
                StringQualifier("BasicKtorClient"),
                ServiceFactoryDefinition.clientDefinition,
                Kind.Singleton
            )
            // SingleInstanceFactory keeps one instance per Koin instance once it has been built.
            // The also block indexes the factory under RetrofitClient with the BasicKtorClient
            // qualifier in the root scope, then passes that same factory on. As a result, the
            // eager set and the saveMapping call below work on the object that was just indexed.
            val activityFactory = SingleInstanceFactory(activityDef).also { declare.indexPrimaryType(it) }
            // Created eagerly when the module starts
            declare.eagerInstances.add(activityFactory)
            // Lines from here to the saveMapping call give the definition a second class. secondaryTypes and
            // indexKey receive the same class, and every pair in this block keeps those two
            // arguments equal. Here that class is RetrofitClient itself, so the qualified
            // definition is registered again under its own type.
            val activityEntry = activityFactory.beanDefinition
            // Adding to a list makes a new list that holds the earlier entries plus the new class,
            // and the assignment replaces the field. Earlier secondary types are kept rather than
            // overwritten.
            activityEntry.secondaryTypes = activityEntry.secondaryTypes + RetrofitClient::class
            // indexKey joins the class, the qualifier and the scope qualifier into one key.
            // Because of that, two RetrofitClient definitions can sit side by side in this module
            // as long as their qualifier strings differ.
            declare.saveMapping(indexKey(RetrofitClient::class, activityEntry.qualifier, activityEntry.scopeQualifier), activityFactory)
            // The OAuthRetrofit qualifier matters later: the FriendshipServiceImpl,
            // LessonServiceImpl and HistoryServiceImpl lambdas call get(named("OAuthRetrofit")).
            // named builds a StringQualifier with the same string, so those calls resolve to this
            // client and not to the BasicKtorClient one.
            val fragmentDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RetrofitClient::class,
                StringQualifier("OAuthRetrofit"),
                SingleDefinitionWithContext.clientDefinition,
                Kind.Singleton
            )
            // This client takes the same Singleton path as the first one. It is indexed under its
            // qualified key and then joins the eager set on the next line.
            val fragmentFactory = SingleInstanceFactory(fragmentDef).also { declare.indexPrimaryType(it) }
            declare.eagerInstances.add(fragmentFactory)
            val fragmentEntry = fragmentFactory.beanDefinition
            fragmentEntry.secondaryTypes = fragmentEntry.secondaryTypes + RetrofitClient::class
            // This key differs from the one saved for the first client only in its qualifier part,
            // which is why the two mappings do not collide.
            declare.saveMapping(indexKey(RetrofitClient::class, fragmentEntry.qualifier, fragmentEntry.scopeQualifier), fragmentFactory)
            // ApiConfig is declared with no qualifier, and the class passed to secondaryTypes and indexKey
            // below is ApiConfig again, not a different type.
            val apiDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, ApiConfig::class, null, EmptyFactoryDefinition.definition, Kind.Factory
            )
            // wrapAndSubscribe receives the definition together with the module and returns an
            // object that exposes beanDefinition. The following lines treat that returned object
            // as the factory when they record the second class.
            val apiFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(apiDef, declare)
            val apiEntry = apiFactory.beanDefinition
            apiEntry.secondaryTypes = apiEntry.secondaryTypes + ApiConfig::class
            declare.saveMapping(indexKey(ApiConfig::class, apiEntry.qualifier, apiEntry.scopeQualifier), apiFactory)
            // The declared class is AuthConfigImpl, while the class passed to secondaryTypes and indexKey
            // below is AuthConfig. The same split between the declared class and the second class
            // holds for every later entry that has the secondaryTypes step.
            val authDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, AuthConfigImpl::class, null, FactoryDefinition(5), Kind.Factory
            )
            // This definition uses a FactoryDefinition built with the number 5, and from here on
            // most definitions pass a small number to a definitions class in the same way.
            val authFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(authDef, declare)
            val authEntry = authFactory.beanDefinition
            authEntry.secondaryTypes = authEntry.secondaryTypes + AuthConfig::class
            // Once this mapping exists, asking the module for AuthConfig with no qualifier reaches
            // this factory. Because the kind is Factory, each such request builds a fresh
            // AuthConfigImpl.
            declare.saveMapping(indexKey(AuthConfig::class, authEntry.qualifier, authEntry.scopeQualifier), authFactory)
            val mixedDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, AwardMapper::class, null,
                ModuleDefinitions(6), Kind.Factory
            )
            // A definition handed straight to indexPrimaryType, with no secondaryTypes and indexKey step after it, is
            // added only under its declared class. AwardMapper, CategoryMapper and the other
            // mappers below follow this shorter form.
            declare.indexPrimaryType(FactoryInstanceFactory(mixedDef))
            val awardsDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, AwardsServiceImpl::class, null,
                ModuleFactoryLambda(6), Kind.Factory
            )
            // The same wrap, extend and map sequence follows, so a request for RemoteSource is
            // answered with an AwardsServiceImpl.
            val awardsFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(awardsDef, declare)
            val awardsEntry = awardsFactory.beanDefinition
            awardsEntry.secondaryTypes = awardsEntry.secondaryTypes + RemoteSource::class
            declare.saveMapping(indexKey(RemoteSource::class, awardsEntry.qualifier, awardsEntry.scopeQualifier), awardsFactory)
            val categoriesDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, CategoriesServiceImpl::class, null,
                FragmentDefinitions.categoriesServiceDefinition, Kind.Factory
            )
            val categoriesFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(categoriesDef, declare)
            val categoriesEntry = categoriesFactory.beanDefinition
            categoriesEntry.secondaryTypes = categoriesEntry.secondaryTypes + RecentsSource::class
            // Within this block, RecentsSource is bound only to CategoriesServiceImpl, through
            // this mapping.
            declare.saveMapping(indexKey(RecentsSource::class, categoriesEntry.qualifier, categoriesEntry.scopeQualifier), categoriesFactory)
            val mapperDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, CategoryMapper::class, null,
                ExploreDefinitions(5), Kind.Factory
            )
            // CategoryMapper can be fetched only by its own class, because no second class is
            // added.
            declare.indexPrimaryType(FactoryInstanceFactory(mapperDef))
            val featureTypeDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, FeatureTypeMapping::class, null,
                ContextDefinitions(5), Kind.Factory
            )
            // FeatureTypeMapping is likewise registered under its own class alone.
            declare.indexPrimaryType(FactoryInstanceFactory(featureTypeDef))
            val featureDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, FeatureServiceImpl::class, null,
                JaldaNiaDefinitions(4), Kind.Factory
            )
            val featureFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(featureDef, declare)
            val featureEntry = featureFactory.beanDefinition
            featureEntry.secondaryTypes = featureEntry.secondaryTypes + ProductRepository::class
            // ProductRepository requests resolve to FeatureServiceImpl, with a new instance for
            // each request since the kind is Factory.
            declare.saveMapping(indexKey(ProductRepository::class, featureEntry.qualifier, featureEntry.scopeQualifier), featureFactory)
            // ActivityFactories2 is a block of module declarations (the SplashViewModel factory
            // among them), applied to this module.
            declare.ActivityFactories2()
            val noOpDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, NoOpAnalyticsTracker::class, null,
                OverviewDefinitions(5), Kind.Factory
            )
            // This factory is built with FactoryInstanceFactory and indexPrimaryType instead of
            // wrapAndSubscribe, yet it still gets a second class below. Either form
            // can be followed by the secondaryTypes and indexKey step.
            val noOpFactory = FactoryInstanceFactory(noOpDef)
            // FactoryInstanceFactory builds a new instance every time the definition is resolved,
            // unlike the SingleInstanceFactory used for the two clients.
            declare.indexPrimaryType(noOpFactory)
            val noOpEntry = noOpFactory.beanDefinition
            noOpEntry.secondaryTypes = noOpEntry.secondaryTypes + AnalyticsTracker::class
            // Within this block, an unqualified AnalyticsTracker request gets a
            // NoOpAnalyticsTracker.
            declare.saveMapping(indexKey(AnalyticsTracker::class, noOpEntry.qualifier, noOpEntry.scopeQualifier), noOpFactory)
            val invitationMapperDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, InvitationResponseMapper::class, null,
                ViewModelDefinitions.invitationResponseMapperDefinition, Kind.Factory
            )
            // The invitation mapper and the DeviceInfo definition that follows are both indexed
            // under their own classes only.
            declare.indexPrimaryType(FactoryInstanceFactory(invitationMapperDef))
            val invitationImplDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, DeviceInfo::class, null,
                DataDefinitions(5), Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(invitationImplDef))
            // The lambda runs in the resolving scope. Its first get fetches the OAuthRetrofit
            // client by qualifier, and the second get takes its type from FriendshipServiceImpl's
            // second parameter. Since the client is a Singleton and this definition is a Factory,
            // every new FriendshipServiceImpl shares the one cached client.
            val deviceInfoDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, FriendshipServiceImpl::class, null,
                { FriendshipServiceImpl(get(named("OAuthRetrofit")), get()) }, Kind.Factory
            )
            val deviceInfoFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(deviceInfoDef, declare)
            val deviceInfoEntry = deviceInfoFactory.beanDefinition
            deviceInfoEntry.secondaryTypes = deviceInfoEntry.secondaryTypes + WorkoutRemoteSource::class
            // WorkoutRemoteSource is the second class here, so a request for it yields a
            // FriendshipServiceImpl.
            declare.saveMapping(indexKey(WorkoutRemoteSource::class, deviceInfoEntry.qualifier, deviceInfoEntry.scopeQualifier), deviceInfoFactory)
            val errorInterceptorDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, ErrorInterceptor::class, null,
                ServiceDefinitions3(4), Kind.Factory
            )
            val errorInterceptorFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(errorInterceptorDef, declare)
            val errorInterceptorEntry = errorInterceptorFactory.beanDefinition
            errorInterceptorEntry.secondaryTypes = errorInterceptorEntry.secondaryTypes + Interceptor::class
            // Interceptor is okhttp3's interface. Within this block it is bound only to
            // ErrorInterceptor, because AuthInterceptor further down is indexed only under its own
            // class.
            declare.saveMapping(indexKey(Interceptor::class, errorInterceptorEntry.qualifier, errorInterceptorEntry.scopeQualifier), errorInterceptorFactory)
            val mapperLeDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, JaldaNiaProgramMapper::class, null,
                RepositoryDefinitions(5), Kind.Factory
            )
            // JaldaNiaProgramMapper gets no second class.
            declare.indexPrimaryType(FactoryInstanceFactory(mapperLeDef))
            val seriesSourceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, JaldaNiaServiceImpl::class, null,
                DataSourceDefinitions(4), Kind.Factory
            )
            val seriesSourceFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(seriesSourceDef, declare)
            val seriesSourceEntry = seriesSourceFactory.beanDefinition
            seriesSourceEntry.secondaryTypes = seriesSourceEntry.secondaryTypes + SeriesSource::class
            // SeriesSource requests are answered by JaldaNiaServiceImpl.
            declare.saveMapping(indexKey(SeriesSource::class, seriesSourceEntry.qualifier, seriesSourceEntry.scopeQualifier), seriesSourceFactory)
            val goalStoreDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, GoalStore::class, null,
                SafeKoinDispatch(6), Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(goalStoreDef))
            // Both get calls take their types from VenuesObserver's constructor parameters.
            // Neither is qualified, so each needs exactly one unqualified definition of that type.
            val lessonMapperHelperDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, VenuesObserver::class, null,
                { VenuesObserver(get(), get()) }, Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(lessonMapperHelperDef))
            // The lambda returns the value named LessonMapper instead of constructing one. Every
            // resolution therefore yields that same value, even though the kind is Factory.
            val lessonMapperDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, LessonMapper::class, null,
                { LessonMapper }, Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(lessonMapperDef))
            // Like the friendship service, this lambda pulls the OAuthRetrofit client first and
            // then two unqualified dependencies typed by LessonServiceImpl's parameters.
            val lessonServiceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, LessonServiceImpl::class, null,
                { LessonServiceImpl(get(named("OAuthRetrofit")), get(), get()) }, Kind.Factory
            )
            val lessonServiceFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(lessonServiceDef, declare)
            val lessonServiceEntry = lessonServiceFactory.beanDefinition
            lessonServiceEntry.secondaryTypes = lessonServiceEntry.secondaryTypes + SearchApi::class
            // SearchApi resolves to LessonServiceImpl through this mapping.
            declare.saveMapping(indexKey(SearchApi::class, lessonServiceEntry.qualifier, lessonServiceEntry.scopeQualifier), lessonServiceFactory)
            val oAuthConfigDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, OAuthConfig::class, null,
                DefinitionDispatcher(6), Kind.Factory
            )
            // OAuthConfig is registered under its own class only.
            declare.indexPrimaryType(FactoryInstanceFactory(oAuthConfigDef))
            val oAuthRepoDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, OAuthRepository::class, null,
                KoinFactoryLambda(6), Kind.Factory
            )
            val oAuthRepoFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(oAuthRepoDef, declare)
            val oAuthRepoEntry = oAuthRepoFactory.beanDefinition
            oAuthRepoEntry.secondaryTypes = oAuthRepoEntry.secondaryTypes + Converter::class
            // Converter requests resolve to OAuthRepository.
            declare.saveMapping(indexKey(Converter::class, oAuthRepoEntry.qualifier, oAuthRepoEntry.scopeQualifier), oAuthRepoFactory)
            val muscleImageDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, MuscleImagesFactory::class, null,
                MuscleImagesDefinitions(5), Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(muscleImageDef))
            val performanceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, PerformanceServiceImpl::class, null,
                PerformanceDefinitions(5), Kind.Factory
            )
            // Like NoOpAnalyticsTracker above, this definition uses FactoryInstanceFactory with indexPrimaryType and is
            // then given SuspendAction as its second class.
            val performanceFactory = FactoryInstanceFactory(performanceDef)
            declare.indexPrimaryType(performanceFactory)
            val performanceEntry = performanceFactory.beanDefinition
            performanceEntry.secondaryTypes = performanceEntry.secondaryTypes + SuspendAction::class
            // SuspendAction maps to the same PerformanceServiceImpl factory that was indexed under
            // its own class just above.
            declare.saveMapping(indexKey(SuspendAction::class, performanceEntry.qualifier, performanceEntry.scopeQualifier), performanceFactory)
            val oAuthServiceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, OAuthService::class, null,
                ActivityDependencyFactory(5), Kind.Factory
            )
            val oAuthServiceFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(oAuthServiceDef, declare)
            val oAuthServiceEntry = oAuthServiceFactory.beanDefinition
            oAuthServiceEntry.secondaryTypes = oAuthServiceEntry.secondaryTypes + SessionDataSource::class
            // SessionDataSource requests are answered by OAuthService.
            declare.saveMapping(indexKey(SessionDataSource::class, oAuthServiceEntry.qualifier, oAuthServiceEntry.scopeQualifier), oAuthServiceFactory)
            val depDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, QrCodeDependencies::class, null,
                { QrCodeDependencies(get(), get()) }, Kind.Factory
            )
            // QrCodeDependencies is built from two unqualified lookups typed by its constructor,
            // and it is indexed only under its own class.
            declare.indexPrimaryType(FactoryInstanceFactory(depDef))
            val qrCodeServiceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, QRCodeServiceImpl::class, null,
                WidgetWorkerDependencyFactory(5), Kind.Factory
            )
            val qrCodeServiceFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(qrCodeServiceDef, declare)
            val qrCodeServiceEntry = qrCodeServiceFactory.beanDefinition
            qrCodeServiceEntry.secondaryTypes = qrCodeServiceEntry.secondaryTypes + RemoteQrCodeApi::class
            // RemoteQrCodeApi resolves to QRCodeServiceImpl.
            declare.saveMapping(indexKey(RemoteQrCodeApi::class, qrCodeServiceEntry.qualifier, qrCodeServiceEntry.scopeQualifier), qrCodeServiceFactory)
            val seriesItemMapperDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, SeriesItemMapper::class, null,
                ServiceDefinitions5(5), Kind.Factory
            )
            // SeriesItemMapper and the SeriesMappers definition after it are each registered under
            // their own class alone.
            declare.indexPrimaryType(FactoryInstanceFactory(seriesItemMapperDef))
            val seriesMappersDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, SeriesMappers::class, null,
                FactoryDefinitions4(5), Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(seriesMappersDef))
            val seriesServiceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, SeriesServiceImpl::class, null,
                DomainFactories(5), Kind.Factory
            )
            // The same FactoryInstanceFactory and indexPrimaryType form as above, with RemoteDataSource as the second
            // class.
            val seriesServiceFactory = FactoryInstanceFactory(seriesServiceDef)
            declare.indexPrimaryType(seriesServiceFactory)
            val seriesServiceEntry = seriesServiceFactory.beanDefinition
            seriesServiceEntry.secondaryTypes = seriesServiceEntry.secondaryTypes + RemoteDataSource::class
            // RemoteDataSource requests resolve to SeriesServiceImpl.
            declare.saveMapping(indexKey(RemoteDataSource::class, seriesServiceEntry.qualifier, seriesServiceEntry.scopeQualifier), seriesServiceFactory)
            val subscriptionSourceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, SeriesMappers::class, null,
                AnalyticsFactories(5), Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(subscriptionSourceDef))
            val subscriptionRepoDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, SplashViewModel::class, null,
                FeatureFactories(5), Kind.Factory
            )
            // The returned factory is discarded, so no second class is recorded and
            // SplashViewModel is reachable here only through whatever wrapAndSubscribe itself does
            // with the module.
            NativeLibraryInfoAdapter.wrapAndSubscribe(subscriptionRepoDef, declare)
            // ServiceFactories2 is a block of module declarations (the ResponseMappers factory among
            // them), applied to this module.
            declare.ServiceFactories2()
            val historyServiceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, HistoryServiceImpl::class, null,
                { HistoryServiceImpl(get(named("OAuthRetrofit")), get()) }, Kind.Factory
            )
            // HistoryServiceImpl is the third definition that fetches the OAuthRetrofit client by
            // name. The lines below also make it the answer for BookingApi.
            val historyServiceFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(historyServiceDef, declare)
            val historyServiceEntry = historyServiceFactory.beanDefinition
            historyServiceEntry.secondaryTypes = historyServiceEntry.secondaryTypes + BookingApi::class
            declare.saveMapping(indexKey(BookingApi::class, historyServiceEntry.qualifier, historyServiceEntry.scopeQualifier), historyServiceFactory)
            val screenViewModelDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, FeedbackViewModel::class, null,
                ViewModelDefinition(4), Kind.Factory
            )
            // Because the kind is Factory, every request for FeedbackViewModel produces a new view
            // model rather than a shared one.
            declare.indexPrimaryType(FactoryInstanceFactory(screenViewModelDef))
            val screenRepoDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, WorkoutCompletedViewModel::class, null,
                IndexedDefinition(5), Kind.Factory
            )
            // As with the splash view model, the result is dropped and no second class follows.
            NativeLibraryInfoAdapter.wrapAndSubscribe(screenRepoDef, declare)
            val userViewModelDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, ReactiveFilterCategoryRepository::class, null,
                ServiceFactories(4), Kind.Factory
            )
            // ReactiveFilterCategoryRepository is indexed only under its own class.
            declare.indexPrimaryType(FactoryInstanceFactory(userViewModelDef))
            val userRepoDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, WorkoutViewModel2::class, null,
                FeatureDefinition(5), Kind.Factory
            )
            // The return value is again ignored, leaving WorkoutViewModel2 without a second class.
            NativeLibraryInfoAdapter.wrapAndSubscribe(userRepoDef, declare)
            val httpInterceptorDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, PerformanceStatisticsOptionsProvider::class, null,
                FragmentViewModelFactories(5), Kind.Factory
            )
            // PerformanceStatisticsOptionsProvider gets no extra binding.
            declare.indexPrimaryType(FactoryInstanceFactory(httpInterceptorDef))
            val noOpImplDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, NoOpImpl::class, null,
                ViewModelFactories(5), Kind.Factory
            )
            val noOpImplFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(noOpImplDef, declare)
            val noOpImplEntry = noOpImplFactory.beanDefinition
            noOpImplEntry.secondaryTypes = noOpImplEntry.secondaryTypes + ApiCallback::class
            // ApiCallback requests resolve to NoOpImpl.
            declare.saveMapping(indexKey(ApiCallback::class, noOpImplEntry.qualifier, noOpImplEntry.scopeQualifier), noOpImplFactory)
            val authInterceptorDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, AuthInterceptor::class, null,
                { AuthInterceptor() }, Kind.Factory
            )
            // The lambda builds AuthInterceptor with no arguments, so each resolution needs
            // nothing from the scope and returns a new interceptor.
            declare.indexPrimaryType(FactoryInstanceFactory(authInterceptorDef))
            val videoMapperDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, BraviVelMapper::class, null,
                ContextServiceFactories(5), Kind.Factory
            )
            // BraviVelMapper is registered under its own class only.
            declare.indexPrimaryType(FactoryInstanceFactory(videoMapperDef))
            val videoServiceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, VideoServiceImpl::class, null,
                ServiceDefinitions(4), Kind.Factory
            )
            val videoServiceFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(videoServiceDef, declare)
            val videoServiceEntry = videoServiceFactory.beanDefinition
            videoServiceEntry.secondaryTypes = videoServiceEntry.secondaryTypes + WorkoutApi::class
            // WorkoutApi requests are answered by VideoServiceImpl.
            declare.saveMapping(indexKey(WorkoutApi::class, videoServiceEntry.qualifier, videoServiceEntry.scopeQualifier), videoServiceFactory)
            val videoConstantsDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, VideoConstants::class, null,
                DetailsDefinitions(5), Kind.Factory
            )
            // VideoConstants, UserStore and WorkoutMapper, on this line and the next two
            // definitions, are each indexed under their declared class alone.
            declare.indexPrimaryType(FactoryInstanceFactory(videoConstantsDef))
            val userStoreDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, UserStore::class, null,
                ScreenFactories(4), Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(userStoreDef))
            val workoutMapperDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, WorkoutMapper::class, null,
                ActivityDefinitions(5), Kind.Factory
            )
            declare.indexPrimaryType(FactoryInstanceFactory(workoutMapperDef))
            val workoutServiceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, WorkoutServiceImpl::class, null,
                FactoryDefinitions.workoutServiceDefinition, Kind.Factory
            )
            val workoutServiceFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(workoutServiceDef, declare)
            val workoutServiceEntry = workoutServiceFactory.beanDefinition
            workoutServiceEntry.secondaryTypes = workoutServiceEntry.secondaryTypes + HttpClientFactory::class
            // HttpClientFactory resolves to WorkoutServiceImpl through this mapping.
            declare.saveMapping(indexKey(HttpClientFactory::class, workoutServiceEntry.qualifier, workoutServiceEntry.scopeQualifier), workoutServiceFactory)
            val mediaLoaderDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, MediaLoader::class, null,
                ServiceDefinitions2.mediaLoaderDefinition, Kind.Factory
            )
            // MediaLoader gets no second class.
            declare.indexPrimaryType(FactoryInstanceFactory(mediaLoaderDef))
            val venueServiceDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, VenueServiceImpl::class, null,
                ActivityDefinitions2.venueServiceDefinition, Kind.Factory
            )
            val venueServiceFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(venueServiceDef, declare)
            val venueServiceEntry = venueServiceFactory.beanDefinition
            venueServiceEntry.secondaryTypes = venueServiceEntry.secondaryTypes + PushTokenApi::class
            // PushTokenApi requests resolve to VenueServiceImpl.
            declare.saveMapping(indexKey(PushTokenApi::class, venueServiceEntry.qualifier, venueServiceEntry.scopeQualifier), venueServiceFactory)
            val widgetMappingDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, WidgetMapping::class, null,
                ContextAndRepositoryDefinitions.widgetMappingDefinition, Kind.Factory
            )
            // WidgetMapping is registered under its own class only.
            declare.indexPrimaryType(FactoryInstanceFactory(widgetMappingDef))
            val widgetFetcherDef = BeanDefinition(
                ScopeRegistry.rootScopeQualifier, WidgetStateFetcher::class, null,
                SaverDefinitions(6), Kind.Factory
            )
            val widgetFetcherFactory = NativeLibraryInfoAdapter.wrapAndSubscribe(widgetFetcherDef, declare)
            val widgetFetcherEntry = widgetFetcherFactory.beanDefinition
            widgetFetcherEntry.secondaryTypes = widgetFetcherEntry.secondaryTypes + WidgetStateMapper::class
            // WidgetStateMapper resolves to WidgetStateFetcher, the last mapping recorded in this
            // block.
            declare.saveMapping(indexKey(WidgetStateMapper::class, widgetFetcherEntry.qualifier, widgetFetcherEntry.scopeQualifier), widgetFetcherFactory)
            // All the work in this branch changes the passed module in place, so the branch itself
            // only reports Unit.
            Unit
        }
        else -> ExitTransition.None
    }
}

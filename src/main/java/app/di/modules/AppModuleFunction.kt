// Koin's module internals are used directly below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di.modules

import app.api.ApiClient
import booking.validation.BookingSource
import app.bridge.BridgeWrapper
import category.CategoryHolder
import category.RemoteCategoryRepository
import app.classes.details.DefinitionDispatcher
import app.classes.details.SafeKoinDispatch
import app.common.holder.ValueHolder
import app.config.AppVersionConfig
import app.content.holder.ContentHolder
import data.friendship.RemoteFriendshipRepository
import app.data.parsing.SerializedDataParser
import data.performance.PerformanceRepositoryImpl
import app.data.source.RemoteItemSource
import app.data.widget.RemoteWidgetRepository
import app.definitions.CategoryRepositoryDefinition
import app.definitions.NewsBannerDefinition
import app.delegate.DelegatingSource
import app.firebase.di.FirebaseModule
import app.di3.ActivityDefinitions
import app.di3.ActivityDefinitions2
import app.di3.ActivityDependencyFactory
import app.di3.AnalyticsFactories
import app.di3.CategoryDefinitions
import app.di3.ContentHolderDefinition
import app.di3.ContextAndRepositoryDefinitions
import app.di3.ContextDefinitions
import app.di3.ContextServiceFactories
import app.di3.NativeLibraryInfoAdapter as DefinitionRegistration
import app.di3.DataDefinitions
import app.di3.DataSourceDefinitions
import app.di3.DelegatingSourceDefinition
import app.di3.DetailsDefinitions
import app.di3.DomainFactories
import app.di3.ExploreDefinitions
import app.di3.FactoryDefinitions2
import app.di3.FactoryDefinitions4
import app.di3.FeatureDefinition
import app.di3.FeatureFactories
import app.di3.FirebaseDefinition
import app.di3.FragmentDefinitions
import app.di3.FragmentViewModelFactories
import app.di3.IndexedDefinition
import app.di3.OverviewDefinitions
import app.di3.PerformanceDefinitions
import app.di3.RemoteConfigDefinition
import app.di3.RepositoryDefinitions
import app.di3.RepositoryHolderDefinitions
import app.di3.ScreenFactories
import app.di3.ServiceDefinitions
import app.di3.ServiceDefinitions2
import app.di3.ServiceDefinitions3
import app.di3.ServiceDefinitions5
import app.di3.ServiceFactories
import app.di3.ServiceFactories2
import app.di3.SingleAndFactoryDefinitions
import app.di3.ViewModelDefinition
import app.di3.ViewModelDefinitions
import app.di3.ViewModelFactories
import app.di3.WidgetWorkerDependencyFactory
import app.domain.profile.ProfileRepository
import entries.EntryRepository
import event.EventHandler
import app.exercise.session.ExerciseSessionRepository
import explore.series.data.SeriesLocalStore
import explore.series.data.SeriesRemoteApi
import feature.MemoryFeatureRepository
import feedback.source.FeedbackSource
import app.filter.category.ProfileMapper
import app.filter.category.ReactiveFilterCategoryRepository
import fe.ReactiveFilterBraviVelRepository
import app.filters.source.FilterSourceProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.flag2.FlagRepository
import app.flag2.PersistentCounterFlagRepository
import app.gateway.ScreenGateway
import app.invoice.api.InvoiceRepository
import app.lesson.api.LessonRefresher
import app.lesson.previous.RemotePreviousLessonRepository
import lesson.LessonRemote
import app.lesson5.PersistentLessonRepository
import app.logout.LogoutHook
import app.newfeatures.LocalNewFeaturesRepository
import app.newfeatures2.NewFeatureStorage
import app.newsbanner.NewsBannerRepository
import fitness.performance.access.PerformanceRepository
import performancestatistics.options.PerformanceStatisticsOptionsProvider
import app.performance2.WeeklyTimeSource
import popular.PopularTrainingsStore
import com.google.firebase.installations.FirebaseInstallations
import app.push.FcmPushRepository
import app.push.FcmTokenDeleter
import app.qrcode.QrCodeRepository
import app.qrcode.domain.QrCodeSource
import app.recents.data.ReactiveRecentsRepository
import app.recents.data.RecentsHolder
import remote.RemoteSourceAdapter
import popular.PopularTrainingsHolder
import cyrozo.RemotePopularTrainingsRepository
import app.repository.RepositoryHolder
import app.schedule.data.ScheduleRepository
import schedule.RemoteScheduleRepository
import app.schedule.repo.ScheduleDataSource
import app.schedule2.PerformanceOptionsProvider
import training.source.TrainingRepository as SeriesTrainingRepository
import session3.SessionFactory
import session2.SessionConfigSource
import app.session3.SessionRepository
import app.session4.DelegatingSessionController
import sync.DelegatingSyncHandler
import app.toggle.BooleanToggleState
import app.toggle.definitions.ToggleStateDefinition
import app.tracking.AccountDataSource
import app.training.repository2.TrainingRepository
import app.training.repository2.WorkoutRepository as TrainingWorkoutRepository
import training.history.HistoryMerger
import training.history.ReactiveHistoryRepository
import app.training.selection.TrainingSelection
import app.ui.adapter.EmptyAdapter
import app.ui.compose.KoinFactoryLambda
import app.ui.drag.ModuleFactoryLambda
import app.ui.drag.SaverDefinitions
import app.user.repository.PersistentUserRepository
import app.venue.remote.RemoteVenueRepository
import repository.FlagSource
import feedback.source.FlagSource as FeedbackFlagSource
import training.TrainingRepository as VideoTrainingRepository
import video2.ReactiveVideoRepository
import app.viewstate.StateHolder
import app.wiring.Bridge
import app.workout.functions.ReactiveSeriesRepository
import cyrozo.ApiHolder
import workout2.ReactiveWorkoutRepository
import daltadex.AccountRepository
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Shared function object; [index] selects which callback body runs
 * (0: leave request, 1: venue crowd data emit, otherwise: Koin module declarations).
 */
@Suppress("UNCHECKED_CAST")
class AppModuleFunction(val index: Int) : Function1<Any?, Any?> {
  /**
   * invoke picks its branch from index, which is fixed at construction, so one instance always
   * runs the same branch. Each branch casts p1 first, so a p1 of the wrong type fails with an
   * exception before any call or registration happens. Every branch that finishes returns Unit, so
   * callers get no value back.
   */
  override fun invoke(p1: Any?): Any? = when (index) {
    0 -> {
      // The cast is checked at runtime against VideoPlayerEvents. A null p1 also fails here
      // because the target type is non-null.
      val `it`: VideoPlayerEvents = (p1 as VideoPlayerEvents)
      // onLeaveRequested is the only call in this branch. Anything it returns is dropped and Unit
      // is returned instead.
      `it`.onLeaveRequested()
      Unit
    }
    1 -> {
      // Generic arguments are erased, so this cast only checks that p1 is some Function1. A
      // function that expects a non-String parameter passes the cast and fails only when it is
      // called with the string below.
      val `cb`: Function1<Any?, Any?> = (p1 as Function1<Any?, Any?>)
      // The callback's return value is discarded. Only its effect on receiving this fixed key
      // matters here.
      `cb`("venue_crowd_data")
      Unit
    }
    else -> {
      // Every index other than 0 and 1, negative ones included, lands here and treats p1 as the
      // Koin Module to fill. Registrations go into that module in the order written below.
      val module: Module = (p1 as Module)
      // One FirebaseModule instance is passed to both the FirebaseDefinition and the
      // RemoteConfigDefinition below, so both definitions build from the same object.
      val firebaseDefinition = FirebaseModule()
      val def3 = FirebaseDefinition(firebaseDefinition)
      // Every BeanDefinition in this branch uses this root scope qualifier and a null qualifier.
      // All of them resolve from the root scope without a named qualifier, and their index keys
      // differ only by class.
      val rootQualifier = ScopeRegistry.rootScopeQualifier
      // The BeanDefinition arguments are, in order: scope qualifier, primary type, qualifier, the
      // definition lambda, and kind. Kind.Factory marks a definition that is run again on each
      // resolution instead of caching one instance.
      val def4 = BeanDefinition(rootQualifier, FirebaseRemoteConfig::class, null, def3, Kind.Factory)
      // In this branch, results of wrapAndSubscribe never get an explicit indexPrimaryType call
      // and are never added to eagerInstances. The beanDefinition on the returned object is the
      // one that gets extra types bound.
      val factory2 = DefinitionRegistration.wrapAndSubscribe(def4, module)
      // The secondary type added here is the same class as the primary type. The mapping saved
      // below therefore uses the same key shape as a primary-type lookup of FirebaseRemoteConfig.
      factory2.beanDefinition.secondaryTypes = factory2.beanDefinition.secondaryTypes + FirebaseRemoteConfig::class
      // The key combines the bound type, the null qualifier and the root scope qualifier, so a
      // lookup of FirebaseRemoteConfig with no qualifier in the root scope lands on factory2. A second
      // mapping anywhere with the same type, null qualifier and root scope would collide with this
      // key.
      module.saveMapping(indexKey(FirebaseRemoteConfig::class,
          factory2.beanDefinition.qualifier, factory2.beanDefinition.scopeQualifier), factory2)
      // FirebaseInstallations follows the same steps as FirebaseRemoteConfig: a factory in the
      // root scope, no qualifier, and one extra mapping under its own class.
      val def5 = RemoteConfigDefinition(firebaseDefinition)
      val def6 = BeanDefinition(rootQualifier, FirebaseInstallations::class, null, def5, Kind.Factory)
      val factory4 = DefinitionRegistration.wrapAndSubscribe(def6, module)
      factory4.beanDefinition.secondaryTypes = factory4.beanDefinition.secondaryTypes + FirebaseInstallations::class
      module.saveMapping(indexKey(FirebaseInstallations::class,
          factory4.beanDefinition.qualifier, factory4.beanDefinition.scopeQualifier), factory4)
      // The singleton blocks from here through RemoteWidgetRepository share one shape. Each builds
      // a SingleInstanceFactory, indexes its primary type, queues it for eager creation when the
      // module asks for that, then binds one secondary type. The binding reuses the same factory,
      // so a get of BookingSource and a get of MemoryFeatureRepository return the same cached
      // instance in the root scope.
      val def7 = ServiceDefinitions5(1)
      val def8 = BeanDefinition(rootQualifier, MemoryFeatureRepository::class, null, def7, Kind.Singleton)
      // indexPrimaryType stores the factory under the key for MemoryFeatureRepository, built from
      // this definition's null qualifier and root scope qualifier.
      val factory6 = SingleInstanceFactory(def8).also { module.indexPrimaryType(it) }
      // The module's createdAtStart flag is read once and reused for every singleton below. When
      // it is true, each queued singleton is built when Koin creates eager instances at start.
      // When it is false, each singleton is built on its first lookup. Factories in this branch
      // are never queued, whatever the flag says.
      val createdAtStart = module._createdAtStart
      if (createdAtStart) {
        // Adding to eagerInstances only schedules creation. The instance itself is built later,
        // when Koin creates its eager instances.
        module.eagerInstances.add(factory6)
      }
      // secondaryTypes records on the definition itself that this singleton also counts as a
      // BookingSource; Koin checks it when it matches definitions by type. The mapping saved below
      // is what a direct lookup of BookingSource uses. The two steps together act like Koin's
      // bind.
      factory6.beanDefinition.secondaryTypes = factory6.beanDefinition.secondaryTypes + BookingSource::class
      // With a null qualifier, the key is the full class name of BookingSource, an empty qualifier
      // part, and the root scope qualifier, separated by colons. A lookup of BookingSource with no
      // qualifier in the root scope builds the same string and reaches factory6.
      module.saveMapping(indexKey(BookingSource::class,
          factory6.beanDefinition.qualifier, factory6.beanDefinition.scopeQualifier), factory6)
      val def9 = FeatureDefinition(1)
      // BridgeWrapper is bound as Bridge, so a get of Bridge yields the same single BridgeWrapper
      // that a get of BridgeWrapper returns.
      val def10 = BeanDefinition(rootQualifier, BridgeWrapper::class, null, def9, Kind.Singleton)
      val factory8 = SingleInstanceFactory(def10).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory8)
      }
      factory8.beanDefinition.secondaryTypes = factory8.beanDefinition.secondaryTypes + Bridge::class
      module.saveMapping(indexKey(Bridge::class,
          factory8.beanDefinition.qualifier, factory8.beanDefinition.scopeQualifier), factory8)
      // This definition comes from a property of ServiceDefinitions2 rather than a constructor
      // call with an index. It is still registered exactly like the other singletons.
      val def = ServiceDefinitions2.counterFlagRepositoryDefinition
      val def11 = BeanDefinition(rootQualifier, PersistentCounterFlagRepository::class, null, def, Kind.Singleton)
      val factory10 = SingleInstanceFactory(def11).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory10)
      }
      factory10.beanDefinition.secondaryTypes = factory10.beanDefinition.secondaryTypes + FeedbackSource::class
      module.saveMapping(indexKey(FeedbackSource::class,
          factory10.beanDefinition.qualifier, factory10.beanDefinition.scopeQualifier), factory10)
      val def12 = FragmentDefinitions.friendshipRepositoryDefinition
      // RemoteFriendshipRepository is also reachable as RemoteItemSource. Both types share one
      // instance because the same SingleInstanceFactory sits behind both keys.
      val def13 = BeanDefinition(rootQualifier, RemoteFriendshipRepository::class, null, def12, Kind.Singleton)
      val factory12 = SingleInstanceFactory(def13).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory12)
      }
      factory12.beanDefinition.secondaryTypes = factory12.beanDefinition.secondaryTypes + RemoteItemSource::class
      module.saveMapping(indexKey(RemoteItemSource::class,
          factory12.beanDefinition.qualifier, factory12.beanDefinition.scopeQualifier), factory12)
      val def14 = ExploreDefinitions(1)
      // PersistentLessonRepository is bound to LessonRemote. Any state it keeps is shared by
      // everyone holding either type.
      val def15 = BeanDefinition(rootQualifier, PersistentLessonRepository::class, null, def14, Kind.Singleton)
      val factory14 = SingleInstanceFactory(def15).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory14)
      }
      factory14.beanDefinition.secondaryTypes = factory14.beanDefinition.secondaryTypes + LessonRemote::class
      module.saveMapping(indexKey(LessonRemote::class,
          factory14.beanDefinition.qualifier, factory14.beanDefinition.scopeQualifier), factory14)
      val def16 = ContextDefinitions(1)
      val def17 = BeanDefinition(rootQualifier, LocalNewFeaturesRepository::class, null, def16, Kind.Singleton)
      val factory16 = SingleInstanceFactory(def17).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory16)
      }
      factory16.beanDefinition.secondaryTypes = factory16.beanDefinition.secondaryTypes + NewFeatureStorage::class
      module.saveMapping(indexKey(NewFeatureStorage::class,
          factory16.beanDefinition.qualifier, factory16.beanDefinition.scopeQualifier), factory16)
      val def18 = PerformanceDefinitions(0)
      // PerformanceRepositoryImpl serves lookups of WeeklyTimeSource. Both types resolve to one
      // singleton in the root scope.
      val def19 = BeanDefinition(rootQualifier, PerformanceRepositoryImpl::class, null, def18, Kind.Singleton)
      val factory18 = SingleInstanceFactory(def19).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory18)
      }
      factory18.beanDefinition.secondaryTypes = factory18.beanDefinition.secondaryTypes + WeeklyTimeSource::class
      module.saveMapping(indexKey(WeeklyTimeSource::class,
          factory18.beanDefinition.qualifier, factory18.beanDefinition.scopeQualifier), factory18)
      val def20 = DataDefinitions(1)
      // DelegatingSessionController is handed out for AccountRepository as well. Callers of either
      // type share the same controller and whatever state it holds.
      val def21 = BeanDefinition(rootQualifier, DelegatingSessionController::class, null, def20, Kind.Singleton)
      val factory20 = SingleInstanceFactory(def21).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory20)
      }
      factory20.beanDefinition.secondaryTypes = factory20.beanDefinition.secondaryTypes + AccountRepository::class
      module.saveMapping(indexKey(AccountRepository::class,
          factory20.beanDefinition.qualifier, factory20.beanDefinition.scopeQualifier), factory20)
      val def22 = OverviewDefinitions(1)
      // FcmPushRepository is bound under SessionRepository, so a get of SessionRepository returns
      // the single FcmPushRepository.
      val def23 = BeanDefinition(rootQualifier, FcmPushRepository::class, null, def22, Kind.Singleton)
      val factory22 = SingleInstanceFactory(def23).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory22)
      }
      factory22.beanDefinition.secondaryTypes = factory22.beanDefinition.secondaryTypes + SessionRepository::class
      module.saveMapping(indexKey(SessionRepository::class,
          factory22.beanDefinition.qualifier, factory22.beanDefinition.scopeQualifier), factory22)
      val def24 = ViewModelDefinitions.exerciseSessionRepositoryDefinition
      // This definition is also read from an object property. ExerciseSessionRepository is then
      // bound under app.training.repository2.TrainingRepository, which is a different class from
      // the two aliased TrainingRepository imports.
      val def25 = BeanDefinition(rootQualifier, ExerciseSessionRepository::class, null, def24, Kind.Singleton)
      val factory24 = SingleInstanceFactory(def25).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory24)
      }
      factory24.beanDefinition.secondaryTypes = factory24.beanDefinition.secondaryTypes + TrainingRepository::class
      module.saveMapping(indexKey(TrainingRepository::class,
          factory24.beanDefinition.qualifier, factory24.beanDefinition.scopeQualifier), factory24)
      val def26 = ToggleStateDefinition(2)
      // ToggleStateDefinition receives 2 here. BooleanToggleState is shared as the StateHolder
      // singleton.
      val def27 = BeanDefinition(rootQualifier, BooleanToggleState::class, null, def26, Kind.Singleton)
      val factory26 = SingleInstanceFactory(def27).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory26)
      }
      factory26.beanDefinition.secondaryTypes = factory26.beanDefinition.secondaryTypes + StateHolder::class
      module.saveMapping(indexKey(StateHolder::class,
          factory26.beanDefinition.qualifier, factory26.beanDefinition.scopeQualifier), factory26)
      val def28 = ServiceDefinitions3(1)
      // ReactiveVideoRepository is bound under the alias VideoTrainingRepository. The key uses the
      // real class name, training.TrainingRepository, not the alias.
      val def29 = BeanDefinition(rootQualifier, ReactiveVideoRepository::class, null, def28, Kind.Singleton)
      val factory28 = SingleInstanceFactory(def29).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory28)
      }
      factory28.beanDefinition.secondaryTypes = factory28.beanDefinition.secondaryTypes + VideoTrainingRepository::class
      module.saveMapping(indexKey(VideoTrainingRepository::class,
          factory28.beanDefinition.qualifier, factory28.beanDefinition.scopeQualifier), factory28)
      val def30 = RepositoryDefinitions(1)
      val def31 = BeanDefinition(rootQualifier, PersistentUserRepository::class, null, def30, Kind.Singleton)
      val factory30 = SingleInstanceFactory(def31).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory30)
      }
      factory30.beanDefinition.secondaryTypes = factory30.beanDefinition.secondaryTypes + ProfileRepository::class
      module.saveMapping(indexKey(ProfileRepository::class,
          factory30.beanDefinition.qualifier, factory30.beanDefinition.scopeQualifier), factory30)
      val def32 = DataSourceDefinitions(1)
      // RemoteVenueRepository answers lookups of repository.FlagSource. The feedback.source
      // FlagSource imported under an alias is a separate class with its own key, bound further
      // down.
      val def33 = BeanDefinition(rootQualifier, RemoteVenueRepository::class, null, def32, Kind.Singleton)
      val factory32 = SingleInstanceFactory(def33).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory32)
      }
      factory32.beanDefinition.secondaryTypes = factory32.beanDefinition.secondaryTypes + FlagSource::class
      module.saveMapping(indexKey(FlagSource::class,
          factory32.beanDefinition.qualifier, factory32.beanDefinition.scopeQualifier), factory32)
      val def34 = FactoryDefinitions2(1)
      // RemoteWidgetRepository is the last singleton in this branch. Everything registered after
      // it is declared with Kind.Factory.
      val def35 = BeanDefinition(rootQualifier, RemoteWidgetRepository::class, null, def34, Kind.Singleton)
      val factory34 = SingleInstanceFactory(def35).also { module.indexPrimaryType(it) }
      if (createdAtStart) {
        module.eagerInstances.add(factory34)
      }
      factory34.beanDefinition.secondaryTypes = factory34.beanDefinition.secondaryTypes + PerformanceRepository::class
      module.saveMapping(indexKey(PerformanceRepository::class,
          factory34.beanDefinition.qualifier, factory34.beanDefinition.scopeQualifier), factory34)
      val def36 = SafeKoinDispatch(2)
      // RemoteSourceAdapter is bound as ScheduleRepository. Because the definition is
      // Kind.Factory, it is never added to eagerInstances, whatever createdAtStart is.
      val def37 = BeanDefinition(rootQualifier, RemoteSourceAdapter::class, null, def36, Kind.Factory)
      val factory36 = DefinitionRegistration.wrapAndSubscribe(def37, module)
      factory36.beanDefinition.secondaryTypes = factory36.beanDefinition.secondaryTypes + ScheduleRepository::class
      module.saveMapping(indexKey(ScheduleRepository::class,
          factory36.beanDefinition.qualifier, factory36.beanDefinition.scopeQualifier), factory36)
      val def38 = CategoryDefinitions(1)
      val def39 = BeanDefinition(rootQualifier, CategoryHolder::class, null, def38, Kind.Factory)
      // FactoryInstanceFactory builds a new CategoryHolder on every resolution. It is indexed only
      // under its primary type, so a lookup by a supertype of CategoryHolder finds nothing in this
      // module.
      val factory37 = FactoryInstanceFactory(def39)
      module.indexPrimaryType(factory37)
      val categoryDefinition = CategoryRepositoryDefinition(2)
      // RemoteCategoryRepository is registered through wrapAndSubscribe and bound to
      // SeriesRemoteApi, so a lookup of SeriesRemoteApi reaches categoryFactory.
      val def40 = BeanDefinition(rootQualifier, RemoteCategoryRepository::class, null, categoryDefinition, Kind.Factory)
      val categoryFactory = DefinitionRegistration.wrapAndSubscribe(def40, module)
      categoryFactory.beanDefinition.secondaryTypes = categoryFactory.beanDefinition.secondaryTypes + SeriesRemoteApi::class
      module.saveMapping(indexKey(SeriesRemoteApi::class,
          categoryFactory.beanDefinition.qualifier, categoryFactory.beanDefinition.scopeQualifier), categoryFactory)
      // Despite its name, newsBannerFactory holds a definition, not an InstanceFactory. The
      // wrapped result is factory38, which is bound under ApiClient.
      val newsBannerFactory = NewsBannerDefinition(2)
      val def41 = BeanDefinition(rootQualifier, NewsBannerRepository::class, null, newsBannerFactory, Kind.Factory)
      val factory38 = DefinitionRegistration.wrapAndSubscribe(def41, module)
      factory38.beanDefinition.secondaryTypes = factory38.beanDefinition.secondaryTypes + ApiClient::class
      module.saveMapping(indexKey(ApiClient::class,
          factory38.beanDefinition.qualifier, factory38.beanDefinition.scopeQualifier), factory38)
      val def42 = DefinitionDispatcher(2)
      // FlagRepository is bound under FeedbackFlagSource, an alias whose key uses the class name
      // feedback.source.FlagSource.
      val def43 = BeanDefinition(rootQualifier, FlagRepository::class, null, def42, Kind.Factory)
      val factory40 = DefinitionRegistration.wrapAndSubscribe(def43, module)
      factory40.beanDefinition.secondaryTypes = factory40.beanDefinition.secondaryTypes + FeedbackFlagSource::class
      module.saveMapping(indexKey(FeedbackFlagSource::class,
          factory40.beanDefinition.qualifier, factory40.beanDefinition.scopeQualifier), factory40)
      val def44 = KoinFactoryLambda(2)
      val def45 = BeanDefinition(rootQualifier, EmptyAdapter::class, null, def44, Kind.Factory)
      // The returned object is discarded, so EmptyAdapter gets no secondary type. Whatever
      // registration wrapAndSubscribe performs is all it receives here.
      DefinitionRegistration.wrapAndSubscribe(def45, module)
      val def46 = DelegatingSourceDefinition(1)
      val def47 = BeanDefinition(rootQualifier, DelegatingSource::class, null, def46, Kind.Factory)
      // DelegatingSource is bound as AccountDataSource, so lookups of AccountDataSource run this
      // definition.
      val factory44 = DefinitionRegistration.wrapAndSubscribe(def47, module)
      factory44.beanDefinition.secondaryTypes = factory44.beanDefinition.secondaryTypes + AccountDataSource::class
      module.saveMapping(indexKey(AccountDataSource::class,
          factory44.beanDefinition.qualifier, factory44.beanDefinition.scopeQualifier), factory44)
      val def48 = RepositoryHolderDefinitions(1)
      val def49 = BeanDefinition(rootQualifier, RepositoryHolder::class, null, def48, Kind.Factory)
      // RepositoryHolder, ValueHolder and ApiHolder are each built with FactoryInstanceFactory and
      // indexed only under their primary types. Each lookup gives a new instance, and no supertype
      // binding exists for them in this module.
      val factory45 = FactoryInstanceFactory(def49)
      module.indexPrimaryType(factory45)
      val def50 = ActivityDependencyFactory(1)
      val def51 = BeanDefinition(rootQualifier, ValueHolder::class, null, def50, Kind.Factory)
      val factory46 = FactoryInstanceFactory(def51)
      module.indexPrimaryType(factory46)
      val def52 = ServiceDefinitions(1)
      val def53 = BeanDefinition(rootQualifier, ApiHolder::class, null, def52, Kind.Factory)
      val factory47 = FactoryInstanceFactory(def53)
      module.indexPrimaryType(factory47)
      val def56 = WidgetWorkerDependencyFactory(1)
      val def57 = BeanDefinition(rootQualifier, RemotePreviousLessonRepository::class, null, def56, Kind.Factory)
      // RemotePreviousLessonRepository is bound to SessionConfigSource.
      val factory51 = DefinitionRegistration.wrapAndSubscribe(def57, module)
      factory51.beanDefinition.secondaryTypes = factory51.beanDefinition.secondaryTypes + SessionConfigSource::class
      module.saveMapping(indexKey(SessionConfigSource::class,
          factory51.beanDefinition.qualifier, factory51.beanDefinition.scopeQualifier), factory51)
      val def58 = SingleAndFactoryDefinitions(1)
      val def59 = BeanDefinition(rootQualifier, SerializedDataParser::class, null, def58, Kind.Factory)
      // SerializedDataParser is bound to SessionFactory, so a get of SessionFactory runs the
      // SingleAndFactoryDefinitions definition.
      val factory53 = DefinitionRegistration.wrapAndSubscribe(def59, module)
      factory53.beanDefinition.secondaryTypes = factory53.beanDefinition.secondaryTypes + SessionFactory::class
      module.saveMapping(indexKey(SessionFactory::class,
          factory53.beanDefinition.qualifier, factory53.beanDefinition.scopeQualifier), factory53)
      val def60 = FactoryDefinitions4(1)
      val def61 = BeanDefinition(rootQualifier, FcmTokenDeleter::class, null, def60, Kind.Factory)
      val factory55 = DefinitionRegistration.wrapAndSubscribe(def61, module)
      // boundTypes lists both extra types in one place, so the definition's secondaryTypes and the
      // saved mappings stay in step. Adding a type to this array adds it to both.
      val boundTypes: Array<KClass<*>> =
          arrayOf(LessonRefresher::class, LogoutHook::class)
      // Adding an Array to a List appends every element in array order. After this line,
      // secondaryTypes ends with LessonRefresher and then LogoutHook.
      factory55.beanDefinition.secondaryTypes = factory55.beanDefinition.secondaryTypes + boundTypes
      // Each pass saves one key for the same factory55. Two types give two keys, so a get of
      // LessonRefresher and a get of LogoutHook both reach the FcmTokenDeleter definition.
      for (boundType in boundTypes) {
        module.saveMapping(indexKey(boundType,
            factory55.beanDefinition.qualifier, factory55.beanDefinition.scopeQualifier), factory55)
      }
      val def62 = DomainFactories(1)
      val def63 = BeanDefinition(rootQualifier, QrCodeRepository::class, null, def62, Kind.Factory)
      val factory57 = DefinitionRegistration.wrapAndSubscribe(def63, module)
      // The QR repository answers the scan (domain) and the result screen (source).
      for (boundType in arrayOf(QrCodeSource::class, domain.qrcode.QrCodeRepository::class)) {
        // Here secondaryTypes grows by one type per pass instead of all at once. After both passes
        // it holds QrCodeSource and then domain.qrcode.QrCodeRepository, the same result as adding
        // an array in one step. The fully qualified name keeps that type apart from the imported
        // app.qrcode.QrCodeRepository, which is the primary type.
        factory57.beanDefinition.secondaryTypes = factory57.beanDefinition.secondaryTypes + boundType
        module.saveMapping(indexKey(boundType,
            factory57.beanDefinition.qualifier, factory57.beanDefinition.scopeQualifier), factory57)
      }
      val def64 = AnalyticsFactories(1)
      // RemoteScheduleRepository is bound to ScheduleDataSource. This key differs from the
      // ScheduleRepository binding above, so the two lookups reach different definitions.
      val def65 = BeanDefinition(rootQualifier, RemoteScheduleRepository::class, null, def64, Kind.Factory)
      val factory59 = DefinitionRegistration.wrapAndSubscribe(def65, module)
      factory59.beanDefinition.secondaryTypes = factory59.beanDefinition.secondaryTypes + ScheduleDataSource::class
      module.saveMapping(indexKey(ScheduleDataSource::class,
          factory59.beanDefinition.qualifier, factory59.beanDefinition.scopeQualifier), factory59)
      val def66 = FeatureFactories(1)
      val def67 = BeanDefinition(rootQualifier, ReactiveSeriesRepository::class, null, def66, Kind.Factory)
      val factory61 = DefinitionRegistration.wrapAndSubscribe(def67, module)
      // SeriesTrainingRepository is an import alias. The mapping key uses the real class name from
      // training.source.
      factory61.beanDefinition.secondaryTypes = factory61.beanDefinition.secondaryTypes + SeriesTrainingRepository::class
      module.saveMapping(indexKey(SeriesTrainingRepository::class,
          factory61.beanDefinition.qualifier, factory61.beanDefinition.scopeQualifier), factory61)
      // ServiceFactories2 is a block of module declarations (WorkoutUpdater among them), applied
      // to this module. WorkoutUpdater, ContentHolder, TrainingSelection and ProfileMapper are all
      // registered only under their primary types.
      module.ServiceFactories2()
      val def70 = ContentHolderDefinition(1)
      val def71 = BeanDefinition(rootQualifier, ContentHolder::class, null, def70, Kind.Factory)
      // ContentHolder, TrainingSelection and ProfileMapper each get a FactoryInstanceFactory, so
      // every lookup builds a fresh object.
      val factory63 = FactoryInstanceFactory(def71)
      module.indexPrimaryType(factory63)
      val def72 = ViewModelDefinition(0)
      val def73 = BeanDefinition(rootQualifier, TrainingSelection::class, null, def72, Kind.Factory)
      val factory64 = FactoryInstanceFactory(def73)
      module.indexPrimaryType(factory64)
      val def74 = IndexedDefinition(1)
      val def75 = BeanDefinition(rootQualifier, ProfileMapper::class, null, def74, Kind.Factory)
      val factory65 = FactoryInstanceFactory(def75)
      module.indexPrimaryType(factory65)
      val def76 = ServiceFactories(0)
      // ServiceFactories receives 0 here. ReactiveFilterCategoryRepository is bound to
      // SeriesLocalStore.
      val def77 = BeanDefinition(rootQualifier, ReactiveFilterCategoryRepository::class, null, def76, Kind.Factory)
      val factory67 = DefinitionRegistration.wrapAndSubscribe(def77, module)
      factory67.beanDefinition.secondaryTypes = factory67.beanDefinition.secondaryTypes + SeriesLocalStore::class
      module.saveMapping(indexKey(SeriesLocalStore::class,
          factory67.beanDefinition.qualifier, factory67.beanDefinition.scopeQualifier), factory67)
      val def80 = FragmentViewModelFactories(1)
      val def81 = BeanDefinition(rootQualifier, PerformanceStatisticsOptionsProvider::class, null, def80, Kind.Factory)
      // PerformanceStatisticsOptionsProvider is also served for PerformanceOptionsProvider, from
      // the app.schedule2 package.
      val factory71 = DefinitionRegistration.wrapAndSubscribe(def81, module)
      factory71.beanDefinition.secondaryTypes = factory71.beanDefinition.secondaryTypes + PerformanceOptionsProvider::class
      module.saveMapping(indexKey(PerformanceOptionsProvider::class,
          factory71.beanDefinition.qualifier, factory71.beanDefinition.scopeQualifier), factory71)
      // viewModelFactories holds the definition, and viewModelFactories2 holds the
      // FactoryInstanceFactory built from it.
      val viewModelFactories = ViewModelFactories(1)
      val def82 = BeanDefinition(rootQualifier, HistoryMerger::class, null, viewModelFactories, Kind.Factory)
      val viewModelFactories2 = FactoryInstanceFactory(def82)
      // HistoryMerger is a primary-only factory. Code that asks for it by a
      // supertype will not find them through this module.
      module.indexPrimaryType(viewModelFactories2)
      val contextServiceFactories = ContextServiceFactories(1)
      val def84 = BeanDefinition(rootQualifier, ReactiveHistoryRepository::class, null, contextServiceFactories, Kind.Factory)
      // ReactiveHistoryRepository is bound to InvoiceRepository, so a lookup of InvoiceRepository
      // reaches factory72.
      val factory72 = DefinitionRegistration.wrapAndSubscribe(def84, module)
      factory72.beanDefinition.secondaryTypes = factory72.beanDefinition.secondaryTypes + InvoiceRepository::class
      module.saveMapping(indexKey(InvoiceRepository::class,
          factory72.beanDefinition.qualifier, factory72.beanDefinition.scopeQualifier), factory72)
      // ServiceDefinitions3 is constructed again with a different argument: 2 here, and 1 for the
      // ReactiveVideoRepository singleton. The two are separate objects registered for different
      // primary types.
      val def85 = ServiceDefinitions3(2)
      val def86 = BeanDefinition(rootQualifier, PopularTrainingsHolder::class, null, def85, Kind.Factory)
      // PopularTrainingsHolder is primary-only and gives a new instance per lookup.
      // RemotePopularTrainingsRepository below carries the PopularTrainingsStore binding.
      val factory73 = FactoryInstanceFactory(def86)
      module.indexPrimaryType(factory73)
      val def87 = DetailsDefinitions(1)
      val def88 = BeanDefinition(rootQualifier, RemotePopularTrainingsRepository::class, null, def87, Kind.Factory)
      val factory75 = DefinitionRegistration.wrapAndSubscribe(def88, module)
      factory75.beanDefinition.secondaryTypes = factory75.beanDefinition.secondaryTypes + PopularTrainingsStore::class
      module.saveMapping(indexKey(PopularTrainingsStore::class,
          factory75.beanDefinition.qualifier, factory75.beanDefinition.scopeQualifier), factory75)
      val def89 = ScreenFactories(0)
      val def90 = BeanDefinition(rootQualifier, ReactiveRecentsRepository::class, null, def89, Kind.Factory)
      // ReactiveRecentsRepository is bound to EntryRepository. RecentsHolder below gets only its
      // primary-type index.
      val factory77 = DefinitionRegistration.wrapAndSubscribe(def90, module)
      factory77.beanDefinition.secondaryTypes = factory77.beanDefinition.secondaryTypes + EntryRepository::class
      module.saveMapping(indexKey(EntryRepository::class,
          factory77.beanDefinition.qualifier, factory77.beanDefinition.scopeQualifier), factory77)
      val def91 = ActivityDefinitions(1)
      val def92 = BeanDefinition(rootQualifier, RecentsHolder::class, null, def91, Kind.Factory)
      val factory78 = FactoryInstanceFactory(def92)
      module.indexPrimaryType(factory78)
      // This definition is another one read from an object property.
      // ReactiveFilterBraviVelRepository is then bound as ScreenGateway.
      val def97 = ActivityDefinitions2.filterBraviVelRepositoryDefinition
      val def98 = BeanDefinition(rootQualifier, ReactiveFilterBraviVelRepository::class, null, def97, Kind.Factory)
      val factory83 = DefinitionRegistration.wrapAndSubscribe(def98, module)
      factory83.beanDefinition.secondaryTypes = factory83.beanDefinition.secondaryTypes + ScreenGateway::class
      module.saveMapping(indexKey(ScreenGateway::class,
          factory83.beanDefinition.qualifier, factory83.beanDefinition.scopeQualifier), factory83)
      val def99 = ContextAndRepositoryDefinitions.workoutRepositoryDefinition
      val def100 = BeanDefinition(rootQualifier, ReactiveWorkoutRepository::class, null, def99, Kind.Factory)
      val factory85 = DefinitionRegistration.wrapAndSubscribe(def100, module)
      // TrainingWorkoutRepository is an alias, so this key uses
      // app.training.repository2.WorkoutRepository. A lookup of that class with no qualifier
      // reaches ReactiveWorkoutRepository.
      factory85.beanDefinition.secondaryTypes = factory85.beanDefinition.secondaryTypes + TrainingWorkoutRepository::class
      module.saveMapping(indexKey(TrainingWorkoutRepository::class,
          factory85.beanDefinition.qualifier, factory85.beanDefinition.scopeQualifier), factory85)
      val def101 = SaverDefinitions(2)
      val def102 = BeanDefinition(rootQualifier, DelegatingSyncHandler::class, null, def101, Kind.Factory)
      val factory87 = DefinitionRegistration.wrapAndSubscribe(def102, module)
      // DelegatingSyncHandler is bound to EventHandler, so lookups of EventHandler run the
      // SaverDefinitions definition.
      factory87.beanDefinition.secondaryTypes = factory87.beanDefinition.secondaryTypes + EventHandler::class
      module.saveMapping(indexKey(EventHandler::class,
          factory87.beanDefinition.qualifier, factory87.beanDefinition.scopeQualifier), factory87)
      val def103 = ModuleFactoryLambda(2)
      val def104 = BeanDefinition(rootQualifier, AppVersionConfig::class, null, def103, Kind.Factory)
      val factory89 = DefinitionRegistration.wrapAndSubscribe(def104, module)
      // AppVersionConfig is bound to FilterSourceProvider. This is the last binding the branch
      // adds.
      factory89.beanDefinition.secondaryTypes = factory89.beanDefinition.secondaryTypes + FilterSourceProvider::class
      module.saveMapping(indexKey(FilterSourceProvider::class,
          factory89.beanDefinition.qualifier, factory89.beanDefinition.scopeQualifier), factory89)
      // The registration branch ends with Unit. invoke therefore returns Unit for every index, and
      // the caller only uses the side effects on the module.
      Unit
    }
  }
}

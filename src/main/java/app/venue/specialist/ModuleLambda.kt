/*
 * Runs one of five small actions on a single untyped argument, chosen by the fixed case number ci:
 * it calls a String callback, builds a content transition, triggers filter navigation, shows a
 * workout overview, or (case 2) fills a Koin Module with bean definitions. The module case writes
 * straight into Koin's internal structures (mappings, eagerInstances, indexPrimaryType,
 * _createdAtStart), which is why the file suppresses visibility errors and opts into
 * KoinInternalApi. Each registration builds a root-scope BeanDefinition and wraps it in an
 * instance factory. It then indexes the factory under its class and, for most blocks, also under
 * one or more secondary types that point at the same factory. A last pass indexes every distinct
 * factory in the module under its primary class. Every branch casts param without checking it
 * first, so the caller must pass the type its ci expects.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.venue.specialist

import android.content.ContentResolver
import android.content.SharedPreferences
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey
import org.koin.core.registry.ScopeRegistry
import androidx.compose.animation.AnimatedContentTransitionScope
import app.tracking2.TrackingIdStore
import app.calendar.CalendarEventStore
import app.calendar.CalendarEvents
import app.schedule.ClassScheduleStore
import app.data.store2.SettingsStore
import app.delegate.DelegateSource
import org.koin.core.module.Module
import local.user.CleanerProvider
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.fitness.FitnessOptions
import app.di3.ServiceDefinitions4
import app.di3.ServiceDefinitions2
import app.di3.PreferencesDefinition
import app.di3.FactoryDefinitions2
import app.di3.FactoryDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.di3.ActivityDefinitions
import app.di3.NativeLibraryInfoAdapter
import app.di3.CalendarEventsLambda
import app.di3.ContentResolverDefinition
import app.di3.ContextDefinitions
import app.di3.ContextDefinitions2
import app.di3.ContextDefinitions3
import app.di3.ContextDefinitions4
import app.di3.ContextServiceFactories
import app.di3.DataDefinitions2
import app.di3.ScreenFactories
import app.di3.SharedPreferencesDefinition
import app.di6.ExploreEventHandler
import app.events.SimpleListener
import app.exercise.session.ExerciseStatusStore
import app.filter.category.FilterState
import fe.FilterLessonStore
import app.filter5.FilterNavigator
import app.flag.ToggleFlag
import app.flag2.CounterStore
import app.flag2.FlagSource
import app.flag3.PrefsCounterFlagDataStore
import app.flag3.PrefsFlagDataStore
import app.flow3.StateFlowAdapter
import app.invoice.store.InvoiceRepositoryImpl
import app.logout.LogoutHook
import app.modules.ModuleRegistry
import app.newfeatures.NewFeaturesSource
import app.page.ChartTransitionLambda
import app.page.FitnessScopesLambda
import app.push.PushTokenStore
import app.qrcode.QrCodeCache
import app.recents.data.RecentsStore
import app.resources.RawResourceLoader
import schedule.ScheduleLocalSource
import app.schedule.local.MemoryScheduleDataStore
import app.session4.SessionControl
import app.store.MapStore
import store.ListStore
import app.store2.StateStoreProxy
import token.TokenStore
import app.training.favorite.FavoriteTrainingStore
import app.training.repository.TrainingRepository
import app.ui.modifier.fadeSizeTransform
import app.workout.functions.SeriesStateStore
import app.workout.overview.WorkoutOverviewView
import workout2.WorkoutStore
import app.workout2.SessionRequests
import app.workout2.WorkoutSessionCache
import app.workout2.WorkoutSessionSynchronizerDataStore
import org.koin.core.qualifier.StringQualifier
import data.friendship.FriendshipDataSource
import data.performance.PerformanceSource
import data.jaldania.ProgramCache
import favorites2.FavoritesStore
import feature.FeatureFeedbackCache
import explore.series.feature.FeatureFormStore
import kotlin.reflect.KClass
import permissions.ConsentStore
import preferences.store.EncryptedPreferencesFactory
import cyrozo.PopularTrainingsSource
import state.StateHolderAdapter
import sync.SyncHandler
import trainingdata.TrainingRepositoryImpl
import training.history.HistoryStore

/** Single-argument function whose behaviour is selected by [ci]. */
@OptIn(KoinInternalApi::class)
class ModuleLambda(val ci: Int            // selects which case invoke runs
) : Function1<Any?, Any> {

    /**
     * Returns Unit in every branch except case 1, which returns whatever fadeSizeTransform builds;
     * the declared Any return type is what lets one class serve both as a Unit callback and as a
     * value-producing lambda.
     */
    override fun invoke(param: Any?): Any {
        // ci is fixed when the object is built, so an instance always runs the same branch; any
        // value outside 0 to 3, negative values included, falls through to else and must receive a
        // WorkoutOverviewView.
        when (ci) {
            0 -> {
// At runtime this cast only checks that param is a Function1, because the String and Unit type
// arguments are erased; a function expecting another parameter type passes the cast and fails only
// inside the call on the next line.
var arg0 = param as (String) -> Unit
// The fixed string "venue" is the only argument ever passed; anything the callback returns is
// ignored, and this branch returns Unit.
arg0("venue")

                    return Unit
            }
            1 -> {
                // The star projection lets this branch accept a transition scope of any
                // target-state type; a non-scope argument throws ClassCastException here.
                val clickedApp = param as AnimatedContentTransitionScope<*>

                    // The transition built here is the only value other than Unit that invoke
                    // hands back to its caller.
                    return clickedApp.fadeSizeTransform()
            }
            2 -> {
                // Everything below only records definitions on this one Module; no instance is
                // created here, because a definition lambda runs only when Koin later builds the
                // instance, or at start for queued singletons.
                val receiver = param as Module

                    // Registers the bean definitions; singletons are also queued
                    // for eager creation when the module creates at start.
                    // Content resolver
                    receiver.apply {
                        // Factory definitions go through wrapAndSubscribe, which keys them by their
                        // class, and are never added to eagerInstances, whatever createdAtStart says.
                        val dd1 = NativeLibraryInfoAdapter.wrapAndSubscribe(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ContentResolver::class, null,
                                ContentResolverDefinition.contentResolverDefinition, Kind.Factory
                            ), this
                        )
                        // The secondary key is the primary class itself, so with a null qualifier
                        // it produces the same index key the primary entry uses, and the write
                        // below stores dd1 under that key.
                        val key2 = ContentResolver::class
                        val def2 = dd1.beanDefinition
                        // List plus element builds a new list, so secondaryTypes is replaced
                        // rather than changed in place; starting from an empty list the result is
                        // just [ContentResolver].
                        def2.secondaryTypes = def2.secondaryTypes + key2
                        // Assigning into mappings silently overwrites any factory already stored
                        // under the same key, so the last write for a key decides what a lookup of
                        // that type returns.
                        mappings[indexKey(key2, def2.qualifier, def2.scopeQualifier)] = dd1
                    }

                    // Shared preferences (OAuth)
                    receiver.apply {
                        // Singletons go through SingleInstanceFactory. Its result, not the raw BeanDefinition, is
                        // what gets queued and registered.
                        val dd2 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, SharedPreferences::class,
                                StringQualifier("OAuthTokenPrefs"),
                                SharedPreferencesDefinition.sharedPreferencesDefinition, Kind.Singleton
                            )
                        )
                        // _createdAtStart is the module's own flag, read separately in every
                        // singleton block; when it is false, nothing is queued and each singleton
                        // is built lazily on its first lookup.
                        if (_createdAtStart) eagerInstances.add(dd2)
                        // indexPrimaryType stores dd2 under the key made from SharedPreferences,
                        // the OAuthTokenPrefs qualifier and the root scope; the qualifier is the
                        // only part that keeps the three SharedPreferences singletons in this case
                        // from overwriting one another.
                        indexPrimaryType(dd2)
                        val key3 = SharedPreferences::class
                        val def3 = dd2.beanDefinition
                        def3.secondaryTypes = def3.secondaryTypes + key3
                        // This is the same key indexPrimaryType has just written, so the entry is
                        // rewritten with dd2 itself; the visible effect of these lines is
                        // SharedPreferences being recorded in the definition's secondaryTypes.
                        mappings[indexKey(key3, def3.qualifier, def3.scopeQualifier)] = dd2
                    }

                    // Shared preferences (FCM)
                    receiver.apply {
                        // This second SharedPreferences singleton differs from the first only in
                        // its FCMTokenPrefs qualifier; the TokenStore definition below asks for
                        // exactly this qualifier, so renaming it here breaks that lookup when
                        // TokenStore is created.
                        val dd3 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, SharedPreferences::class,
                                StringQualifier("FCMTokenPrefs"),
                                PreferencesDefinition(), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd3)
                        indexPrimaryType(dd3)
                        val key4 = SharedPreferences::class
                        val def4 = dd3.beanDefinition
                        def4.secondaryTypes = def4.secondaryTypes + key4
                        mappings[indexKey(key4, def4.qualifier, def4.scopeQualifier)] = dd3
                    }

                    // Shared preferences (Tracking)
                    receiver.apply {
                        // This is the same SharedPreferences pattern, with ChartTransitionLambda.
                        val dd4 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, SharedPreferences::class,
                                StringQualifier("TrackingPrefs"),
                                ChartTransitionLambda(), Kind.Singleton
                            )
                        )
                        // None of the three SharedPreferences blocks writes an unqualified key, so
                        // a plain request for SharedPreferences with no qualifier matches none of
                        // them.
                        if (_createdAtStart) eagerInstances.add(dd4)
                        indexPrimaryType(dd4)
                        val key5 = SharedPreferences::class
                        val def5 = dd4.beanDefinition
                        def5.secondaryTypes = def5.secondaryTypes + key5
                        mappings[indexKey(key5, def5.qualifier, def5.scopeQualifier)] = dd4
                    }

                    // FitnessOptions is the primary class, but the extra mapping is made under
                    // GoogleSignInOptionsExtension, so a lookup of the extension type resolves
                    // through dd5's factory.
                    receiver.apply {
                        // This is a factory like ContentResolver, so it is not queued for eager
                        // creation. It is bound to the sign-in extension the permission checks read.
                        val dd5 = NativeLibraryInfoAdapter.wrapAndSubscribe(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, FitnessOptions::class, null,
                                FitnessScopesLambda(), Kind.Factory
                            ), this
                        )
                        // Only the extension interface is added here; FitnessOptions itself gets
                        // its entry from the indexing pass at the end of this case.
                        val key6 = GoogleSignInOptionsExtension::class
                        val def6 = dd5.beanDefinition
                        def6.secondaryTypes = def6.secondaryTypes + key6
                        mappings[indexKey(key6, def6.qualifier, def6.scopeQualifier)] = dd5
                    }

                    // Bound to two secondary types at once
                    receiver.apply {
                        val dd7 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, DelegateSource::class, null,
                                FactoryDefinitions2(3), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd7)
                        // Both extra types map to dd7, and so does DelegateSource itself.
                        indexPrimaryType(dd7)
                        // Both extra types point at one SingleInstanceFactory, so once it is
                        // created, TrackingIdStore and LogoutHook lookups return the very instance
                        // a DelegateSource lookup returns.
                        val extra8 = arrayOf(TrackingIdStore::class, LogoutHook::class)
                        val def8 = dd7.beanDefinition
                        val existing8 = def8.secondaryTypes
                        // The capacity fits the merge exactly: with a fresh definition holding no
                        // secondary types it is 0 + 2 = 2, and the list ends as [TrackingIdStore,
                        // LogoutHook].
                        val merged8 = ArrayList<KClass<*>>(existing8.size + extra8.size)
                        merged8.addAll(existing8)
                        merged8.addAll(extra8)
                        // The merged list replaces secondaryTypes as a whole, as the single-type
                        // blocks do with their plus expressions.
                        def8.secondaryTypes = merged8
                        // Each extra type gets its own key built with DelegateSource's qualifier
                        // (null) and the root scope, so the loop writes exactly two entries, both
                        // pointing at dd7.
                        for (k8 in extra8) {
                            mappings[indexKey(k8, def8.qualifier, def8.scopeQualifier)] = dd7
                        }
                    }

                    receiver.apply {
                        // Each get() takes its type from the matching ModuleRegistry constructor
                        // parameter and is resolved only when the singleton is first built; a
                        // parameter type with no definition makes that creation fail, not this
                        // registration.
                        val dd9 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ModuleRegistry::class, null,
                                { ModuleRegistry(get(), get(), get(), get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd9)
                        indexPrimaryType(dd9)
                        // Each block is keyed by the class named in the BeanDefinition and by its
                        // secondary type. For example, this one is also keyed by CleanerProvider.
                        val key10 = CleanerProvider::class
                        val def10 = dd9.beanDefinition
                        def10.secondaryTypes = def10.secondaryTypes + key10
                        mappings[indexKey(key10, def10.qualifier, def10.scopeQualifier)] = dd9
                    }

                    receiver.apply {
                        // ExerciseStatusStore gets no secondary type, so this block reaches
                        // mappings only through indexPrimaryType, and the final pass writes the
                        // same entry again.
                        val dd11 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ExerciseStatusStore::class, null,
                                FactoryDefinitions.exerciseStatusStoreDefinition, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd11)
                        indexPrimaryType(dd11)
                    }

                    receiver.apply {
                        // A FeatureFeedbackCache lookup gets this same FeatureFormStore singleton,
                        // so both names share one object and any state it holds.
                        val dd13 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, FeatureFormStore::class, null,
                                { FeatureFormStore(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd13)
                        indexPrimaryType(dd13)
                        val key14 = FeatureFeedbackCache::class
                        val def14 = dd13.beanDefinition
                        def14.secondaryTypes = def14.secondaryTypes + key14
                        mappings[indexKey(key14, def14.qualifier, def14.scopeQualifier)] = dd13
                    }

                    // Feature flags (counter)
                    receiver.apply {
                        // Code that injects CounterStore gets this PrefsCounterFlagDataStore
                        // singleton; swapping the implementation means changing both the class in
                        // the BeanDefinition and this binding.
                        val dd15 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, PrefsCounterFlagDataStore::class, null,
                                ServiceDefinitions4(3), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd15)
                        indexPrimaryType(dd15)
                        val key16 = CounterStore::class
                        val def16 = dd15.beanDefinition
                        def16.secondaryTypes = def16.secondaryTypes + key16
                        mappings[indexKey(key16, def16.qualifier, def16.scopeQualifier)] = dd15
                    }

                    // Feature flags
                    receiver.apply {
                        // The two get() calls resolve the PrefsFlagDataStore constructor
                        // parameters by their declared types at first creation; FlagSource lookups
                        // then share that singleton.
                        val dd17 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, PrefsFlagDataStore::class, null,
                                { PrefsFlagDataStore(get(), get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd17)
                        indexPrimaryType(dd17)
                        val key18 = FlagSource::class
                        val def18 = dd17.beanDefinition
                        def18.secondaryTypes = def18.secondaryTypes + key18
                        mappings[indexKey(key18, def18.qualifier, def18.scopeQualifier)] = dd17
                    }

                    receiver.apply {
                        // Because mappings is written directly, a second definition for
                        // FriendshipDataSource in this module would replace this binding, or be
                        // replaced by it, depending on which write runs last, and no error is
                        // raised.
                        val dd19 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ExploreEventHandler::class, null,
                                { ExploreEventHandler(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd19)
                        indexPrimaryType(dd19)
                        val key20 = FriendshipDataSource::class
                        val def20 = dd19.beanDefinition
                        def20.secondaryTypes = def20.secondaryTypes + key20
                        mappings[indexKey(key20, def20.qualifier, def20.scopeQualifier)] = dd19
                    }

                    receiver.apply {
                        // FavoritesStore is built with one dependency resolved by type, and
                        // ProgramCache lookups share the resulting singleton.
                        val dd21 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, FavoritesStore::class, null,
                                { FavoritesStore(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd21)
                        indexPrimaryType(dd21)
                        val key22 = ProgramCache::class
                        val def22 = dd21.beanDefinition
                        def22.secondaryTypes = def22.secondaryTypes + key22
                        mappings[indexKey(key22, def22.qualifier, def22.scopeQualifier)] = dd21
                    }


                    receiver.apply {
                        // RawResourceLoader is built from two dependencies resolved by type and is
                        // returned for NewFeaturesSource lookups too.
                        val dd25 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, RawResourceLoader::class, null,
                                { RawResourceLoader(get(), get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd25)
                        indexPrimaryType(dd25)
                        val key26 = NewFeaturesSource::class
                        val def26 = dd25.beanDefinition
                        def26.secondaryTypes = def26.secondaryTypes + key26
                        mappings[indexKey(key26, def26.qualifier, def26.scopeQualifier)] = dd25
                    }

                    receiver.apply {
                        // secondaryTypes is a list of KClass<*>, so nothing at compile time checks
                        // that InvoiceRepositoryImpl really is a PerformanceSource; if it is not,
                        // the mismatch shows up only when a PerformanceSource lookup casts the
                        // instance.
                        val dd46 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, InvoiceRepositoryImpl::class, null,
                                { InvoiceRepositoryImpl(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd46)
                        indexPrimaryType(dd46)
                        val key47 = PerformanceSource::class
                        val def47 = dd46.beanDefinition
                        def47.secondaryTypes = def47.secondaryTypes + key47
                        mappings[indexKey(key47, def47.qualifier, def47.scopeQualifier)] = dd46
                    }

                    receiver.apply {
                        // ConsentStore also answers SessionControl lookups, so both names share
                        // one singleton.
                        val dd27 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ConsentStore::class, null,
                                { ConsentStore(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd27)
                        indexPrimaryType(dd27)
                        val key28 = SessionControl::class
                        val def28 = dd27.beanDefinition
                        def28.secondaryTypes = def28.secondaryTypes + key28
                        mappings[indexKey(key28, def28.qualifier, def28.scopeQualifier)] = dd27
                    }

                    // Token storage
                    receiver.apply {
                        // StringQualifier("FCMTokenPrefs") selects the FCM preferences singleton
                        // registered above; the string must match that qualifier exactly, because
                        // the lookup key is built from it.
                        val dd29 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, TokenStore::class, null,
                                { TokenStore(get(StringQualifier("FCMTokenPrefs"))) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd29)
                        indexPrimaryType(dd29)
                        // PushTokenStore lookups get this same TokenStore singleton.
                        val key30 = PushTokenStore::class
                        val def30 = dd29.beanDefinition
                        def30.secondaryTypes = def30.secondaryTypes + key30
                        mappings[indexKey(key30, def30.qualifier, def30.scopeQualifier)] = dd29
                    }

                    receiver.apply {
                        // The instance comes from the definition object ContextServiceFactories(3)
                        // rather than a local lambda, and QrCodeCache lookups share it.
                        val dd31 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, MapStore::class, null,
                                ContextServiceFactories(3), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd31)
                        indexPrimaryType(dd31)
                        val key32 = QrCodeCache::class
                        val def32 = dd31.beanDefinition
                        def32.secondaryTypes = def32.secondaryTypes + key32
                        mappings[indexKey(key32, def32.qualifier, def32.scopeQualifier)] = dd31
                    }

                    receiver.apply {
                        // Consumers of ScheduleLocalSource get this MemoryScheduleDataStore, so
                        // they all share one instance.
                        val dd33 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, MemoryScheduleDataStore::class, null,
                                { MemoryScheduleDataStore(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd33)
                        indexPrimaryType(dd33)
                        val key34 = ScheduleLocalSource::class
                        val def34 = dd33.beanDefinition
                        def34.secondaryTypes = def34.secondaryTypes + key34
                        mappings[indexKey(key34, def34.qualifier, def34.scopeQualifier)] = dd33
                    }

                    // No secondary types: only queued for eager creation
                    receiver.apply {
                        val dd35 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, EncryptedPreferencesFactory::class, null,
                                { EncryptedPreferencesFactory(get()) }, Kind.Singleton
                            )
                        )
                        // Even with no secondary type, queueing still depends on the module flag,
                        // exactly as in every other singleton block.
                        if (_createdAtStart) eagerInstances.add(dd35)
                        indexPrimaryType(dd35)
                    }

                    receiver.apply {
                        // StateStoreProxy is built by ScreenFactories(2) and also answers
                        // SeriesStateStore lookups.
                        val dd36 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, StateStoreProxy::class, null,
                                ScreenFactories(2), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd36)
                        indexPrimaryType(dd36)
                        val key37 = SeriesStateStore::class
                        val def37 = dd36.beanDefinition
                        def37.secondaryTypes = def37.secondaryTypes + key37
                        mappings[indexKey(key37, def37.qualifier, def37.scopeQualifier)] = dd36
                    }

                    receiver.apply {
                        // ClassScheduleStore also answers FilterState lookups, so code asking for
                        // either gets the same object.
                        val dd38 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ClassScheduleStore::class, null,
                                ActivityDefinitions(3), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd38)
                        indexPrimaryType(dd38)
                        val key39 = FilterState::class
                        val def39 = dd38.beanDefinition
                        def39.secondaryTypes = def39.secondaryTypes + key39
                        mappings[indexKey(key39, def39.qualifier, def39.scopeQualifier)] = dd38
                    }


                    receiver.apply {
                        // TrainingRepositoryImpl is bound to FavoriteTrainingStore here, while
                        // TrainingRepository is registered below as a separate singleton, so the
                        // two classes get separate instances.
                        val dd42 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, TrainingRepositoryImpl::class, null,
                                { TrainingRepositoryImpl(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd42)
                        indexPrimaryType(dd42)
                        val key43 = FavoriteTrainingStore::class
                        val def43 = dd42.beanDefinition
                        def43.secondaryTypes = def43.secondaryTypes + key43
                        mappings[indexKey(key43, def43.qualifier, def43.scopeQualifier)] = dd42
                    }

                    receiver.apply {
                        // StateHolderAdapter comes from a shared definition value on
                        // ServiceDefinitions2, and HistoryStore lookups reach the same singleton.
                        val dd44 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, StateHolderAdapter::class, null,
                                ServiceDefinitions2.stateHolderAdapterDefinition, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd44)
                        indexPrimaryType(dd44)
                        val key45 = HistoryStore::class
                        val def45 = dd44.beanDefinition
                        def45.secondaryTypes = def45.secondaryTypes + key45
                        mappings[indexKey(key45, def45.qualifier, def45.scopeQualifier)] = dd44
                    }

                    receiver.apply {
                        // ToggleFlag is built by ContextDefinitions2(3) and is bound to
                        // SimpleListener.
                        val dd48 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ToggleFlag::class, null,
                                ContextDefinitions2(3), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd48)
                        indexPrimaryType(dd48)
                        val key49 = SimpleListener::class
                        val def49 = dd48.beanDefinition
                        def49.secondaryTypes = def49.secondaryTypes + key49
                        // def49b is the same beanDefinition object as def49, read a second time,
                        // so the qualifier and scope in this key match those of the primary entry.
                        val def49b = dd48.beanDefinition
                        mappings[indexKey(key49, def49b.qualifier, def49b.scopeQualifier)] = dd48
                    }

                    receiver.apply {
                        // TrainingRepository is built with one dependency resolved by type and
                        // also serves PopularTrainingsSource lookups.
                        val dd50 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, TrainingRepository::class, null,
                                { TrainingRepository(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd50)
                        indexPrimaryType(dd50)
                        val key51 = PopularTrainingsSource::class
                        val def51 = dd50.beanDefinition
                        def51.secondaryTypes = def51.secondaryTypes + key51
                        val def51b = dd50.beanDefinition
                        mappings[indexKey(key51, def51b.qualifier, def51b.scopeQualifier)] = dd50
                    }

                    receiver.apply {
                        // StateFlowAdapter also answers RecentsStore lookups, with one shared
                        // instance.
                        val dd52 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, StateFlowAdapter::class, null,
                                ContextDefinitions3(3), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd52)
                        indexPrimaryType(dd52)
                        val key53 = RecentsStore::class
                        val def53 = dd52.beanDefinition
                        def53.secondaryTypes = def53.secondaryTypes + key53
                        val def53b = dd52.beanDefinition
                        mappings[indexKey(key53, def53b.qualifier, def53b.scopeQualifier)] = dd52
                    }

                    receiver.apply {
                        // ListStore also answers FilterLessonStore lookups, with one shared
                        // instance.
                        val dd54 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ListStore::class, null,
                                { ListStore(get()) }, Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd54)
                        indexPrimaryType(dd54)
                        val key55 = FilterLessonStore::class
                        val def55 = dd54.beanDefinition
                        def55.secondaryTypes = def55.secondaryTypes + key55
                        val def55b = dd54.beanDefinition
                        mappings[indexKey(key55, def55b.qualifier, def55b.scopeQualifier)] = dd54
                    }

                    receiver.apply {
                        // WorkoutSessionCache is reached as WorkoutStore too, so both names share
                        // its state.
                        val dd56 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, WorkoutSessionCache::class, null,
                                ContextDefinitions4(3), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd56)
                        indexPrimaryType(dd56)
                        val key57 = WorkoutStore::class
                        val def57 = dd56.beanDefinition
                        def57.secondaryTypes = def57.secondaryTypes + key57
                        val def57b = dd56.beanDefinition
                        mappings[indexKey(key57, def57b.qualifier, def57b.scopeQualifier)] = dd56
                    }

                    receiver.apply {
                        // WorkoutSessionSynchronizerDataStore is also reached as SyncHandler; it
                        // is the last singleton registered in this case.
                        val dd58 = SingleInstanceFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, WorkoutSessionSynchronizerDataStore::class, null,
                                ContextDefinitions(3), Kind.Singleton
                            )
                        )
                        if (_createdAtStart) eagerInstances.add(dd58)
                        indexPrimaryType(dd58)
                        val key59 = SyncHandler::class
                        val def59 = dd58.beanDefinition
                        def59.secondaryTypes = def59.secondaryTypes + key59
                        val def59b = dd58.beanDefinition
                        mappings[indexKey(key59, def59b.qualifier, def59b.scopeQualifier)] = dd58
                    }

                    // CalendarEvents factory
                    receiver.apply {
                        // Unlike the other factories, this definition skips wrapAndSubscribe and
                        // gets no secondary type; it is wrapped directly in a
                        // FactoryInstanceFactory.
                        val dd60 = BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, CalendarEvents::class, null,
                            CalendarEventsLambda(2), Kind.Factory
                        )
                        // A FactoryInstanceFactory builds a new CalendarEvents on every lookup,
                        // and since it is not a singleton this block never touches eagerInstances.
                        indexPrimaryType(FactoryInstanceFactory(dd60))
                    }

                    // Calendar event store
                    receiver.apply {
                        // CalendarEventStore goes through wrapAndSubscribe like the other wrapped
                        // factories, and SettingsStore lookups are sent to the same factory.
                        val dd61 = NativeLibraryInfoAdapter.wrapAndSubscribe(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, CalendarEventStore::class, null,
                                DataDefinitions2(3), Kind.Factory
                            ), this
                        )
                        val key62 = SettingsStore::class
                        val def62 = dd61.beanDefinition
                        def62.secondaryTypes = def62.secondaryTypes + key62
                        val def62b = dd61.beanDefinition
                        mappings[indexKey(key62, def62b.qualifier, def62b.scopeQualifier)] = dd61
                    }

                    // SessionRequests factory
                    receiver.apply {
                        // SessionRequests has no dependencies, so each lookup simply calls its
                        // no-argument constructor and gets a new object.
                        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SessionRequests::class, null,
                            { SessionRequests() }, Kind.Factory
                        )))
                    }

                // Each definition is also found under its own class, as Koin's single and factory
                // keep it besides the types bound above.
                receiver.mappings.values.distinct().forEach { receiver.indexPrimaryType(it) }

                // This is reached only after every block and the final indexing pass have written
                // to the module; in that pass, distinct() first copies the values into a new list,
                // so the writes indexPrimaryType makes to mappings happen outside the iteration
                // over the live view.
                return Unit
            }
            3 -> {
// This branch only triggers navigation; anything navigateToResults returns is dropped.
var arg2 = param as FilterNavigator
arg2.navigateToResults()

                    return Unit
            }
            else -> {
                // The bound reference built on the next line is invoked at once, which has the
                // same effect as calling showContent() directly.
                val overviewView = param as WorkoutOverviewView
(overviewView::showContent)()
                    return Unit
            }
        }
    }

}

package app.classes.details

import androidx.compose.animation.ExitTransition
import ui.dialogs.CoroutineDialogUtils
import io.ktor.client.HttpClient as RetrofitClient
import app.di3.ModuleFactories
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
import app.di3.LessonHelperDefinitions
import app.di3.MuscleImagesDefinitions
import app.di3.PerformanceDefinitions
import app.di3.ActivityDependencyFactory
import app.di3.WorkoutOverviewDependencyFactory
import app.di3.MixedDependencyFactory
import app.di3.WidgetWorkerDependencyFactory
import app.di3.HistoryDefinitions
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
import app.di3.FavoritesFragmentFactories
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
import remote.awards.AwardMappersKt
import remote.awards.AwardsServiceImpl
import remote.RemoteSource
import app.remote.categories.CategoriesServiceImpl
import app.remote.categories.CategoryMapper
import app.recents.api.RecentsSource
import feature.remote.FeatureTypeMapping
import feature.remote.FeatureServiceImpl
import billing.ProductRepository
import app.analytics2.NoOpAnalyticsTracker
import app.analytics2.SplashViewModel
import app.bridge.AnalyticsTracker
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
import app.lesson.mapping.LessonMapperHelper
import app.lesson.mapping.LessonServiceImpl
import search.SearchApi
import app.workout.UserStore
import app.workout.WorkoutMapper
import app.workout.WorkoutServiceImpl
import app.api.HttpClientFactory
import app.api.VenueApi
import app.api.BookingApi
import app.api.DashboardApi
import app.api.WorkoutApi
import app.api.AuthApi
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
import app.newfeatures.api.FeatureSource
import app.support.HttpInterceptor
import app.support.NoOpImpl
import video.AuthInterceptor
import video.BraviVelMapper
import video.VideoServiceImpl
import video.VideoConstants
import history3.ResponseMappers
import history3.HistoryServiceImpl
import app.mapping.Converter
import membership.user.Contract
import membership.user.ContractStatus
import app.ui.compose.KoinFactoryLambda
import evribex.FriendActionListener
import debug.ActionSink
import oauth.OAuthService
import oauth.OAuthInterceptor
import authorization.OAuthConfig
import authorization.OAuthRepository
import user.UserViewModel
import user.UserRepository
import screen.ScreenViewModel
import screen.ScreenRepository
import subscription.SubscriptionSource
import subscription.SubscriptionRepository
import height.HeightCallbackImpl
import lessons.LessonMapperDefinitions
import lessons.LessonServiceDefinitions

/**
 * Several one-argument callbacks sharing one class; [kind] selects which body runs.
 */
class ModuleDispatcher(private val kind: Int) : Function1<Any?, Any> {
    /**
     * Callers pick the body through kind: 0 returns Unit, 1 returns a Boolean, 2 runs the
     * declarations below and returns Unit, 3 and 4 call into the argument and return Unit, and any
     * other value returns ExitTransition.None without reading arg. Each numbered branch casts arg
     * to one fixed type, so a null or wrongly typed argument throws instead of being skipped.
     */
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> Unit
        1 -> {
            // Throws when arg is null or is not a Contract.
            val contract = arg as Contract
            val status = contract.status
            // True only for Current and NotStarted; any other status yields false.
            status == ContractStatus.Current || status == ContractStatus.NotStarted
        }
        4 -> {
            val browser = arg as FriendActionListener
            // Whatever onInviteClick returns is dropped, and this branch always answers Unit.
            browser.onInviteClick()
            Unit
        }
        3 -> {
            val invalidation = arg as ActionSink
            // Whatever flush returns is dropped, and this branch always answers Unit.
            invalidation.flush()
            Unit
        }
        2 -> {
            // Declares the module's clients, mappers and services, binding each implementation to its interface
            val declare = arg as Rm.a_2
            // One CoroutineDialogUtils instance is passed to the lambdas of the first three
            // definitions, so they all receive the same object rather than one each.
            val annotations = CoroutineDialogUtils()
            // This definition and the next one both declare RetrofitClient and differ only in the
            // qualifier string passed to Tm.b_2. They are the only Singleton definitions in this
            // block; every later one uses Om.c_2.Factory.
            val activityDef = Om.a_2(
                Um.b_2.e,
                RetrofitClient::class,
                Tm.b_2("BasicKtorClient"),
                ServiceFactoryDefinition(annotations),
                Om.c_2.Singleton
            )
            val activityFactory = androidx.camera.core.processing.o_2.a(activityDef, declare)
            // Created eagerly when the module starts
            (declare.c as HashSet<Any?>).add(activityFactory)
            // Lines from here to the declare.d call give the definition a second class. j0 and
            // Nh.a_2.d receive the same class, and every pair in this block keeps those two
            // arguments equal. Here that class is RetrofitClient itself, so the qualified
            // definition is registered again under its own type.
            val activityEntry = activityFactory.a
            activityEntry.f = o7.B_2.j0(activityEntry.f, RetrofitClient::class)
            declare.d(Nh.a_2.d(RetrofitClient::class, activityEntry.c, activityEntry.a_5), activityFactory)
            val fragmentDef = Om.a_2(
                Um.b_2.e,
                RetrofitClient::class,
                Tm.b_2("OAuthRetrofit"),
                SingleDefinitionWithContext(annotations),
                Om.c_2.Singleton
            )
            val fragmentFactory = androidx.camera.core.processing.o_2.a(fragmentDef, declare)
            (declare.c as HashSet<Any?>).add(fragmentFactory)
            val fragmentEntry = fragmentFactory.a
            fragmentEntry.f = o7.B_2.j0(fragmentEntry.f, RetrofitClient::class)
            declare.d(Nh.a_2.d(RetrofitClient::class, fragmentEntry.c, fragmentEntry.a_5), fragmentFactory)
            // ApiConfig is declared with no qualifier, and the class passed to j0 and Nh.a_2.d
            // below is ApiConfig again, not a different type.
            val apiDef = Om.a_2(
                Um.b_2.e, ApiConfig::class, null, EmptyFactoryDefinition(annotations), Om.c_2.Factory
            )
            val apiFactory = ModuleFactories.declareFactory(apiDef, declare)
            val apiEntry = apiFactory.a
            apiEntry.f = o7.B_2.j0(apiEntry.f, ApiConfig::class)
            declare.d(Nh.a_2.d(ApiConfig::class, apiEntry.c, apiEntry.a_5), apiFactory)
            // The declared class is AuthConfigImpl, while the class passed to j0 and Nh.a_2.d
            // below is AuthConfig. The same split between the declared class and the second class
            // holds for every later entry that has the j0 step.
            val authDef = Om.a_2(
                Um.b_2.e, AuthConfigImpl::class, null, FactoryDefinition(5), Om.c_2.Factory
            )
            val authFactory = ModuleFactories.declareFactory(authDef, declare)
            val authEntry = authFactory.a
            authEntry.f = o7.B_2.j0(authEntry.f, AuthConfig::class)
            declare.d(Nh.a_2.d(AuthConfig::class, authEntry.c, authEntry.a_5), authFactory)
            val mixedDef = Om.a_2(
                Um.b_2.e, AwardMappersKt::class, null,
                ModuleDefinitions(6), Om.c_2.Factory
            )
            // A definition handed straight to declare.b, with no j0 and Nh.a_2.d step after it, is
            // added only under its declared class. AwardMappersKt, CategoryMapper and the other
            // mappers below follow this shorter form.
            declare.b(Pm.a_2(mixedDef, 0))
            val awardsDef = Om.a_2(
                Um.b_2.e, AwardsServiceImpl::class, null,
                ModuleFactoryLambda(6), Om.c_2.Factory
            )
            val awardsFactory = ModuleFactories.declareFactory(awardsDef, declare)
            val awardsEntry = awardsFactory.a
            awardsEntry.f = o7.B_2.j0(awardsEntry.f, RemoteSource::class)
            declare.d(Nh.a_2.d(RemoteSource::class, awardsEntry.c, awardsEntry.a_5), awardsFactory)
            val categoriesDef = Om.a_2(
                Um.b_2.e, CategoriesServiceImpl::class, null,
                FragmentDefinitions(4), Om.c_2.Factory
            )
            val categoriesFactory = ModuleFactories.declareFactory(categoriesDef, declare)
            val categoriesEntry = categoriesFactory.a
            categoriesEntry.f = o7.B_2.j0(categoriesEntry.f, RecentsSource::class)
            declare.d(Nh.a_2.d(RecentsSource::class, categoriesEntry.c, categoriesEntry.a_5), categoriesFactory)
            val mapperDef = Om.a_2(
                Um.b_2.e, CategoryMapper::class, null,
                ExploreDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(mapperDef, 0))
            val featureTypeDef = Om.a_2(
                Um.b_2.e, FeatureTypeMapping::class, null,
                ContextDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(featureTypeDef, 0))
            val featureDef = Om.a_2(
                Um.b_2.e, FeatureServiceImpl::class, null,
                JaldaNiaDefinitions(4), Om.c_2.Factory
            )
            val featureFactory = ModuleFactories.declareFactory(featureDef, declare)
            val featureEntry = featureFactory.a
            featureEntry.f = o7.B_2.j0(featureEntry.f, ProductRepository::class)
            declare.d(Nh.a_2.d(ProductRepository::class, featureEntry.c, featureEntry.a_5), featureFactory)
            val activityFactories2Def = Om.a_2(
                Um.b_2.e, SplashViewModel::class, null,
                ActivityFactories2(4), Om.c_2.Factory
            )
            declare.b(Pm.a_2(activityFactories2Def, 0))
            val noOpDef = Om.a_2(
                Um.b_2.e, NoOpAnalyticsTracker::class, null,
                OverviewDefinitions(5), Om.c_2.Factory
            )
            // This factory is built with Pm.a_2 and declare.b instead of
            // ModuleFactories.declareFactory, yet it still gets a second class below. Either form
            // can be followed by the j0 and Nh.a_2.d step.
            val noOpFactory = Pm.a_2(noOpDef, 0)
            declare.b(noOpFactory)
            val noOpEntry = noOpFactory.a
            noOpEntry.f = o7.B_2.j0(noOpEntry.f, AnalyticsTracker::class)
            declare.d(Nh.a_2.d(AnalyticsTracker::class, noOpEntry.c, noOpEntry.a_5), noOpFactory)
            val invitationMapperDef = Om.a_2(
                Um.b_2.e, InvitationResponseMapper::class, null,
                ViewModelDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(invitationMapperDef, 0))
            val invitationImplDef = Om.a_2(
                Um.b_2.e, DeviceInfo::class, null,
                DataDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(invitationImplDef, 0))
            val deviceInfoDef = Om.a_2(
                Um.b_2.e, FriendshipServiceImpl::class, null,
                app.backdrop.ModuleDefinitions(6), Om.c_2.Factory
            )
            val deviceInfoFactory = ModuleFactories.declareFactory(deviceInfoDef, declare)
            val deviceInfoEntry = deviceInfoFactory.a
            deviceInfoEntry.f = o7.B_2.j0(deviceInfoEntry.f, WorkoutRemoteSource::class)
            declare.d(
                Nh.a_2.d(WorkoutRemoteSource::class, deviceInfoEntry.c, deviceInfoEntry.a_5), deviceInfoFactory
            )
            val errorInterceptorDef = Om.a_2(
                Um.b_2.e, ErrorInterceptor::class, null,
                ServiceDefinitions3(4), Om.c_2.Factory
            )
            val errorInterceptorFactory = ModuleFactories.declareFactory(errorInterceptorDef, declare)
            val errorInterceptorEntry = errorInterceptorFactory.a
            errorInterceptorEntry.f = o7.B_2.j0(errorInterceptorEntry.f, HeightCallbackImpl::class)
            declare.d(
                Nh.a_2.d(HeightCallbackImpl::class, errorInterceptorEntry.c, errorInterceptorEntry.a_5),
                errorInterceptorFactory
            )
            val mapperLeDef = Om.a_2(
                Um.b_2.e, JaldaNiaProgramMapper::class, null,
                RepositoryDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(mapperLeDef, 0))
            val seriesSourceDef = Om.a_2(
                Um.b_2.e, JaldaNiaServiceImpl::class, null,
                DataSourceDefinitions(4), Om.c_2.Factory
            )
            val seriesSourceFactory = ModuleFactories.declareFactory(seriesSourceDef, declare)
            val seriesSourceEntry = seriesSourceFactory.a
            seriesSourceEntry.f = o7.B_2.j0(seriesSourceEntry.f, SeriesSource::class)
            declare.d(
                Nh.a_2.d(SeriesSource::class, seriesSourceEntry.c, seriesSourceEntry.a_5), seriesSourceFactory
            )
            val goalStoreDef = Om.a_2(
                Um.b_2.e, GoalStore::class, null,
                ActionButton(6), Om.c_2.Factory
            )
            declare.b(Pm.a_2(goalStoreDef, 0))
            val lessonMapperHelperDef = Om.a_2(
                Um.b_2.e, LessonMapperHelper::class, null,
                LessonHelperDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(lessonMapperHelperDef, 0))
            val lessonMapperDef = Om.a_2(
                Um.b_2.e, LessonMapper::class, null,
                LessonMapperDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(lessonMapperDef, 0))
            val lessonServiceDef = Om.a_2(
                Um.b_2.e, LessonServiceImpl::class, null,
                LessonServiceDefinitions(6), Om.c_2.Factory
            )
            val lessonServiceFactory = ModuleFactories.declareFactory(lessonServiceDef, declare)
            val lessonServiceEntry = lessonServiceFactory.a
            lessonServiceEntry.f = o7.B_2.j0(lessonServiceEntry.f, SearchApi::class)
            declare.d(
                Nh.a_2.d(SearchApi::class, lessonServiceEntry.c, lessonServiceEntry.a_5), lessonServiceFactory
            )
            val oAuthConfigDef = Om.a_2(
                Um.b_2.e, OAuthConfig::class, null,
                AccessLocal(6), Om.c_2.Factory
            )
            declare.b(Pm.a_2(oAuthConfigDef, 0))
            val oAuthRepoDef = Om.a_2(
                Um.b_2.e, OAuthRepository::class, null,
                KoinFactoryLambda(6), Om.c_2.Factory
            )
            val oAuthRepoFactory = ModuleFactories.declareFactory(oAuthRepoDef, declare)
            val oAuthRepoEntry = oAuthRepoFactory.a
            oAuthRepoEntry.f = o7.B_2.j0(oAuthRepoEntry.f, Converter::class)
            declare.d(Nh.a_2.d(Converter::class, oAuthRepoEntry.c, oAuthRepoEntry.a_5), oAuthRepoFactory)
            val muscleImageDef = Om.a_2(
                Um.b_2.e, MuscleImagesFactory::class, null,
                MuscleImagesDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(muscleImageDef, 0))
            val performanceDef = Om.a_2(
                Um.b_2.e, PerformanceServiceImpl::class, null,
                PerformanceDefinitions(5), Om.c_2.Factory
            )
            // Like NoOpAnalyticsTracker above, this definition uses Pm.a_2 with declare.b and is
            // then given SuspendAction as its second class.
            val performanceFactory = Pm.a_2(performanceDef, 0)
            declare.b(performanceFactory)
            val performanceEntry = performanceFactory.a
            performanceEntry.f = o7.B_2.j0(performanceEntry.f, SuspendAction::class)
            declare.d(
                Nh.a_2.d(SuspendAction::class, performanceEntry.c, performanceEntry.a_5), performanceFactory
            )
            val oAuthServiceDef = Om.a_2(
                Um.b_2.e, OAuthService::class, null,
                ActivityDependencyFactory(5), Om.c_2.Factory
            )
            val oAuthServiceFactory = ModuleFactories.declareFactory(oAuthServiceDef, declare)
            val oAuthServiceEntry = oAuthServiceFactory.a
            oAuthServiceEntry.f = o7.B_2.j0(oAuthServiceEntry.f, SessionDataSource::class)
            declare.d(
                Nh.a_2.d(SessionDataSource::class, oAuthServiceEntry.c, oAuthServiceEntry.a_5),
                oAuthServiceFactory
            )
            val contractDef = Om.a_2(
                Um.b_2.e, OAuthInterceptor::class, null,
                WorkoutOverviewDependencyFactory(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(contractDef, 0))
            val depDef = Om.a_2(
                Um.b_2.e, QrCodeDependencies::class, null,
                MixedDependencyFactory(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(depDef, 0))
            val qrCodeServiceDef = Om.a_2(
                Um.b_2.e, QRCodeServiceImpl::class, null,
                WidgetWorkerDependencyFactory(5), Om.c_2.Factory
            )
            val qrCodeServiceFactory = ModuleFactories.declareFactory(qrCodeServiceDef, declare)
            val qrCodeServiceEntry = qrCodeServiceFactory.a
            qrCodeServiceEntry.f = o7.B_2.j0(qrCodeServiceEntry.f, RemoteQrCodeApi::class)
            declare.d(
                Nh.a_2.d(RemoteQrCodeApi::class, qrCodeServiceEntry.c, qrCodeServiceEntry.a_5),
                qrCodeServiceFactory
            )
            val seriesItemMapperDef = Om.a_2(
                Um.b_2.e, SeriesItemMapper::class, null,
                ServiceDefinitions5(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(seriesItemMapperDef, 0))
            val seriesMappersDef = Om.a_2(
                Um.b_2.e, SeriesMappers::class, null,
                FactoryDefinitions4(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(seriesMappersDef, 0))
            val seriesServiceDef = Om.a_2(
                Um.b_2.e, SeriesServiceImpl::class, null,
                DomainFactories(5), Om.c_2.Factory
            )
            // The same Pm.a_2 and declare.b form as above, with RemoteDataSource as the second
            // class.
            val seriesServiceFactory = Pm.a_2(seriesServiceDef, 0)
            declare.b(seriesServiceFactory)
            val seriesServiceEntry = seriesServiceFactory.a
            seriesServiceEntry.f = o7.B_2.j0(seriesServiceEntry.f, RemoteDataSource::class)
            declare.d(
                Nh.a_2.d(RemoteDataSource::class, seriesServiceEntry.c, seriesServiceEntry.a_5),
                seriesServiceFactory
            )
            val subscriptionSourceDef = Om.a_2(
                Um.b_2.e, SubscriptionSource::class, null,
                AnalyticsFactories(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(subscriptionSourceDef, 0))
            val subscriptionRepoDef = Om.a_2(
                Um.b_2.e, SubscriptionRepository::class, null,
                FeatureFactories(5), Om.c_2.Factory
            )
            val subscriptionRepoFactory = ModuleFactories.declareFactory(subscriptionRepoDef, declare)
            val subscriptionRepoEntry = subscriptionRepoFactory.a
            subscriptionRepoEntry.f = o7.B_2.j0(subscriptionRepoEntry.f, VenueApi::class)
            declare.d(
                Nh.a_2.d(VenueApi::class, subscriptionRepoEntry.c, subscriptionRepoEntry.a_5),
                subscriptionRepoFactory
            )
            val responseMappersDef = Om.a_2(
                Um.b_2.e, ResponseMappers::class, null,
                ServiceFactories2(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(responseMappersDef, 0))
            val historyServiceDef = Om.a_2(
                Um.b_2.e, HistoryServiceImpl::class, null,
                HistoryDefinitions(5), Om.c_2.Factory
            )
            val historyServiceFactory = ModuleFactories.declareFactory(historyServiceDef, declare)
            val historyServiceEntry = historyServiceFactory.a
            historyServiceEntry.f = o7.B_2.j0(historyServiceEntry.f, BookingApi::class)
            declare.d(
                Nh.a_2.d(BookingApi::class, historyServiceEntry.c, historyServiceEntry.a_5),
                historyServiceFactory
            )
            val screenViewModelDef = Om.a_2(
                Um.b_2.e, ScreenViewModel::class, null,
                ViewModelDefinition(4), Om.c_2.Factory
            )
            declare.b(Pm.a_2(screenViewModelDef, 0))
            val screenRepoDef = Om.a_2(
                Um.b_2.e, ScreenRepository::class, null,
                IndexedDefinition(5), Om.c_2.Factory
            )
            val screenRepoFactory = ModuleFactories.declareFactory(screenRepoDef, declare)
            val screenRepoEntry = screenRepoFactory.a
            screenRepoEntry.f = o7.B_2.j0(screenRepoEntry.f, FeatureSource::class)
            declare.d(Nh.a_2.d(FeatureSource::class, screenRepoEntry.c, screenRepoEntry.a_5), screenRepoFactory)
            val userViewModelDef = Om.a_2(
                Um.b_2.e, UserViewModel::class, null,
                ServiceFactories(4), Om.c_2.Factory
            )
            declare.b(Pm.a_2(userViewModelDef, 0))
            val userRepoDef = Om.a_2(
                Um.b_2.e, UserRepository::class, null,
                FeatureDefinition(5), Om.c_2.Factory
            )
            val userRepoFactory = ModuleFactories.declareFactory(userRepoDef, declare)
            val userRepoEntry = userRepoFactory.a
            userRepoEntry.f = o7.B_2.j0(userRepoEntry.f, DashboardApi::class)
            declare.d(Nh.a_2.d(DashboardApi::class, userRepoEntry.c, userRepoEntry.a_5), userRepoFactory)
            val httpInterceptorDef = Om.a_2(
                Um.b_2.e, HttpInterceptor::class, null,
                FragmentViewModelFactories(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(httpInterceptorDef, 0))
            val noOpImplDef = Om.a_2(
                Um.b_2.e, NoOpImpl::class, null,
                ViewModelFactories(5), Om.c_2.Factory
            )
            val noOpImplFactory = ModuleFactories.declareFactory(noOpImplDef, declare)
            val noOpImplEntry = noOpImplFactory.a
            noOpImplEntry.f = o7.B_2.j0(noOpImplEntry.f, AuthApi::class)
            declare.d(Nh.a_2.d(AuthApi::class, noOpImplEntry.c, noOpImplEntry.a_5), noOpImplFactory)
            val authInterceptorDef = Om.a_2(
                Um.b_2.e, AuthInterceptor::class, null,
                FavoritesFragmentFactories(4), Om.c_2.Factory
            )
            declare.b(Pm.a_2(authInterceptorDef, 0))
            val videoMapperDef = Om.a_2(
                Um.b_2.e, BraviVelMapper::class, null,
                ContextServiceFactories(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(videoMapperDef, 0))
            val videoServiceDef = Om.a_2(
                Um.b_2.e, VideoServiceImpl::class, null,
                ServiceDefinitions(4), Om.c_2.Factory
            )
            val videoServiceFactory = ModuleFactories.declareFactory(videoServiceDef, declare)
            val videoServiceEntry = videoServiceFactory.a
            videoServiceEntry.f = o7.B_2.j0(videoServiceEntry.f, WorkoutApi::class)
            declare.d(Nh.a_2.d(WorkoutApi::class, videoServiceEntry.c, videoServiceEntry.a_5), videoServiceFactory)
            val videoConstantsDef = Om.a_2(
                Um.b_2.e, VideoConstants::class, null,
                DetailsDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(videoConstantsDef, 0))
            val userStoreDef = Om.a_2(
                Um.b_2.e, UserStore::class, null,
                ScreenFactories(4), Om.c_2.Factory
            )
            declare.b(Pm.a_2(userStoreDef, 0))
            val workoutMapperDef = Om.a_2(
                Um.b_2.e, WorkoutMapper::class, null,
                ActivityDefinitions(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(workoutMapperDef, 0))
            val workoutServiceDef = Om.a_2(
                Um.b_2.e, WorkoutServiceImpl::class, null,
                FactoryDefinitions(5), Om.c_2.Factory
            )
            val workoutServiceFactory = ModuleFactories.declareFactory(workoutServiceDef, declare)
            val workoutServiceEntry = workoutServiceFactory.a
            workoutServiceEntry.f = o7.B_2.j0(workoutServiceEntry.f, HttpClientFactory::class)
            declare.d(
                Nh.a_2.d(HttpClientFactory::class, workoutServiceEntry.c, workoutServiceEntry.a_5),
                workoutServiceFactory
            )
            val mediaLoaderDef = Om.a_2(
                Um.b_2.e, MediaLoader::class, null,
                ServiceDefinitions2(5), Om.c_2.Factory
            )
            declare.b(Pm.a_2(mediaLoaderDef, 0))
            val venueServiceDef = Om.a_2(
                Um.b_2.e, VenueServiceImpl::class, null,
                ActivityDefinitions2(5), Om.c_2.Factory
            )
            val venueServiceFactory = ModuleFactories.declareFactory(venueServiceDef, declare)
            val venueServiceEntry = venueServiceFactory.a
            venueServiceEntry.f = o7.B_2.j0(venueServiceEntry.f, PushTokenApi::class)
            declare.d(
                Nh.a_2.d(PushTokenApi::class, venueServiceEntry.c, venueServiceEntry.a_5), venueServiceFactory
            )
            val widgetMappingDef = Om.a_2(
                Um.b_2.e, WidgetMapping::class, null,
                ContextAndRepositoryDefinitions(4), Om.c_2.Factory
            )
            declare.b(Pm.a_2(widgetMappingDef, 0))
            val widgetFetcherDef = Om.a_2(
                Um.b_2.e, WidgetStateFetcher::class, null,
                SaverDefinitions(6), Om.c_2.Factory
            )
            val widgetFetcherFactory = ModuleFactories.declareFactory(widgetFetcherDef, declare)
            val widgetFetcherEntry = widgetFetcherFactory.a
            widgetFetcherEntry.f = o7.B_2.j0(widgetFetcherEntry.f, WidgetStateMapper::class)
            declare.d(
                Nh.a_2.d(WidgetStateMapper::class, widgetFetcherEntry.c, widgetFetcherEntry.a_5),
                widgetFetcherFactory
            )
            // Returned once every definition above has been passed to declare. The HashSet
            // additions and the declare calls are this branch's only effect.
            Unit
        }
        else -> ExitTransition.None
    }
}

/*
 * Registers Koin definitions for analytics user properties, workout repositories, response
 * mappers, lesson details and the calendar permission screen as a lambda on Module.
 * LessonDetailsViewModel and EventViewModel are declared as view models, and
 * LessonDetailsViewModel takes LessonDetailsArgs from the caller's injection parameters.
 * ActivityPermissionNavigator reads its one argument from the parameters with an untyped get, so
 * its type comes from the constructor. EventViewModel builds its own WorkoutRepositoryRef from the
 * container's AccountRepository.
 */
package app.di3

import app.analytics.FirebaseEventTracker
import app.analytics.UserPropertiesHandler
import app.config.ConfigStore
import app.domain.profile.FlowProvider
import app.holder4.SecondaryHolder
import app.client.SessionStore
import app.workout.WorkoutMapper
import app.workout.functions.WorkoutUpdater
import app.lesson.mapping.GoalStore
import booking.LessonBookingHandler
import dependencies.Dependencies
import event.EventHandler
import fitness.performance.access.ChallengeRepositoryHolder
import history3.ResponseMappers
import lesson.LessonRemoteHolderOwner
import lesson.details.LessonDetailsViewModel
import lesson.details.RatingItemsFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.ui.model2.LessonDetailsArgs
import video.BraviVelMapper
import wrapper.DelegatingSource
import daltadex.AccountRepository
import daltadex.WorkoutRepositoryBox
import daltadex.WorkoutRepositoryRef
import app.dispatch.EventViewModel
import calendar.permission.ActivityPermissionNavigator

/**
 * WorkoutUpdater is referenced without a call, so this factory hands back that same object value
 * every time.
 */
val ServiceFactories2: Module.() -> Unit = {
    factory { UserPropertiesHandler(
            get<FirebaseEventTracker>(),
            get<FlowProvider>(),
            get<SessionStore>(),
            get<ConfigStore>(),
            get<SecondaryHolder>(),
            get<ChallengeRepositoryHolder>()
        )
    }

    factory { WorkoutUpdater }

    factory { WorkoutRepositoryBox(get<AccountRepository>()) }

    factory {
        // Takes the same three types, in the same order, as SaveVideoWorkoutSession in
        // ActivityFactories2.
        Dependencies(get<EventHandler>(), get<AccountRepository>(),
            get<DelegatingSource>()
        )
    }

    viewModel { params ->
        LessonDetailsViewModel(
            get<LessonRemoteHolderOwner>(), get<LessonBookingHandler>(),
            get<RatingItemsFactory>(),
            params.get<LessonDetailsArgs> ()
        )
    }

    // The calendar permission screen: its view model and the navigator bound to the activity.
    viewModel { EventViewModel(WorkoutRepositoryRef(get<AccountRepository>())) }
    factory { params -> ActivityPermissionNavigator(params.get()) }

    factory {
        // All three collaborators are resolved by explicit type on each request.
        ResponseMappers(
            get<BraviVelMapper>(),
            get<WorkoutMapper>(), get<GoalStore>()
        )
    }
}

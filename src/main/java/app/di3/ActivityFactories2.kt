/*
 * Registers Koin definitions for activity-level objects as a lambda on Module, so a module builder
 * can run it to add them. Each factory builds a new instance every time it is requested.
 * AlternativesViewModel is declared with viewModel, and its AlternativesArgs come from the
 * parameters the caller passes when injecting it. defaultSizeTransform ignores both sizes and
 * always returns the default MotionTokens tween.
 */
package app.di3

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.unit.IntSize
import splash.SplashViewModel
import app.dialogs.ReviewDialogPresenter
import app.newfeatures.actions.NewFeaturesActivityHolder
import nl.syrirel.app.newfeatures.NewFeaturesActivity
import app.lessons.AlternativesArgs
import app.schedule.mapper2.LessonListMapper
import app.theme2.MotionTokens
import alternatives.AlternativesViewModel
import booking.LessonBookingHandler
import event.EventHandler
import lesson.LessonLoader
import lesson.LessonRemoteHolderOwner
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import wrapper.DelegatingSource
import daltadex.AccountRepository
import daltadex.WorkoutRepositoryCarrier
import bridaren.video.SaveVideoWorkoutSession

/**
 * ReviewDialogPresenter and NewFeaturesActivityHolder look up their activity by type. Resolving
 * either one fails unless that activity type can be resolved where get is called.
 */
val ActivityFactories2: Module.() -> Unit = {
    factory { ReviewDialogPresenter(get<AppCompatActivity>()) }
    // The what's-new screen hands itself in, as it does for ReviewDialogPresenter.
    factory { NewFeaturesActivityHolder(get<NewFeaturesActivity>()) }
    factory {
        // Each resolution wraps whatever AccountRepository the container returns at that moment.
        WorkoutRepositoryCarrier(get<AccountRepository>())
    }
    factory {
        // Takes the same three types, in the same order, as Dependencies in ServiceFactories2.
        SaveVideoWorkoutSession(
            get<EventHandler>(), get<AccountRepository>(),
            get<DelegatingSource>()
        )
    }
    viewModel { params ->
        AlternativesViewModel(
            get<LessonLoader>(), get<LessonRemoteHolderOwner>(),
            get<LessonBookingHandler>(),
            get<LessonListMapper>(), params.get<AlternativesArgs>()
        )
    }
    factory { params -> FeatureFactories(2)(this, params) as SplashViewModel }
}

// Animation spec used when the content size changes, with default timing
val defaultSizeTransform: (IntSize, IntSize) -> Any = { _, _ ->
    MotionTokens.createTween<IntSize>()
}

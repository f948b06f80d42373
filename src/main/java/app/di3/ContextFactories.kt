package app.di3

import android.content.Context
import androidx.compose.ui.unit.IntSize
import app.domain.observe.UserVenueIdSource
import app.domain.profile.FlowProvider
import app.filter5.FilterMainCategoryViewModel
import app.filters.FilterGrouper
import app.categories.OtherItemHolder
import app.performance.DurationFormatter
import app.performance.StringProvider
import app.performance.WeekLabelFormatter
import app.performance.statistics.ChartAxisFactory
import app.performance.statistics.WorkoutHolder
import app.theme2.MotionTokens
import app.widget3.WidgetUpdater
import lesson.LessonLoader
import lesson.LessonRemote
import lesson.LessonRemoteHolderOwner
import lesson.LessonSorter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import presentation.filter.FilterMainCategoryTrainingsArgs

/**
 * WidgetUpdater resolves only where a Context definition is registered.
 */
val ContextFactories: Module.() -> Unit = {
    factory { WidgetUpdater(get<Context>()) }
    factory { LessonRemoteHolderOwner(get<LessonRemote>()) }
    factory { LessonLoader(get<LessonRemote>(), get<LessonSorter>()) }
    factory { UserVenueIdSource(get<FlowProvider>()) }
    viewModel { params ->
        FilterMainCategoryViewModel(
            get(),
            get<OtherItemHolder>(),
            get(),
            get(),
            get(),
            get(),
            get<FilterGrouper>(),
            params.get<FilterMainCategoryTrainingsArgs>()
        )
    }
    factory {
        // Each request builds a new ChartAxisFactory with its four collaborators resolved again.
        // The untyped get() calls take their type from the constructor parameter at each
        // position, and FilterMainCategoryTrainingsArgs must be passed by the caller.
        ChartAxisFactory(
            get<DurationFormatter>(),
            get<WorkoutHolder>(),
            get<WeekLabelFormatter>(),
            get<StringProvider>()
        )
    }
}

// Animation spec used when the content size changes
val mainSizeTransform: (IntSize, IntSize) -> Any = { _, _ ->
    MotionTokens.createTween<IntSize>(MotionTokens.mediumDuration)
}

/*
 * Holds Koin definition lambdas that build each object from get() lookups typed by its
 * constructor. None of them read their ParametersHolder.
 */
package app.di3

import app.explore.ui.ExploreStrings
import org.koin.core.scope.Scope as Scope2
import app.schedule.repo.ScheduleSourceHolderE
import app.widget2.WidgetMapping
import workout2.ReactiveWorkoutRepository
import org.koin.core.parameter.ParametersHolder
import userpush.UserPushSettingsViewModel

object ContextAndRepositoryDefinitions {
    val exploreStringsDefinition: Scope2.(ParametersHolder) -> ExploreStrings =
        { ExploreStrings(get()) }

    val userPushSettingsViewModelDefinition: Scope2.(ParametersHolder) -> UserPushSettingsViewModel = {
        UserPushSettingsViewModel(
            get(), get(), get(),
            get(), get()
        )
    }
    /**
     * Kotlin allows the positional get() after the named settingsStore only while settingsStore
     * stays in its own position, so it must remain the second constructor parameter.
     */
    val workoutRepositoryDefinition: Scope2.(ParametersHolder) -> ReactiveWorkoutRepository =
        {
            ReactiveWorkoutRepository(
                get(),
                settingsStore = get(),
                get()

            )
        }

    /**
     * Builds ScheduleSourceHolderE. This is a different type from the ScheduleSourceHolderD and
     * ScheduleSourceHolderC built by the same-named properties in the other objects.
     */
    val scheduleSourceHolderDefinition: Scope2.(ParametersHolder) -> ScheduleSourceHolderE =
        { ScheduleSourceHolderE(get()) }
    /**
     * internal limits this definition to its Kotlin module.
     */
    internal val widgetMappingDefinition: Scope2.(ParametersHolder) -> WidgetMapping = { WidgetMapping(get()) }
}

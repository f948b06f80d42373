package app.ui.drag

import app.di3.appendClassName

import androidx.compose.material.FixedThreshold
import androidx.compose.ui.unit.dp
import api.MembershipApi
import app.callbacks.Function2
import app.explore.navigation.MainCategoryNavigator
import app.flow.FlowHolder
import app.schedule.repo.ScheduleDataSource
import app.schedule.repo.WidgetImageLoadCallback
import org.koin.core.scope.Scope as Scope2
import defaults.DefaultProvider
import Fj.MembershipItemMapper
import Fj.MembershipViewModel
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import org.koin.core.error.DefinitionParameterException
import parameters.ParametersHolder
import remote.awards.AwardMappersKt
import trainingdata.TrainingRepositoryImpl

/**
 * factoryId picks which object is built; any id outside 0 to 5 yields AwardMappersKt.
 */
class ModuleDefinitions(val factoryId: Int) : Function2<Any?, Any?, Any> {

    /**
     * p1 must be a Scope2 for ids 3 to 5 and p2 a ParametersHolder for id 1, or the cast throws
     * ClassCastException; other ids ignore both arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (factoryId) {
            0 -> FixedThreshold(56.dp)

            1 -> {
                val parametersHolder = p2 as ParametersHolder
                // A missing fragment throws DefinitionParameterException whose message begins "No
                // value found for type '" and then names the class.
                val fragment = parametersHolder.getOrNull(MainCategoryOverviewFragment::class)
                    ?: throw DefinitionParameterException(
                        appendClassName(
                            MainCategoryOverviewFragment::class.java,
                            StringBuilder("No value found for type '"), '\''
                        )
                    )
                MainCategoryNavigator(fragment as MainCategoryOverviewFragment)
            }

            2 -> DefaultProvider()

            3 -> {
                val scope = p1 as Scope2
                WidgetImageLoadCallback(
                    scope.get(null, ScheduleDataSource::class, null) as ScheduleDataSource
                )
            }

            4 -> {
                val scope = p1 as Scope2
                TrainingRepositoryImpl(
                    scope.get(null, FlowHolder::class, null) as FlowHolder
                )
            }

            5 -> {
                val scope = p1 as Scope2
                MembershipViewModel(
                    scope.get(null, MembershipApi::class, null) as MembershipApi,
                    scope.get(null, MembershipItemMapper::class, null) as MembershipItemMapper
                )
            }

            else -> AwardMappersKt()
        }
    }
}

package app.ui.drag

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.ui.unit.dp
import app.flow.FlowHolder
import app.schedule.repo.ScheduleDataSource
import app.schedule.repo.WidgetImageLoadCallback
import org.koin.core.scope.Scope as Scope2
import remote.awards.AwardMapper
import trainingdata.TrainingRepositoryImpl

/**
 * factoryId picks which object is built; any id outside 0, 3 and 4 yields the award mapper.
 */
class ModuleDefinitions(val factoryId: Int) : Function2<Any?, Any?, Any> {

    /**
     * p1 must be a Scope2 for ids 3 and 4, or the cast throws ClassCastException; other ids ignore
     * both arguments.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (factoryId) {
            0 -> FixedThreshold(56.dp)

            3 -> {
                val scope = p1 as Scope2
                WidgetImageLoadCallback(scope.get<ScheduleDataSource>())
            }

            4 -> {
                val scope = p1 as Scope2
                TrainingRepositoryImpl(scope.get<FlowHolder>())
            }

            else -> AwardMapper()
        }
    }
}

/*
 * Turns one muscle card into a targeted-muscles model and hands it to an event sink, marked as the
 * back side. It is a function of the sink, so it can be passed wherever a sink callback is
 * expected. The muscle names are copied into a plain list.
 */
package app.performance

import fitness.performance.TrainedMuscle
import performance.ui.TargetedMusclesUIModel
import performance.ui.ElroRenUIModel
import elroren.BodySide

internal class BackSideEventHandler(
    private val viewModel: PerformanceViewModel,
    private val event: ElroRenUIModel,
) : (EventSink) -> Unit {
    override fun invoke(handler: EventSink) {
        handler.dispatchEvent(
            details = TargetedMusclesUIModel(
                performanceDataType = event.type,
                elroRen = TrainedMuscle(
                    frontImageUrl = event.frontImageUrl,
                    backImageUrl = event.backImageUrl,
                    targetedMusclesNames = event.targetedMusclesNames.toList(),
                )
            ),
            side = BodySide.BACK,
        )
    }
}

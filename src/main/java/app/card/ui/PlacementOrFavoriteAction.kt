/*
 * For kind 0, first is the list of placeables, second the Size2 overlap, third the Density and p1
 * the PlacementScope. For other kinds, p1 is a nullable SeriesDetails, second is the String passed
 * to replaceTraining and third is the Training to change. Any mismatched argument throws
 * ClassCastException, and kind 0 returns Unit.
 */
package app.card.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import app.dropdown.ModuleFactoryDispatcher
import app.series.SeriesDetails
import app.series.SeriesPhase
import app.workout.functions.ExerciseLambda
import app.workout.functions.KoinFactoryLambda
import app.workout.functions.PhaseLambda
import app.workout.functions.WorkoutUpdater
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import ui.sizing.Size2
import kotlin.math.roundToInt

@Suppress("UNCHECKED_CAST")
class PlacementOrFavoriteAction(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
) : (Any?) -> Any? {
    // kind 0 stacks the placeables with the given overlap; other kinds toggle a training's favorite flag in the series
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // cardTop collects each card's step, so every card starts that far below the top of
            // the one before it and is drawn over its lower part.
            var cardTop = 0
            (first as List<Placeable>).forEachIndexed { _, card ->
                with(p1 as Placeable.PlacementScope) { card.placeRelative(0, cardTop) }
                // The step is the card height minus the hidden part. For a 200 px card:
                // FixedVisible of 63 px gives 200 - (200 - 63) = 63, Fixed of 40 px gives 200 - 40
                // = 160, and Percentage 0.25 gives 200 - 150 = 50.
                cardTop += card.height - when (val o = second as Size2) {
                    is Size2.FixedVisible -> card.height - with(third as Density) { o.value.toPx() }.roundToInt()
                    is Size2.Fixed -> with(third as Density) { o.value.toPx() }.roundToInt()
                    is Size2.Percentage -> ((1 - o.value) * card.height).roundToInt()
                }
            }
        }
        else -> {
            // A null details falls back to an empty item list.
            val details = p1 as SeriesDetails?
            val items = details?.items ?: emptyList()
            // Each supported Training subtype passes a copy with isFavorite inverted, together
            // with its own lambdas for reading and rebuilding a phase's trainings.
            val updatedItems = when (val o = third as Training) {
                is Workout -> WorkoutUpdater.replaceTraining(o.copy(isFavorite = !o.isFavorite), second as String, items,
                    PhaseLambda(0) as (SeriesPhase) -> List<Training>,
                    ModuleFactoryDispatcher(1) as (SeriesPhase, List<Training>) -> SeriesPhase
                )
                is BraviVel -> WorkoutUpdater.replaceTraining(o.copy(isFavorite = !o.isFavorite), second as String, items,
                    ExerciseLambda(0) as (SeriesPhase) -> List<Training>,
                    KoinFactoryLambda(0) as (SeriesPhase, List<Training>) -> SeriesPhase
                )
            }
            // When details is null, replaceTraining still runs, but the safe call returns null and
            // its result is dropped.
            details?.copy(items = updatedItems)
        }
    }
}

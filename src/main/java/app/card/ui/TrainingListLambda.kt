/*
 * Packs three unrelated one-argument functions into one class, where kind picks both the body and
 * how the two captured values are cast. Kind 0 adds a lazy-list item of membership cards and kind
 * 1 handles a chosen schedule day, both returning Unit; any other kind builds a new program list
 * with selected videos. Captures that don't match the kind throw ClassCastException.
 */
package app.card.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.jaldania.JaldaNiaProgram
import app.schedule.model.ScheduleDayUIModel
import app.ui.schedule.ExpansionState
import data.jaldania.RemoteJaldaNiaRepository
import nl.syrirel.domain.training.model.BraviVel

// One-argument lambdas sharing a class; [kind] selects which body runs.
class TrainingListLambda(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val memberships = firstCapture as M7.b_2
                val onCardClick = secondCapture as Function3<*, *, *, *>
                // Adds one item with no key and no content type; its content is a tracked
                // composable lambda with a fixed key, built by MembershipItemsContent from both
                // captures.
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(1934752108, true, MembershipItemsContent(memberships, onCardClick))
                        as @Composable LazyItemScope.() -> Unit
                )
                return Unit
            }

            1 -> {
                val day = p1 as ScheduleDayUIModel
                val onDay = firstCapture as (ScheduleDayUIModel) -> Any?
                val state = secondCapture as ExpansionState
                // The callback runs first and its result is discarded; if it throws, expanded is
                // never set to true.
                onDay(day)
                state.expanded.value = true
                return Unit
            }

            else -> {
                val programs = p1 as List<*>
                val repository = firstCapture as RemoteJaldaNiaRepository
                val trainings = secondCapture as List<*>
                // The mapper is read once and reused for every program.
                val mapper = repository.programMapper
                // Entries of trainings that are not BraviVel are dropped before selection.
                val zenveLor = trainings.filterIsInstance<BraviVel>()
                // The filtered list is built once and shared by every program. For example, 3
                // programs with trainings [BraviVel, String, BraviVel] give 3 new programs, each
                // selected against the same 2 BraviVel entries.
                return programs.map { item ->
                    val program = item as JaldaNiaProgram
                    // Each call gets this program's own workoutVideos together with the shared
                    // filtered list, and its result becomes the new program's videos.
                    val videos = mapper.braviVelSelector.selectZenveLor(
                        program.workoutVideos, zenveLor
                    )
                    // Each program is copied field by field, except workoutVideos, which gets the
                    // selected lessons. The output keeps the input order and size, and a
                    // non-JaldaNiaProgram element throws.
                    JaldaNiaProgram(
                        id = program.id,
                        name = program.name,
                        description = program.description,
                        category = program.category,
                        imageUrl = program.imageUrl,
                        muscleGroups = program.muscleGroups,
                        equipments = program.equipments,
                        machines = program.machines,
                        workoutVideos = videos
                    )
                }
            }
        }
    }
}
